package views

import android.content.Context
import android.util.AttributeSet
import fonts.FontLoader
import skin.support.widget.SkinCompatEditText

/**
 * 使用 D-DIN 字体的输入框，数字与 DinTextView 显示一致
 */
class DinEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : SkinCompatEditText(context, attrs, defStyleAttr) {
    init {
        typeface = FontLoader.getTypeface(context, "fonts/D-DIN.otf")
    }
}
