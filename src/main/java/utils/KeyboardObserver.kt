package utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells a screen when the soft keyboard opens or closes: the keyboard counts as open while the
 * visible part of the window is more than a quarter of the screen shorter than the window.
 */
object KeyboardObserver {

    interface KeyboardListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    @JvmStatic
    fun observe(activity: Activity, listener: KeyboardListener) {
        val root = activity.window.decorView
        var shownHeight = 0
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val keyboardHeight = root.height - visible.bottom
            if (keyboardHeight > root.height / 4) {
                if (shownHeight != keyboardHeight) {
                    shownHeight = keyboardHeight
                    listener.keyBoardShow(keyboardHeight)
                }
            } else if (shownHeight != 0) {
                val height = shownHeight
                shownHeight = 0
                listener.keyBoardHide(height)
            }
        })
    }

    @JvmStatic
    fun register(activity: Activity, listener: KeyboardListener) = observe(activity, listener)
}
