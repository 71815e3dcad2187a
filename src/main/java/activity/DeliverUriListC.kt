/*
 * Hands the URI list to the activity's pending file-path callback when one exists.
 */
package activity

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.DeliverUriListC(activity: WebViewActivity, listC: List<Uri>) {
    val callback = WebViewActivity.getFilePathCallback(activity)
    if (callback != null) {
        callback.onReceiveValue(listC.toTypedArray())
    }
    // The callback is cleared even when it was already null, so it gets at most one result.
    WebViewActivity.setFilePathCallback(activity, null)
}
