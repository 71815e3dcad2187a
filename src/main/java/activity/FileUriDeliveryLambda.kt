/*
 * Adds the file's Uri to the shared list, sends the whole list to the activity's pending file
 * chooser callback if one exists, and then clears that callback so it answers once.
 */
package activity

import android.net.Uri
import java.io.File

import kotlinx.coroutines.CoroutineScope

internal class FileUriDeliveryLambda(
    private val uris: MutableList<Uri>,
    private val file: File,
    private val activity: WebViewActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uris.add(Uri.fromFile(file))
        if (activity.filePathCallback != null) {
            activity.filePathCallback!!.onReceiveValue(uris.toTypedArray())
        }
        activity.filePathCallback = null
    }
}
