package http

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads url into file on the IO dispatcher. progressCallback gets (downloaded, total, done) after
 * each chunk and once more with done = true; total is totalSize, else the response's length (-1 when
 * unknown). A non-blank checksum must equal the file's MD5 (hex, any case), else the file is deleted.
 * Failures come back inside the Result.
 */
object FileDownloader {
    private val client by lazy { OkHttpClient() }

    suspend fun download(
        url: String,
        file: File,
        fileName: String,
        totalSize: Long?,
        checksum: String,
        progressCallback: (Long, Long, Boolean) -> Unit
    ): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("$fileName: HTTP ${response.code}")
                }
                val total = totalSize ?: body.contentLength()
                val md5 = MessageDigest.getInstance("MD5")
                var downloaded = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var count = input.read(buffer)
                        while (count >= 0) {
                            output.write(buffer, 0, count)
                            md5.update(buffer, 0, count)
                            downloaded += count
                            progressCallback(downloaded, total, false)
                            count = input.read(buffer)
                        }
                    }
                }
                progressCallback(downloaded, total, true)
                val digest = md5.digest().joinToString("") { "%02x".format(it.toInt() and 0xff) }
                if (checksum.isNotBlank() && !checksum.equals(digest, ignoreCase = true)) {
                    file.delete()
                    throw IOException("$fileName: checksum $digest, expected $checksum")
                }
                file
            }
        }
    }
}
