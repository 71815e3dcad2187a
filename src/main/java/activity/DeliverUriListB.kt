/*
 * Passes the URI list to the activity's pending file-path callback, if one is set.
 */
package activity

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.DeliverUriListB(activity: WebViewActivity, listB: List<Uri>) {
    val callback = WebViewActivity.getFilePathCallback(activity)
    if (callback != null) {
        callback.onReceiveValue(listB.toTypedArray())
    }
    // The callback is cleared in every case, so it receives at most one result.
    WebViewActivity.setFilePathCallback(activity, null)
}
