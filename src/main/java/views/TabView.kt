/*
 * Builds a vertical tab of an icon, a label and an underline from one layout, configured by XML
 * attributes. isSelect holds the selection: a change restyles the icon's selected flag, the
 * underline and the label colour. applySkin re-resolves the icon for the current skin and
 * reapplies that style. A click only plays the bounce animations and reports fragmentTag through
 * onSelectCallback, calling reSelect when already selected and select otherwise. The tab never
 * flips its own selection, so the callback's owner must set isSelect.
 */
package views

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sylelix.mp.R
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable
import utils.LogUtils
import utils.StockUtils

class TabView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr), SkinCompatSupportable {

    var onSelectCallback: OnSelectCallback? = null
    private val image: ImageView
    private val line: ImageView
    private val text: TextView
    var fragmentTag = ""
    private var imageResId = 0
    /**
     * The setter skips repeated values, so only a real change restyles the views; assigning the
     * same value again only logs.
     */
    var isSelect = false
        set(value) {
            LogUtils.d("-----------$fragmentTag = $value")
            if (field != value) {
                field = value
                updateSelectView(value)
            }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(mContext).inflate(R.layout.layout_tab_view, this, true)
        // The three child views must be found before the attributes are read, because assigning
        // isSelect below can call updateSelectView, which touches them.
        line = findViewById(R.id.tab_line)
        image = findViewById(R.id.tab_image)
        text = findViewById(R.id.tab_text)

        val array: TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TabView)
        val tabText = try {
            val value = array.getString(R.styleable.TabView_tabText) ?: ""
            imageResId = array.getResourceId(R.styleable.TabView_tabImage, 0)
            // The field starts false, so only a true attribute passes the change check here; a
            // false one is styled later by applySkin.
            isSelect = array.getBoolean(R.styleable.TabView_tabSelected, false)
            fragmentTag = array.getString(R.styleable.TabView_fragmentTag) ?: ""
            value
        } finally {
            array.recycle()
        }
        this.text.text = tabText
        applySkin()
        setOnClickListener {
            animationScaleXY(image)
            animationScaleX(line)
            if (isSelect) {
                onSelectCallback?.reSelect(fragmentTag)
            } else
                onSelectCallback?.select(fragmentTag)
        }
    }

    // 下划线展开
    private fun animationScaleX(view: View) {
        // The keyframes 1, 0.5, 1.3 and 1 are spread evenly over 300 ms, so the width halves in
        // about 100 ms, overshoots to 130% and then settles back.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat("ScaleX", 1f, 0.5f, 1.3f, 1f)
        )
        objectAnimator.setDuration(300).start()
    }

    // 图片展开
    private fun animationScaleXY(view: View) {
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat("ScaleX", 1f, 0.5f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat("ScaleY", 1f, 0.5f, 1.3f, 1f)
        )
        objectAnimator.setDuration(300).start()
    }

    private fun updateSelectView(isSelect: Boolean) {
        image.isSelected = this.isSelect
        if (isSelect) {
            line.visibility = View.VISIBLE
            text.setTextColor(StockUtils.getColorCompat(mContext, R.color.tab_text_selected))
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so the tab keeps its height
            // when deselected.
            line.visibility = View.INVISIBLE
            text.setTextColor(StockUtils.getColorCompat(mContext, R.color.tab_text_normal))
        }
    }

    override fun applySkin() {
        // The stored id is replaced by the skin-checked one, so the next skin change starts from
        // the last resolved id.
        imageResId = SkinCompatHelper.checkResourceId(imageResId)
        // An id of 0 means no icon; the selection look is reapplied either way.
        if (imageResId != 0) {
            image.setImageDrawable(StockUtils.getDrawable2(mContext, imageResId))
        }
        updateSelectView(isSelect)
    }

    fun setText(textProvider: String?) {
        text.text = textProvider
    }

    interface OnSelectCallback {
        fun select(tag: String)
        fun reSelect(tag: String)
    }
}
