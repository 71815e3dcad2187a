/*
 * Draws a page indicator whose two slider colors follow the app's skin. The constructor fills the
 * shared mIndicatorOptions from style attributes, keeps the two color resource ids, and builds a
 * DrawerProxy from the options. Measuring, layout and drawing go to that proxy, and the canvas is
 * rotated first for some orientations. applySkin and notifyDataChanged both rebuild the proxy from
 * the current options after those options change.
 */
package views.skinView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.zhpan.indicator.R
import com.zhpan.indicator.base.AttrsController
import com.zhpan.indicator.base.BaseIndicatorView
import com.zhpan.indicator.drawer.DrawerProxy
import com.zhpan.indicator.option.IndicatorOptions
import com.zhpan.indicator.utils.IndicatorUtils
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable
import utils.StockUtils

@SuppressLint("CustomViewStyleable")
class SkinIndicatorView : BaseIndicatorView, SkinCompatSupportable {


    /**
     * Null only until the end of the constructor. Each rebuild replaces it with a proxy over the
     * current mIndicatorOptions.
     */
    private var mDrawerProxy: DrawerProxy? = null

    /**
     * These hold color resource ids, not color values, so applySkin can resolve them again for a
     * new skin. Without attrs both stay 0.
     */
    private var mNormalColor: Int = 0
    private var mCheckedColor: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        AttrsController.initAttrs(context, attrs, mIndicatorOptions)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
            val indicatorStyle = typedArray.getInt(R.styleable.IndicatorView_vpi_style, 0)
            val slideMode = typedArray.getInt(R.styleable.IndicatorView_vpi_slide_mode, 0)
            mNormalColor = typedArray.getResourceId(R.styleable.IndicatorView_vpi_slider_normal_color, com.sylelix.mp.R.color.v3)
            mCheckedColor = typedArray.getResourceId(R.styleable.IndicatorView_vpi_slider_checked_color, com.sylelix.mp.R.color.V3)
            val orientation = typedArray.getInt(R.styleable.IndicatorView_vpi_orientation, 0)
            val mSliderRadius = typedArray.getDimension(R.styleable.IndicatorView_vpi_slider_radius, IndicatorUtils.dp2px(8f))
            mIndicatorOptions.setCheckedSliderColor(StockUtils.getColorCompat(context, mCheckedColor))
            mIndicatorOptions.setNormalSliderColor(StockUtils.getColorCompat(context, mNormalColor))
            mIndicatorOptions.setOrientation(orientation)
            mIndicatorOptions.setSlideMode(slideMode)
            mIndicatorOptions.setIndicatorStyle(indicatorStyle)
            // Width is twice the radius for both the normal and the checked slider. For example,
            // the default 8dp radius gives 16dp.
            mIndicatorOptions.setSliderWidth(mSliderRadius * 2, mSliderRadius * 2)
            typedArray.recycle()
        }
        mDrawerProxy=DrawerProxy(mIndicatorOptions)
    }


    /**
     * 根据指示器方向旋转画布
     */
    private fun rotateCanvas(canvas: Canvas) {
        // Orientation 1 turns the canvas 90 degrees about (width/2, width/2), for example (20, 20)
        // for a 40px-wide view. Orientation 3 turns it 180 degrees about the center. Any other
        // value leaves the canvas unrotated.
        when (mIndicatorOptions.orientation) {
            1 -> canvas.rotate(90f, width / 2f, width / 2f)
            3 -> canvas.rotate(180f, width / 2f, height / 2f)
        }
    }

    override fun applySkin() {
        // If either checked id comes back as 0, the colors, the proxy and the layout are left
        // untouched.
        mNormalColor = SkinCompatHelper.checkResourceId(mNormalColor)
        mCheckedColor = SkinCompatHelper.checkResourceId(mCheckedColor)

        if (mNormalColor != 0 && mCheckedColor != 0) {
            mIndicatorOptions.setCheckedSliderColor(StockUtils.getColorCompat(context, mCheckedColor))
            mIndicatorOptions.setNormalSliderColor(StockUtils.getColorCompat(context, mNormalColor))
            mDrawerProxy = DrawerProxy(mIndicatorOptions)
            requestLayout()
        }
    }

    override fun notifyDataChanged() {
        // The proxy is rebuilt before the base call so that whatever that call triggers works with
        // a proxy over the current options.
        mDrawerProxy = DrawerProxy(mIndicatorOptions)
        super.notifyDataChanged()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rotateCanvas(canvas)
        mDrawerProxy?.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mDrawerProxy?.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mDrawerProxy?.let {
            val size = it.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // This overrides the size set by super.
            setMeasuredDimension(size.measureWidth, size.measureHeight)
        }
    }

    /**
     * The proxy receives the same options object as the base class, so both work from it.
     */
    override fun setIndicatorOptions(options: IndicatorOptions) {
        super.setIndicatorOptions(options)
        mDrawerProxy?.setIndicatorOptions(options)
    }

    /**
     * This only updates the options. No layout or redraw is requested and the proxy is not
     * rebuilt.
     */
    fun setOrientation(orientation: Int) {
        mIndicatorOptions.setOrientation(orientation)
    }
}
