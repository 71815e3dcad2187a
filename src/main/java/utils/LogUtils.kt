/*
 * Writes each log line to logcat and, once init has set a directory, appends it with time, level
 * letter and tag to a per-day file. The day file is opened lazily by the first write of a day and
 * reopened when the day changes; release closes it and the next write opens it again. Both write
 * and release are synchronized on the object, so they never use the writer at the same time. The
 * many public entry points differ only in name, priority and whether they take a tag.
 */
package utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's logger. Every line goes to logcat and, after init, to a daily file
 * "<yyyyMMdd>.xlog" under the external files dir "XLog", which the log screen lists and uploads.
 * Files older than the kept days are deleted at init; a file that reaches the size limit is not
 * written to any more that day.
 */
object LogUtils {
    private const val TAG = "LogUtils"
    /**
     * Null until init; while null, lines reach logcat only.
     */
    private var logDir: File? = null
    private var writer: FileWriter? = null
    /**
     * The yyyyMMdd day the open writer belongs to; a different current day forces a new file.
     */
    private var writerDay: String = ""
    private var maxFileSize: Long = 0L
    private var isDebug: Boolean = false
    /**
     * SimpleDateFormat is not thread-safe; both formats are used only inside the synchronized
     * write.
     */
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * host, the user id and the secret key name the remote log service of the logging SDK, which
     * the app leaves unused; logs stay on the device until the log screen uploads them.
     */
    @JvmStatic
    fun init(
        context: Context, debug: Boolean, host: String?, userId: String?, secretKey: String?,
        platform: String?, keepDays: Int, maxSize: Long
    ) {
        isDebug = debug
        maxFileSize = maxSize
        // Falls back to the internal files dir when external storage is not available.
        val dir = context.getExternalFilesDir("XLog") ?: File(context.filesDir, "XLog")
        if (!dir.exists()) dir.mkdirs()
        logDir = dir
        // The 24L makes the product Long, so large keepDays do not overflow Int: keepDays 7 gives
        // 604,800,000 ms before now.
        val oldest = System.currentTimeMillis() - keepDays * 24L * 3600L * 1000L
        // Age is judged by last modified time, not by the date in the name; listFiles returns null
        // when the directory cannot be read.
        dir.listFiles()?.forEach { if (it.isFile && it.lastModified() < oldest) it.delete() }
    }

    @JvmStatic
    @Synchronized
    fun release() {
        try {
            writer?.close()
        } catch (e: Exception) {
            Log.w(TAG, e)
        }
        // Cleared even if close threw, so the next write opens a fresh writer.
        writer = null
        writerDay = ""
    }

    @Synchronized
    private fun write(priority: Int, tag: String?, msg: Any?) {
        val text = msg?.toString() ?: "null"
        val realTag = tag ?: TAG
        // Logcat always gets the line, before init and when the file is full.
        Log.println(priority, realTag, text)
        val dir = logDir ?: return
        try {
            val now = Date()
            val day = dayFormat.format(now)
            // The first write after release or init, or the first one on a new day, closes the old
            // writer and opens today's file.
            if (writer == null || writerDay != day) {
                writer?.close()
                // The true flag appends, so lines written earlier the same day are kept.
                writer = FileWriter(File(dir, "$day.xlog"), true)
                writerDay = day
            }
            // Checked before each line against the size on disk; the line that crosses the limit
            // is still written, e.g. limit 100, size 90, a 30-character line leaves 120 and every
            // later line that day is skipped.
            if (File(dir, "$day.xlog").length() >= maxFileSize) return
            // Only four priorities reach here; ERROR falls to the else branch.
            val level = when (priority) {
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                else -> "E"
            }
            writer?.apply {
                write("${timeFormat.format(now)} $level/$realTag: $text\n")
                // Flushing each line keeps the on-disk length used by the size check current and
                // the line on disk if the process dies.
                flush()
            }
        } catch (e: Exception) {
            // A failing write is only reported to logcat; callers never see the exception.
            Log.w(TAG, e)
        }
    }

    // debug
    @JvmStatic fun d(msg: Any?) = write(Log.DEBUG, null, msg)
    /**
     * Every alias below calls write with its group's priority; the ones without a tag log under
     * "LogUtils".
     */
    @JvmStatic fun d(tag: String?, msg: Any?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun debug(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun logDebug(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun logd(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun print(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun log(msg: Any?) = write(Log.DEBUG, null, msg)
    @JvmStatic fun log(tag: String?, msg: Any?) = write(Log.DEBUG, tag, msg)

    // info
    @JvmStatic fun i(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun info(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun info(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun logInfo(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun logi(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun logMessage(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun logMessage(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun showToast(msg: Any?) = write(Log.INFO, null, msg)
    @JvmStatic fun logWithTag(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun logTagged(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun logTag(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)
    @JvmStatic fun tagged(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)

    // warn
    @JvmStatic fun w(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun w(tag: String?, msg: Any?) = write(Log.WARN, tag, msg)
    @JvmStatic fun warn(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun warn(tag: String?, msg: Any?) = write(Log.WARN, tag, msg)
    @JvmStatic fun logWarn(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logWarning(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logWarning(tag: String?, msg: Any?) = write(Log.WARN, tag, msg)
    @JvmStatic fun logNetwork(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logNetworkState(msg: Any?) = write(Log.WARN, null, msg)
    @JvmStatic fun logFailure(msg: Any?) = write(Log.WARN, null, msg)

    // error
    @JvmStatic fun e(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun error(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun error(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logError(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun logError(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun showError(msg: Any?) = write(Log.ERROR, null, msg)
    @JvmStatic fun loge(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logE(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun eWithTag(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun errorWithTag(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logErrorWithTag(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logTaggedError(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun tagError(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logException(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)
}
