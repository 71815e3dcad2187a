package utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.MyApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * File helpers: the cache folder, names and types of files, upload bodies with progress, and the
 * system DownloadManager for the app update.
 */
object FileUtils {

    interface ProgressListener {
        fun onProgress(progress: Long, total: Long)
    }

    @JvmStatic
    val cacheDir: File
        get() = MyApplication.application.cacheDir

    /**
     * The archive name of a log upload: the log's name with the upload time, e.g.
     * "20240101_1700000000000.zip".
     */
    @JvmStatic
    fun compressName(name: String): String = "${name}_${System.currentTimeMillis()}.zip"

    /**
     * The extension of a file name in lower case ("a.XLOG" gives "xlog"), or null without one.
     */
    @JvmStatic
    fun getFileType(name: String?): String? {
        val dot = name?.lastIndexOf('.') ?: -1
        if (name == null || dot < 0 || dot == name.length - 1) return null
        return name.substring(dot + 1).lowercase(Locale.US)
    }

    /**
     * A new JPEG path for a camera photo in the app's pictures folder.
     */
    @JvmStatic
    fun createImagePath(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")
        if (!dir.exists()) dir.mkdirs()
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File(dir, "IMG_$time.jpg").absolutePath
    }

    /**
     * A request body of the file that reports the bytes written so far.
     */
    @JvmStatic
    fun toMultipart(file: File, mediaType: MediaType?, listener: ProgressListener?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? = mediaType

            override fun contentLength(): Long = file.length()

            override fun writeTo(sink: BufferedSink) {
                val total = contentLength()
                var written = 0L
                file.source().use { source ->
                    while (true) {
                        val read = source.read(sink.buffer, 8192L)
                        if (read == -1L) break
                        written += read
                        sink.flush()
                        listener?.onProgress(written, total)
                    }
                }
            }
        }
    }

    /**
     * The parts of an image upload: one "files[]" part a path, named by its file name.
     */
    @JvmStatic
    fun buildUploadParts(context: Context, paths: List<String>?): Map<String, RequestBody> {
        val parts = LinkedHashMap<String, RequestBody>()
        paths?.forEach { path ->
            val file = File(path)
            if (file.isFile) {
                parts["files[]\"; filename=\"${file.name}"] =
                    toMultipart(file, "multipart/form-data".toMediaTypeOrNull(), null)
            }
        }
        return parts
    }

    /**
     * Starts downloading url into the public downloads folder as fileName and returns the
     * download id.
     */
    @JvmStatic
    fun startDownload(context: Context, manager: DownloadManager, url: String?, fileName: String): Long {
        val request = DownloadManager.Request(Uri.parse(url ?: ""))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        return manager.enqueue(request)
    }

    @JvmStatic
    fun getDownloadStatus(manager: DownloadManager, id: Long): Int =
        // the status column holds an int, read as DownloadManager itself reads it
        manager.query(DownloadManager.Query().setFilterById(id))?.use { c -> if (c.moveToFirst()) c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else null } ?: -1

    @JvmStatic
    fun getDownloadProgress(manager: DownloadManager, id: Long): Long =
        queryDownload(manager, id, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR) ?: 0L

    @JvmStatic
    fun getDownloadTotal(manager: DownloadManager, id: Long): Long =
        queryDownload(manager, id, DownloadManager.COLUMN_TOTAL_SIZE_BYTES) ?: 0L

    private fun queryDownload(manager: DownloadManager, id: Long, column: String): Long? {
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getLong(index)
            }
        }
        return null
    }
}
