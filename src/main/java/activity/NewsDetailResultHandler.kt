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
        // The article's own text is shown in the page, under the article's address
        data?.content?.let { activity.webView.loadDataWithBaseURL(activity.url, it, "text/html", "utf-8", activity.url) }
    }
}
