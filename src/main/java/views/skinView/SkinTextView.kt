/*
 * A skinnable text view whose isSelect property also sets the view's selected state, so selector
 * backgrounds and colour lists switch with it.
 */
package views.skinView

import android.content.Context
import android.util.AttributeSet
import skin.support.widget.SkinCompatTextView

/**
 * 可换肤的文字，isSelect 对应选中状态，背景和文字颜色由 selector 随之变化
 */
class SkinTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SkinCompatTextView(context, attrs, defStyleAttr) {
    var isSelect: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }
}
