/*
 * Builds the currency parameter, requests the asset list off the main thread, then updates the
 * balance on success or hides loading otherwise.
 */
package activity

import bean.IPOBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 打新参数初始化，初始化完后调用apiRequestCoroutine请求接口，
 * 成功后在主线程更新，失败则隐藏加载
 */
suspend fun ipoSubscribeLoader(
    bean: IPOBean,
    activity: IPOSubscribeActivity
) {
    val map = HashMap<String, String>()
    // A missing currency is sent as an empty string.
    map["currency"] = bean.currency ?: ""
    withContext(Dispatchers.Default) {
        // isReturn is true, so login-counter and 402 redirects can fire.
        apiRequestCoroutine(activity,true, activity, map)

    }.apply {
        // Only code 1 counts as success. Every other code, even one already handled, hides
        // loading.
        if (this.code == 1) {
            withContext(Dispatchers.Main) {
                UpdateBalanceCoroutine(activity, this@apply, bean)()
            }

        } else {
            withContext(Dispatchers.Main) {
                HideLoadingCoroutine(activity)()
            }
        }
    }

}
