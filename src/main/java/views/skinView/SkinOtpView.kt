/*
 * An EditText that draws its own row of itemCount boxes with one character per box, and reports
 * the code once the sixth character is entered. The init block caps the length and removes the
 * cursor and background. onTextChanged keeps the caret at the end, calls the completion listener
 * and asks for a redraw. onDraw then paints the boxes and characters from the current text, the
 * text colour and the hint colour. applySkin redraws after a skin change so the new colours take
 * effect.
 */
package views.skinView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import skin.support.widget.SkinCompatEditText

/**
 * 验证码/交易密码输入：每位一个格子，输满 itemCount 位时回调 OnOtpCompletionListener。
 * 密码类型的输入在格子里显示圆点。
 */
class SkinOtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : SkinCompatEditText(context, attrs, defStyleAttr) {
    private val itemCount = 6
    private val density = resources.displayMetrics.density
    private val itemSpacing = 8 * density
    private val rect = RectF()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var otpCompletionListener: OnOtpCompletionListener? = null

    init {
        // The length filter keeps the text at six characters or fewer, so every character onDraw
        // draws has a box of its own.
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        isCursorVisible = false
        setTextIsSelectable(false)
        background = null
        // The number keyboard is set only when the view is built in code with no attributes;
        // inflated from a layout, the layout's inputType stands.
        if (attrs == null) inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        otpCompletionListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Putting the caret back at the end after every edit means typing always adds to the last
        // box and deleting removes from it.
        if (start != length()) setSelection(length())
        // The listener is called on every change that leaves exactly six characters, so deleting
        // one character and typing it again calls the listener a second time.
        if (text != null && text.length == itemCount) {
            otpCompletionListener?.onOtpCompleted(text.toString())
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Worked example: a 360 px width with no padding and density 2 gives a spacing of 16 px,
        // so each box is (360 - 5 * 16) / 6 ≈ 46.7 px wide.
        val itemWidth = (width - paddingLeft - paddingRight - itemSpacing * (itemCount - 1)) / itemCount
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val content = text?.toString() ?: ""
        val masked = (inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NUMBER_VARIATION_PASSWORD ||
                (inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        for (i in 0 until itemCount) {
            val left = paddingLeft + i * (itemWidth + itemSpacing)
            rect.set(left, top, left + itemWidth, bottom)
            // Only the box at index content.length, the next one to fill, gets the text colour;
            // the others get the hint colour. With all six filled, no box is highlighted.
            boxPaint.color = if (i == content.length) currentTextColor else currentHintTextColor
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint)
            if (i < content.length) {
                if (masked) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), 5 * density, textPaint)
                } else {
                    // The baseline moves down by half of (descent + ascent), which is negative, so
                    // the glyph sits vertically centred in its box.
                    val y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                    canvas.drawText(content[i].toString(), rect.centerX(), y, textPaint)
                }
            }
        }
    }

    override fun applySkin() {
        super.applySkin()
        invalidate()
    }

    fun interface OnOtpCompletionListener {
        fun onOtpCompleted(otp: String)
    }
}
