/*
 * Badge for unread messages: centred white text on a red fill, drawn by a GradientDrawable that is
 * created once in the constructor.
 */
package views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 未读消息角标：红底圆角，白色文字
 */
class MsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF5A5A"))
            // The 100dp radius is scaled to pixels. Radii larger than half the height are scaled
            // down when drawn, so a small badge gets semicircular ends.
            cornerRadius = 100 * resources.displayMetrics.density
        }
    }
}
