/*
 * A TextView for small unit and label text. It turns off the font's extra top and bottom padding
 * so its height fits the glyphs more closely.
 */
package views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单位、标签一类的小字，使用系统默认字体（与数字用的 DinTextView 区分）
 */
class PingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        includeFontPadding = false
    }
}
