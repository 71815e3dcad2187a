/*
 * Presents a small currency picker with three options, a transparent background and a dimming
 * mask. Each time the window is shown, onShowing reads the saved asset currency and highlights one
 * option. A tap dismisses the window and then reports the chosen currency code to the required
 * listener.
 */
package popWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.UserPrefs
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ThreeDinTextBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class CurrencyPopWindow(
    val mContext: Context,
    val callBack: OnCurrencySelectedListener
) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
),
    View.OnClickListener {

    /**
     * Inflated on first access, which happens in init, so the same binding serves the window for
     * its whole life.
     */
    private val binding: ThreeDinTextBinding by lazy {
        DataBindingUtil.inflate<ThreeDinTextBinding>(LayoutInflater.from(mContext), R.layout.three_din_text, null, false)
    }


    init {
        setContentView(binding.root)
        // A fully transparent colour, so only the layout's own background shows.
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

        binding.dinText3.setOnClickListener(this)
        binding.dinText2.setOnClickListener(this)
        binding.dinText1.setOnClickListener(this)
    }

    /**
     * Colours are reset on every show rather than once in init, so the highlight follows any
     * change to the saved currency between showings.
     */
    override fun onShowing() {
        super.onShowing()
        val currency = UserPrefs.assetCurrency

        // Any value other than the two codes tested here falls to the last branch, which
        // highlights dinText2.
        if(currency == "USD") {
            binding.dinText2.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_unselected))
            binding.dinText3.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_selected))
            binding.dinText1.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_unselected))
        }else if(currency == "CNY") {
            binding.dinText2.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_unselected))
            binding.dinText3.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_unselected))
            binding.dinText1.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_selected))
        }else {
            binding.dinText2.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_selected))
            binding.dinText3.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_unselected))
            binding.dinText1.setTextColor(StockUtils.getColorCompat(mContext, R.color.text_unselected))
        }
    }

    /**
     * The views carry the layout's ids, so each is told apart by its bound view's id.
     * dinText3 sends "HKD", dinText2 sends "USD" and dinText1 sends "CNY". dismiss() runs before the
     * callback in each case, and an unmatched id does nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.dinText3.id) {
            dismiss()
            callBack.onCurrencySelected("HKD")
            return
        }
        if (id == binding.dinText2.id) {
            dismiss()
            callBack.onCurrencySelected("USD")
            return
        }
        if (id == binding.dinText1.id) {
            dismiss()
            callBack.onCurrencySelected("CNY")
        }
    }

    /**
     * Receives one of the three codes sent by onClick, after the window has begun dismissing.
     */
    interface OnCurrencySelectedListener {
        fun onCurrencySelected(currency: String)
    }
}
