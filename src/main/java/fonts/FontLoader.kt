package fonts

import android.content.Context
import android.graphics.Typeface

/**
 * Loads a typeface from assets once and keeps it, so every text view shares one instance.
 */
object FontLoader {
    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun getTypeface(context: Context, path: String): Typeface {
        synchronized(cache) {
            return cache.getOrPut(path) { Typeface.createFromAsset(context.applicationContext.assets, path) }
        }
    }
}
