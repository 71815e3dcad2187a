/*
 * A LinearLayout that paints a white rounded card with a soft shadow behind its children. Padding
 * on every side is grown by the shadow radius, so the children sit inside the card and the shadow
 * has room within the view's bounds.
 */
package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 带阴影的圆角卡片容器
 */
class ShadowLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val shadowRadius = 6 * density
    private val cornerRadius = 8 * density
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowRadius, 0f, 2 * density, Color.parseColor("#1A000000"))
    }

    init {
        // LinearLayout skips onDraw by default; this turns it on so the card is painted.
        setWillNotDraw(false)
        // A software layer is used so the paint's shadow layer is rendered for the rounded
        // rectangle.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val pad = shadowRadius.toInt()
        // Padding from the layout is kept and the shadow radius is added to it. For example, 10px
        // of padding at density 2 becomes 22px.
        setPadding(paddingLeft + pad, paddingTop + pad, paddingRight + pad, paddingBottom + pad)
    }

    override fun onDraw(canvas: Canvas) {
        // The card is inset by the shadow radius on each side, matching the padding added in init.
        rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // The card is painted before the parent's drawing and the children, so it lies underneath
        // them.
        super.onDraw(canvas)
    }
}
