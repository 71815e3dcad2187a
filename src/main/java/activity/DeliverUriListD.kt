/*
 * Sends the URI list to the activity's waiting file-path callback, if there is one.
 */
package activity

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.DeliverUriListD(activity: WebViewActivity, listD: List<Uri>) {
    val callback = WebViewActivity.getFilePathCallback(activity)
    if (callback != null) {
        callback.onReceiveValue(listD.toTypedArray())
    }
    // The callback is always cleared afterwards, so it cannot be answered twice.
    WebViewActivity.setFilePathCallback(activity, null)
}
