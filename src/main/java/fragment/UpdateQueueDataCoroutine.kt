/*
 * Passes the result's data to the host's queue view, skipping it when the view is null or
 * detached.
 */
package fragment

import bean.HttpResult
import bean.QueueListBean

/**
 * 实际更新排队数据的逻辑
 */
internal fun updateQueueDataCoroutine(
    host: StockDetailFragment,
    result: HttpResult<QueueListBean>
) {
    val view = host.queueView
    if (view != null && view.isAttachedToWindow) {
        val queueView = host.queueView
        queueView?.setHttpData(result.data)
    }
}
