/*
 * Draws a pattern-lock indicator whose cell and line colors follow the app's skin. The constructor
 * keeps the color resource ids and the line width from style attributes, then calls applySkin.
 * applySkin resolves the ids, builds one shared DefaultStyleDecorator, installs custom
 * normal-cell, hit-cell and linked-line views from it, and then asks for a redraw.
 */
package views.skinView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.PatternIndicatorView
import com.github.ihsg.patternlocker.R
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable
import utils.StockUtils
import views.MyIndicatorIHitCellView
import views.MyIndicatorLinkedLineView
import views.MyIndicatorLockerNormalCellView

@SuppressLint("CustomViewStyleable")
class SkinPatternIndicatorView : PatternIndicatorView, SkinCompatSupportable {

    /**
     * These are resource ids, kept so each applySkin call can resolve them for the current skin.
     * They stay 0 when no attrs are given.
     */
    private var mNormalColor: Int = 0
    private var mHitColor: Int = 0
    private var mFillColor: Int = 0
    private var mErrorColor: Int = 0
    /**
     * Line width in pixels. When the attribute is absent it is 2dp converted to pixels.
     */
    private var mLineWidth: Float = 0.0f


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PatternLockerView, defStyleAttr, 0)
            mNormalColor = typedArray.getResourceId(R.styleable.PatternLockerView_plv_color, com.sylelix.mp.R.color.V3)
            mHitColor = typedArray.getResourceId(R.styleable.PatternLockerView_plv_hitColor, com.sylelix.mp.R.color.V3)
            mFillColor = typedArray.getResourceId(R.styleable.PatternLockerView_plv_fillColor, com.sylelix.mp.R.color.p)
            mErrorColor = typedArray.getResourceId(R.styleable.PatternLockerView_plv_errorColor, com.sylelix.mp.R.color.q9)
            mLineWidth = typedArray.getDimension(R.styleable.PatternLockerView_plv_lineWidth, StockUtils.dpToPx(2f).toFloat())
            typedArray.recycle()
            // Skinning runs here only when attrs exist. Without them, applySkin is not called from
            // the constructor.
            applySkin()
        }

    }


    override fun applySkin() {
        mNormalColor = SkinCompatHelper.checkResourceId(mNormalColor)
        mHitColor = SkinCompatHelper.checkResourceId(mHitColor)
        mFillColor = SkinCompatHelper.checkResourceId(mFillColor)

        // Only the normal, hit and fill ids are checked. If any of them is 0, the current cell
        // views are kept.
        if (mNormalColor != 0 && mHitColor != 0 && mFillColor != 0) {
            // The argument order is normal, fill, hit, error, then width, which differs from the
            // field order.
            val patternStyle = DefaultStyleDecorator(
                StockUtils.getColorCompat(context, mNormalColor),
                StockUtils.getColorCompat(context, mFillColor),
                StockUtils.getColorCompat(context, mHitColor),
                StockUtils.getColorCompat(context, mErrorColor),
                mLineWidth
            )
            setNormalCellView(MyIndicatorLockerNormalCellView(patternStyle))
            setHitCellView(MyIndicatorIHitCellView(patternStyle))
            setLinkedLineView(MyIndicatorLinkedLineView(patternStyle))

            // postInvalidate schedules the redraw and may be called off the UI thread.
            postInvalidate()

        }

    }

}
