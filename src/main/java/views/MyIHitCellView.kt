/*
 * Draws one touched cell of the pattern lock grid in three passes that share one Paint: a disc in
 * the fill colour, a ring, and a centre dot a third of the radius. Colours come from the
 * DefaultStyleDecorator passed in. The ring and the dot use the error colour when isError is set,
 * and the hit colour otherwise.
 */
package views

import android.graphics.Canvas
import android.graphics.Paint
import com.github.ihsg.patternlocker.CellBean
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.IHitCellView

/**
 * 手势密码里被划过的点：填充色的圆，外圈和圆心用选中色（出错时用错误色）
 */
class MyIHitCellView(private val styleDecorator: DefaultStyleDecorator) : IHitCellView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas, cellBean: CellBean, isError: Boolean) {
        val color = if (isError) styleDecorator.errorColor else styleDecorator.hitColor
        paint.style = Paint.Style.FILL
        paint.color = styleDecorator.fillColor
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = styleDecorator.lineWidth
        paint.color = color
        // The radius shrinks by half the stroke so the centred stroke stays inside the cell. For
        // example, radius 30 and width 4 draw the ring from 26 to 30.
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius - styleDecorator.lineWidth / 2, paint)
        // The style goes back to fill but keeps the ring's colour, so the dot matches the ring.
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius / 3f, paint)
    }
}
