package utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The size of the app's cache folders (internal and external) as text, and their removal.
 */
object CacheUtils {

    @JvmStatic
    fun getCacheSize(context: Context): String {
        val bytes = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
        return formatSize(bytes)
    }

    @JvmStatic
    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(dir: File?): Long {
        if (dir == null || !dir.exists()) return 0
        return dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /** 0 is "0K"; below 1 MB in K, below 1 GB in M, else in G, with two decimals ("1.50M"). */
    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        return when {
            bytes == 0L -> "0K"
            kb < 1024 -> String.format(Locale.US, "%.2fK", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fM", kb / 1024)
            else -> String.format(Locale.US, "%.2fG", kb / 1024 / 1024)
        }
    }
}
