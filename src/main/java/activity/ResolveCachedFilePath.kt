/*
 * Saves a URI's content as a ".jpg" in the app's files directory and returns the copy's absolute
 * path, or null if the name is empty or leaves that directory.
 */
package activity

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ResolveCachedFilePath(
    context: Context,
    activity: WebViewActivity,
    uri: Uri?
): String? {
    val cachePath: String = context.filesDir.toString()
    val imageName: String = WebViewActivity.getFileNameFromUri(activity, uri)
    if (TextUtils.isEmpty(imageName)) {
        return null
    }
    val localFile =
        File(cachePath + File.separator + imageName + ".jpg")
    val baseDirPath = File(cachePath).canonicalPath + File.separator
    // Canonical paths resolve "..", so a name like "../x" lands outside filesDir and gives null.
    if (!localFile.canonicalPath.startsWith(baseDirPath)) {
        return null
    }
    WebViewActivity.saveUriToFile(activity, context, uri, localFile)
    return localFile.absolutePath
}
