/*
 * Fakes bold text by stroking the glyph outlines as well as filling them. The stroke width comes
 * from the boldWidth attribute and defaults to 0.8, and setStrokeWidth changes it and redraws.
 */
package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.sylelix.mp.R
import skin.support.widget.SkinCompatTextView

/**
 * 伪加粗
 */
class FakeBoldTextView : SkinCompatTextView {


    private var mBoldWidth = 0.8f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs
    ) {

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView)
            try {
                mBoldWidth = typedArray.getFloat(R.styleable.BoldTextView_boldWidth, 0.8f)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val paint: Paint = paint
        // The width and the FILL_AND_STROKE style are set only when the paint's width differs, so
        // an unchanged width skips the paint update.
        if (paint.strokeWidth != mBoldWidth) {
            paint.strokeWidth = mBoldWidth
            paint.style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
    }

    fun setStrokeWidth(boldWidth: Float) {
        mBoldWidth = boldWidth
        // The new width is applied in the onDraw that this triggers.
        invalidate()
    }
}
