/*
 * Hides the soft keyboard for a view's window through the input method service.
 */
package utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Hides the soft keyboard shown for view.
     */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        // A null context or view makes the call do nothing.
        if (context == null || view == null) return
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
