/*
 * Copies the bytes behind a content URI into a local file; a null URI does nothing, and any
 * exception is printed instead of thrown.
 */
package activity

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.CopyUriToFileTask(
    uri: Uri?,
    file: File,
    context: Context,
    activity: WebViewActivity
) {
    try {
        if (uri == null) {
            return
        }
        // If the resolver returns no stream, the copy is skipped and the output file is never
        // opened.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
