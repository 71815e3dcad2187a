package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import bean.PieData

/**
 * 资金分布的饼图底盘：一个空心圆环
 */
class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val ringWidth = 16 * resources.displayMetrics.density
    private val oval = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#EEEEEE")
    }
    private var slices: List<PieData> = emptyList()

    /**
     * The slices go round the ring clockwise from the top, each taking its share of the values'
     * sum; with no slices or a zero sum only the grey ring is drawn.
     */
    fun setData(data: List<PieData>) {
        slices = ArrayList(data)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = Math.min(width, height).toFloat()
        val half = ringWidth / 2
        oval.set(half, half, size - half, size - half)
        val total = slices.sumOf { it.value }
        if (total <= 0) {
            canvas.drawArc(oval, 0f, 360f, false, paint)
            return
        }
        val color = paint.color
        var start = -90f
        for (slice in slices) {
            val sweep = (slice.value / total * 360).toFloat()
            paint.color = slice.color
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
        paint.color = color
    }
}
