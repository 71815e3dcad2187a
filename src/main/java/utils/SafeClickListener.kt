package utils

import android.view.View

/**
 * A click listener that lets one click through a second: onSafeClick runs for a click that
 * follows the last one it ran for by at least 1000 ms.
 */
abstract class SafeClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onSafeClick(v: View)

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 1000) return
        lastClickTime = now
        onSafeClick(v)
    }
}
