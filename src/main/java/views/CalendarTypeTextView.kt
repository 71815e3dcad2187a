/*
 * A skinnable text view that implements Checkable by swapping its background drawable and text
 * color between a checked pair and an unchecked pair.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import com.sylelix.mp.R

import skin.support.widget.SkinCompatTextView

import utils.StockUtils

class CalendarTypeTextView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SkinCompatTextView(mContext, attrs, defStyle), Checkable {
    private var isChecked = false

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun setChecked(checked: Boolean) {
        // The flag is stored before styling so toggle and applySkin read the new state.
        isChecked = checked
        if (checked) {
            setBackgroundResource(R.drawable.F3)
            setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
        } else {
            setBackgroundResource(R.drawable.U1)
            setTextColor(StockUtils.getColorCompat(mContext, R.color.y9))
        }
    }

    init {
        val array = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.CalendarTypeTextView, defStyle, 0
        )
        val checked = array.getBoolean(R.styleable.CalendarTypeTextView_checked, false)
        // The typed array is recycled once the checked attribute, default false, has been read.
        array.recycle()
        this.isChecked = checked
        this.setChecked(checked)
    }

    override fun toggle() {
        setChecked(!isChecked)
    }

    override fun applySkin() {
        super.applySkin()
        // Runs after the skin's own pass so the drawable and color for the current state are set
        // again on top of it.
        this.setChecked(isChecked)
    }
}
