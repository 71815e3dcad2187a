/*
 * Draws text in one of two bundled D-DIN typefaces, with optional fake bolding. Attributes read at
 * construction choose the typeface and an initial stroke width. onDraw puts that width onto the
 * text paint before each draw, and setStroke changes the width later and requests a redraw.
 */
package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.sylelix.mp.R
import skin.support.widget.SkinCompatTextView
import fonts.FontLoader

class DinTextView : SkinCompatTextView {
    private var mBoldWidth = 0f
    /**
     * Stays -1 unless the fontWeight attribute is set, and only the value 0 selects the light
     * face.
     */
    private var mFontWeight = -1

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    /**
     * All three constructors end here. Without an AttributeSet nothing is read, so the view keeps
     * the inherited typeface and a zero stroke width.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            //无论使用TypedArray在何时获取到的属性，在用完后一定要回收，不然会有很严重的内存问题
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView)
            try {
                mBoldWidth = typedArray.getFloat(R.styleable.BoldTextView_boldWidth, 0f)
                mFontWeight = typedArray.getInt(R.styleable.BoldTextView_fontWeight, -1)
                // Any weight other than 0, including the -1 default, loads the regular face.
                typeface = if (mFontWeight == 0) {
                    FontLoader.getTypeface(
                        context,
                        "fonts/D-DIN-Light.otf"
                    )
                } else {
                    FontLoader.getTypeface(
                        context,
                        "fonts/D-DIN.otf"
                    )
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A width of 0 or less resets the paint to a plain fill with no stroke width.
        if (mBoldWidth > 0) {
            val paint = paint
            // The width and style are written only when the width differs, so repeated draws at
            // the same width leave the paint untouched.
            if (paint.strokeWidth != mBoldWidth) {
                paint.strokeWidth = mBoldWidth
                paint.style = Paint.Style.FILL_AND_STROKE
            }
        } else if (paint.style != Paint.Style.FILL || paint.strokeWidth != 0f) {
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }

    fun setStroke(boldWidth: Float) {
        mBoldWidth = boldWidth
        // The new width takes effect in the onDraw pass that this schedules.
        invalidate()
    }
}
