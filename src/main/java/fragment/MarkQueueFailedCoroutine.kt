/*
 * Flags the host's queue view as failed only while attached to a window.
 */
package fragment

/**
 * 标记排队数据请求失败
 */
internal fun markQueueFailedCoroutine(host: StockDetailFragment) {
    val view = host.queueView
    if (view != null && view.isAttachedToWindow) {
        //这里说明请求失败
        val queueView = host.queueView
        queueView?.setHttpFailed()
    }
}
