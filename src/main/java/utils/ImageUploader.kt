package utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import bean.HttpResult
import java.io.File
import java.io.FileOutputStream

/**
 * Puts a picture of a web page into the phone's gallery (Pictures/dir), as JPEG of the given
 * quality. Success is an HttpResult with code 1 and the saved location as data; a missing
 * picture or a failed write throws, and the callers turn that into an error result.
 */
object ImageUploader {

    @JvmStatic
    fun saveImage(bitmap: Bitmap?, context: Context?, fileName: String, dir: String?, quality: Int): HttpResult<Any> {
        requireNotNull(bitmap) { "picture is not an image" }
        requireNotNull(context) { "no context" }
        val folder = if (dir.isNullOrBlank()) Environment.DIRECTORY_PICTURES else "${Environment.DIRECTORY_PICTURES}/$dir"
        // From Q the gallery is written through MediaStore, which needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, folder)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("gallery refused $fileName")
            resolver.openOutputStream(uri).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, requireNotNull(out))
            }
            return HttpResult(1, "", uri.toString())
        }
        @Suppress("DEPRECATION")
        val file = File(Environment.getExternalStoragePublicDirectory(folder), fileName)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return HttpResult(1, "", file.absolutePath)
    }
}
