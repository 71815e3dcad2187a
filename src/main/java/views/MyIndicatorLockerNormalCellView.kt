/*
 * Draws an untouched cell in the small pattern preview as a ring in the normal colour, with the
 * line width taken from the decorator.
 */
package views

import android.graphics.Canvas
import android.graphics.Paint
import com.github.ihsg.patternlocker.CellBean
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.INormalCellView

/**
 * 手势密码缩略图里未划过的点：普通色的圆环
 */
class MyIndicatorLockerNormalCellView(private val styleDecorator: DefaultStyleDecorator) : INormalCellView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun draw(canvas: Canvas, cellBean: CellBean) {
        paint.color = styleDecorator.normalColor
        paint.strokeWidth = styleDecorator.lineWidth
        // The radius is cut by half the line width, so the centred stroke's outer edge lands
        // exactly on the cell radius.
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius - styleDecorator.lineWidth / 2, paint)
    }
}
