/*
 * Draws the letters A to Z and then "#" down the view, each centred across the width in an equal
 * slice of the height inside the top and bottom padding.
 */
package picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 列表右侧的字母索引条，从上到下画 A–Z 和 #
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textAlign = Paint.Align.CENTER
        // Scaled by density only, not by the user's font scale, so the letters stay 11 dp whatever
        // the system text size.
        textSize = 11 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The 27 letters share the inner height equally; for example, 540 px gives each a 20 px
        // cell.
        val cell = (height - paddingTop - paddingBottom).toFloat() / letters.size
        // This is the glyph middle measured from the baseline, and it is negative because ascent
        // is. Subtracting it lowers the baseline so the glyph's middle, not its baseline, sits on
        // the cell centre.
        val offset = (paint.descent() + paint.ascent()) / 2
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, paddingTop + cell * i + cell / 2 - offset, paint)
        }
    }
}
