/*
 * Offers a choice of 1, 5 or 10 for a market and reports the choice through
 * OnConfirmListener.confirm. updateMarket must be called with the market and its decimal count.
 * The count decides which of the three options are shown, and the value stored in UserPrefs for
 * that market decides which one is highlighted. A click dismisses the popup and then passes the
 * chosen number back.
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
import com.sylelix.mp.databinding.MarketPopupBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class MarketPopup(val mContext: Context, val callBack: OnConfirmListener) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val binding: MarketPopupBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.o6, null, false)
    }

    init {
        setContentView(binding.root)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
        // Only these three views get listeners, so onClick sees just their ids.
        binding.tvOne.setOnClickListener(this)
        binding.tvFive.setOnClickListener(this)
        binding.tvTen.setOnClickListener(this)
    }

    fun updateMarket(market:String,decimals: Int){
        // More than 9 decimals shows all three options, 5 to 9 hides only tvTen, and 4 or fewer
        // hides all of them; for example, decimals = 6 leaves tvFive and tvOne visible.
        if (decimals>9){
            binding.tvTen.visibility=View.VISIBLE
            binding.tvFive.visibility=View.VISIBLE
            binding.tvOne.visibility=View.VISIBLE
        }else if (decimals>4){
            binding.tvTen.visibility=View.GONE
            binding.tvFive.visibility=View.VISIBLE
            binding.tvOne.visibility=View.VISIBLE
        }else{
            binding.tvTen.visibility=View.GONE
            binding.tvFive.visibility=View.GONE
            binding.tvOne.visibility=View.GONE
        }
        // The stored value picks the option drawn in R.color.V3, and the other two get V4; any
        // value other than 10, 5 or 1 leaves the current colors as they are.
        when(UserPrefs.getDetailDw(market)){
            10->{
                binding.tvTen.setTextColor(StockUtils.getColorCompat(mContext,R.color.V3))
                binding.tvFive.setTextColor(StockUtils.getColorCompat(mContext,R.color.V4))
                binding.tvOne.setTextColor(StockUtils.getColorCompat(mContext,R.color.V4))
            }
            5->{
                binding.tvTen.setTextColor(StockUtils.getColorCompat(mContext,R.color.V4))
                binding.tvFive.setTextColor(StockUtils.getColorCompat(mContext,R.color.V3))
                binding.tvOne.setTextColor(StockUtils.getColorCompat(mContext,R.color.V4))
            }
            1->{
                binding.tvTen.setTextColor(StockUtils.getColorCompat(mContext,R.color.V4))
                binding.tvFive.setTextColor(StockUtils.getColorCompat(mContext,R.color.V4))
                binding.tvOne.setTextColor(StockUtils.getColorCompat(mContext,R.color.V3))
            }
        }
    }
    /**
     * Each branch runs dismiss() before reporting 1, 5 or 10. A click on any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Ids v3, y3 and w3 map to 1, 5 and 10 in that order.
            R.id.v3 -> {
                dismiss()
                callBack.confirm(1)
            }

            R.id.y3 -> {
                dismiss()
                callBack.confirm(5)
            }

            R.id.w3 -> {
                dismiss()
                callBack.confirm(10)
            }
        }
    }
    interface OnConfirmListener {
        fun confirm(digit:Int)
    }
}
