/*
 * Shows the result of an IPO entry in a full-width pop-up anchored to the bottom of the screen,
 * built from a StatsCardBinding layout. The caller fills it through bindIpoDetail, which first
 * writes the fields common to both outcomes. It then switches between two layouts depending on
 * whether number is zero. The window slides up from the bottom and back down, and a confirm click
 * dismisses it before notifying the required listener.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import bean.IPOBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.StatsCardBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.StockUtils

class IpoDetailPopWindow(
    val mContext: Context,
    val callBack: OnIpoConfirmListener
) : BasePopupWindow(
    mContext,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
),
    View.OnClickListener {

    private val binding: StatsCardBinding by lazy {
        DataBindingUtil.inflate<StatsCardBinding>(
            LayoutInflater.from(mContext),
            R.layout.stats_card,
            null,
            false
        )
    }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.BOTTOM)
        // Keeps the pop-up from extending over the navigation bar.
        setOverlayNavigationBar(false)

        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    /**
     * All values arrive already computed and this method only formats them. Price is shown as an
     * integer, and amount and fees are shown with two decimals, in both branches.
     */
    @SuppressLint("SetTextI18n")
    fun bindIpoDetail(
        number: Int,
        ipoBean: IPOBean,
        price: Int,
        amount: Double,
        fees: Double,
        transactionPrice: Double,
        success: Double,
        refund: Double
    ) {
        // A null name becomes an empty string before it is passed to getOrDefaultText.
        binding.labelText.text = StockUtils.getOrDefaultText(context, ipoBean.name ?: "")
        binding.sixthValueText.text = ipoBean.symbol
        binding.firstValueText.text = StockUtils.formatInteger(price)
        binding.secondValueText.text = StockUtils.formatTwoDecimals(amount)
        binding.fifthValueText.text = StockUtils.formatTwoDecimals(fees)
        // Zero hides both item rows and shows the none texts. Any other value, including a
        // negative one, takes the else branch.
        if (number == 0) {
            binding.unitText.text = StockUtils.getStringRes(context, R.string.ipo_result_none_title)
            binding.firstItemLayout.visibility = View.GONE
            binding.secondItemLayout.visibility = View.GONE
            binding.valueText.text = StockUtils.getStringRes(mContext, R.string.ipo_result_none_desc)
        } else {
            binding.unitText.text = StockUtils.getStringRes(context, R.string.ipo_result_title)
            binding.thirdValueText.text = StockUtils.formatTwoDecimals(transactionPrice)
            // Built as the formatted refund, a space, the bean's currency, a slash and the unit
            // suffix string.
            binding.fourthValueText.text =
                StockUtils.formatTwoDecimals(refund) + " " + ipoBean.currency + "/" + StockUtils.getStringRes(context, R.string.unit_suffix)
            // success is multiplied by 100 before formatting, so 0.25 is formatted as 25 and then
            // the percent sign is appended.
            binding.valueText.text = StockUtils.getStringFormat(
                mContext,
                R.string.ipo_result_rate_format,
                StockUtils.formatWholeOrDecimal(100 * success) + "%"
            )
            // Set back to visible explicitly, because a window that was earlier bound with zero
            // would otherwise keep these rows hidden.
            binding.firstItemLayout.visibility = View.VISIBLE
            binding.secondItemLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM))
            .toShow()

    override fun onCreateDismissAnimation(): Animation =
        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btnCancel) {
            dismiss()
            return
        }
        if (id == R.id.btnConfirm) {
            dismiss()
            callBack.confirm()
        }
    }

    /**
     * Called with no arguments, after dismiss().
     */
    interface OnIpoConfirmListener {
        fun confirm()
    }
}
