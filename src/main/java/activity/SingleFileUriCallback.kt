/*
 * Sends the camera output file, wrapped as a one-item file URI array, to the pending file-path
 * callback, then clears the callback.
 */
package activity

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.SingleFileUriCallback(activity: WebViewActivity) {
    val callback = WebViewActivity.getFilePathCallback(activity)
    if (callback != null) {
        callback.onReceiveValue(arrayOf(Uri.fromFile(File(WebViewActivity.getCameraFilePath(activity)))))
    }
    WebViewActivity.setFilePathCallback(activity, null)
}
