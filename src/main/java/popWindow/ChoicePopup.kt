/*
 * Shows a small popup of four options and reports the chosen one as a number through
 * ChoiceCallback. The content view comes from a lazily inflated binding that init attaches. init
 * also registers the popup itself as the click listener for the four option views.
 * updateTextColors marks the option that matches the stored preference, and onClick maps the
 * clicked view id to 5, 10, 40 or 0.
 */
package popWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import app.UserPrefs

import com.sylelix.mp.R
import com.sylelix.mp.databinding.BaseShadowItemBinding

import razerdp.basepopup.BasePopupWindow

import utils.StockUtils

class ChoicePopup(val mContext: Context, val callBack: ChoiceCallback) : BasePopupWindow(mContext, -2, -2), View.OnClickListener {

    /**
     * Inflated on first access, which happens in init. It reads mContext, which works because
     * constructor properties are set before the init block runs.
     */
    private val binding: BaseShadowItemBinding by lazy { inflateBinding(this) }

    companion object {
        private fun inflateBinding(popup: ChoicePopup): BaseShadowItemBinding {
            return DataBindingUtil.inflate(LayoutInflater.from(popup.mContext), R.layout.E6, null, false)
        }
    }

    init {
        setContentView(binding.root)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

        binding.fiveText.setOnClickListener(this)
        binding.tenText.setOnClickListener(this)
        binding.fortyText.setOnClickListener(this)
        binding.defaultItem.setOnClickListener(this)
    }

    /**
     * Gives the option equal to UserPrefs.getDetailQueue() the color V3 and the other two V4, so a
     * stored 10 makes tenText V3. Any other stored value, such as 0, matches no branch and leaves
     * every color as it was. defaultItem is never recolored here.
     */
    fun updateTextColors() {
        when (UserPrefs.getDetailQueue()) {
            5 -> {
                binding.fortyText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.tenText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.fiveText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
            }
            10 -> {
                binding.fortyText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.tenText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                binding.fiveText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
            }
            40 -> {
                binding.fortyText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                binding.tenText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.fiveText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
            }
        }
    }

    /**
     * Each option calls dismiss() before confirm, so every choice goes through the same step first.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.y3 -> {
                dismiss()
                callBack.confirm(5)
            }
            R.id.w3 -> {
                dismiss()
                callBack.confirm(10)
            }
            R.id.x3 -> {
                dismiss()
                callBack.confirm(40)
            }
            R.id.x -> {
                dismiss()
                callBack.confirm(0)
            }
        }
    }

    interface ChoiceCallback {
        fun confirm(value: Int)
    }
}
