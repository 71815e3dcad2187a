package views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import fonts.FontLoader
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 数字从 0 滚动到目标值的文本，保留两位小数并带千分位
 */
class CountNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val format = DecimalFormat("#,##0.00")
    private var animator: ValueAnimator? = null

    init {
        typeface = FontLoader.getTypeface(context, "fonts/D-DIN.otf")
    }

    fun showNumberWithAnimation(number: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, number).apply {
            duration = 1000
            addUpdateListener {
                val value = BigDecimal((it.animatedValue as Float).toString()).setScale(2, RoundingMode.HALF_UP)
                text = format.format(value)
            }
            start()
        }
    }
}
