package activity

import bean.HttpResult
import bean.NewsDetailBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.NewsDetailResultHandler(
    activity: WebViewActivity,
    result: HttpResult<NewsDetailBean>
) {
    // Dismissed before the code check, so failed results close it too.
    activity.dismissProgressDialog()
    if (result.code == 1) {
        val data = result.data
    }
}
