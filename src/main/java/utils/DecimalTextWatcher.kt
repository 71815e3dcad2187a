package utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a price or amount input to at most `decimals` digits after the point: extra digits are
 * cut, and a leading point becomes "0.". The callback, when given, sees every change after that.
 */
class DecimalTextWatcher(
    private val editText: EditText,
    private val decimals: Int,
    private val callback: DecimalTextWatcherCallback? = null
) : TextWatcher {

    interface DecimalTextWatcherCallback {
        fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        fun afterTextChanged(s: Editable)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        callback?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val point = text.indexOf('.')
        val fixed = when {
            point == 0 -> "0$text"
            point > 0 && text.length - point - 1 > decimals ->
                if (decimals == 0) text.substring(0, point) else text.substring(0, point + decimals + 1)
            else -> text
        }
        if (fixed != text) {
            editText.setText(fixed)
            editText.setSelection(fixed.length)
            return
        }
        callback?.afterTextChanged(s)
    }
}
