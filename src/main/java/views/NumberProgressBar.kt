/*
 * Draws a thin horizontal bar with the progress percentage sitting inside it. The reached segment
 * runs from the left padding edge, then comes the text, then the unreached segment to the right
 * padding edge. Setting progress clamps the value and requests a redraw. onDraw recomputes all
 * three parts from the current width on every pass.
 */
package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.sylelix.mp.R
import skin.support.content.res.SkinCompatResources

/**
 * 横条进度，已完成部分后面跟着百分比数字
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val barHeight = 2 * density
    private val textOffset = 3 * density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333FAD") }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CCCCCC") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333FAD")
        textSize = 10 * density
    }

    /**
     * progress is clamped against this value as it stands when progress is set. Lowering max later
     * does not re-clamp progress.
     */
    var max: Int = 100

    /** 0..max */
    var progress: Int = 0
        set(value) {
            // Out-of-range values are pinned: with max 100, 130 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, max)
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is one text line plus vertical padding. The width is whatever the parent's
        // spec gives.
        val h = (textPaint.descent() - textPaint.ascent()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = "$progress%"
        // The percentage reads in the skin's primary text colour on the popup's skinned panel
        textPaint.color = SkinCompatResources.getColor(context, R.color.U2)
        val textWidth = textPaint.measureText(text)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val cy = height / 2f
        // The reached length is the width left over after the text, scaled by progress/max. For
        // example, 200px of inner width, 40px of text and progress 25 of 100 give left + 40.
        val reachedEnd = left + (right - left - textWidth) * progress / max
        if (reachedEnd > left) {
            canvas.drawRect(left, cy - barHeight / 2, reachedEnd, cy + barHeight / 2, reachedPaint)
        }
        // At zero progress no reached bar is drawn, and the text starts at the left edge with no
        // gap before it.
        val textStart = if (progress > 0) reachedEnd + textOffset else left
        // This baseline centres the text vertically on the bar's centre line.
        canvas.drawText(text, textStart, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        // The unreached bar starts one offset after the text. At full progress this start is past
        // the right edge, so the bar is skipped.
        val unreachedStart = textStart + textWidth + textOffset
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, cy - barHeight / 2, right, cy + barHeight / 2, unreachedPaint)
        }
    }
}
