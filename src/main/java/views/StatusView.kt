/*
 * A plain view that takes the status bar's size and can take part in skinning. It reads two XML
 * flags: isLand makes the status-bar height its width instead of its height, and autoSkin decides
 * whether background skinning is forwarded to SkinCompatBackgroundHelper.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.sylelix.mp.R
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable
import utils.StockUtils

/**
 * Custom StatusView
 */
class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SkinCompatSupportable {

    /**
     * When false, skin changes and background resource changes are not passed to the helper.
     */
    private var autoSkin = true

    private var mBackgroundTintHelper: SkinCompatBackgroundHelper? = SkinCompatBackgroundHelper(this)

    private var isLand = false

    init {
        // The helper reads the background attributes first; the custom flags are read only when
        // attributes exist, and the TypedArray is recycled even if reading fails.
        mBackgroundTintHelper?.loadFromAttributes(attrs, defStyleAttr)

        attrs?.apply {
            val a =  context.obtainStyledAttributes(
                this,
                R.styleable.StatusView
            )
            try {
                a.apply {
                    autoSkin = getBoolean(R.styleable.StatusView_autoSkin, true)
                    isLand = getBoolean(R.styleable.StatusView_isLand, false)
                }
            } finally {
                a.recycle()
            }
        }
    }

    override fun applySkin() {
        if (autoSkin) {
            mBackgroundTintHelper?.applySkin()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Writes the status-bar height into the layout params, as the width in landscape mode and
        // the height otherwise; null params are skipped.
        if (isLand) {
            layoutParams?.width = StockUtils.statusBarHeight(context)
        } else {
            layoutParams?.height = StockUtils.statusBarHeight(context)
        }
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        // The helper is told about the new resource only when autoSkin is on, so it can re-apply
        // that resource on later skin changes.
        super.setBackgroundResource(resId)
        if (autoSkin) {
            mBackgroundTintHelper?.onSetBackgroundResource(resId)
        }
    }
}
