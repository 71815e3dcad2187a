/*
 * Runs one file download through FileDownloader on the calling coroutine and prints progress to
 * stdout as it goes. When the result arrives it switches to the main dispatcher, clears the
 * activity's downloading flag and completes the download state's deferred on both success and
 * failure, so anything awaiting that deferred resumes either way. Only a successful download then
 * opens the file.
 */
package activity

import http.FileDownloader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFile (
    private val url: String,
    private val file: File,
    private val fileName: String,
    private val checksum: String,
    private val totalSize: Long?,
    private val activity: WebViewActivity
){

    // 自定义progress回调函数
    private fun printProgress(downloaded: Long, total: Long, done: Boolean) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 25; a total
        // of zero or less prints -1.
        val progress = if (total > 0) (downloaded * 100 / total).toInt() else -1
        println("----download progress: $progress% ($downloaded/$total bytes) ${if (done) "Done!" else ""}")
    }

    suspend fun run() {
        val result = FileDownloader.download(
            url = url,
            file = file,
            fileName = fileName,
            totalSize = totalSize,
            checksum = checksum,
            progressCallback = ::printProgress
        )

        // 更新UI必须在主线程中进行
        result.onSuccess {
            println("----downloaded completed: ${file.absolutePath}")
            withContext(Dispatchers.Main) {
                WebViewActivity.setDownloading(activity, false)
                WebViewActivity.getDownloadState(activity).downloadDeferred.complete() // 标记下载完成
                WebViewActivity.openFile(activity, file)
            }

        }

        // Unlike the success path, failure only resets state and never opens the file.
        result.onFailure { exception ->
            println("----download failed: $exception")
            // 更新UI必须在主线程中进行
            withContext(Dispatchers.Main) {
                WebViewActivity.setDownloading(activity, false)
                WebViewActivity.getDownloadState(activity).downloadDeferred.complete() // 标记下载完成
            }

        }
    }
}
