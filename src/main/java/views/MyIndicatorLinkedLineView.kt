/*
 * Draws the line through the touched cells of the small pattern preview, in the order they were
 * touched. The line is one stroked Path in the hit or error colour.
 */
package views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.ihsg.patternlocker.CellBean
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.IIndicatorLinkedLineView

/**
 * 手势密码缩略图里连接各个划过的点的线
 */
class MyIndicatorLinkedLineView(private val styleDecorator: DefaultStyleDecorator) : IIndicatorLinkedLineView {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun draw(canvas: Canvas, hitIndexList: List<Int>, cellBeanList: List<CellBean>, isError: Boolean) {
        // Nothing is drawn until a cell has been touched.
        if (hitIndexList.isEmpty()) return
        val path = Path()
        // Each entry of hitIndexList is an index into cellBeanList. The first entry starts the
        // path and each later one adds a straight segment, so hits 0, 4, 8 give two segments.
        hitIndexList.forEachIndexed { i, index ->
            val cell = cellBeanList[index]
            if (i == 0) path.moveTo(cell.x, cell.y) else path.lineTo(cell.x, cell.y)
        }
        paint.strokeWidth = styleDecorator.lineWidth
        paint.color = if (isError) styleDecorator.errorColor else styleDecorator.hitColor
        canvas.drawPath(path, paint)
    }
}
