/*
 * Draws a touched cell in the small pattern preview as one solid disc at the cell's full radius.
 * It uses the error colour when isError is set and the hit colour otherwise.
 */
package views

import android.graphics.Canvas
import android.graphics.Paint
import com.github.ihsg.patternlocker.CellBean
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.IHitCellView

/**
 * 手势密码缩略图里被划过的点：实心圆，选中色（出错时用错误色）
 */
class MyIndicatorIHitCellView(private val styleDecorator: DefaultStyleDecorator) : IHitCellView {
    /**
     * The style is fixed here, and draw only changes the colour.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun draw(canvas: Canvas, cellBean: CellBean, isError: Boolean) {
        paint.color = if (isError) styleDecorator.errorColor else styleDecorator.hitColor
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, paint)
    }
}
