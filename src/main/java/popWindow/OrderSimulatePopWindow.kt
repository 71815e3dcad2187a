/*
 * Shows an order summary in a full-width, content-height popup attached to the bottom of the
 * screen. It slides up from the bottom on show and slides back down on dismiss. The caller builds
 * the window, registers an OrderConfirmCallback with setCallback, then fills the views through
 * bindOrderData. A J3 click is the only path back to the caller. Views come from a data-binding
 * layout that is inflated once, on first use of binding inside init.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OrderSimulatePopBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.StockUtils

class OrderSimulatePopWindow(context: Context) : BasePopupWindow(context, -1, -2) {

    /**
     * Single callback slot: it stays null until setCallback runs, so J3 clicks before that do
     * nothing, and a later setCallback replaces the earlier one.
     */
    private var callback: OrderConfirmCallback? = null
    val mContext: Context = context
    /**
     * Lazy, so inflation happens at the first access in init. The lambda reads mContext, which
     * works because mContext is initialized above the init block that triggers it.
     */
    private val binding: OrderSimulatePopBinding by lazy { DataBindingUtil.inflate<OrderSimulatePopBinding>(LayoutInflater.from(mContext), R.layout.U6, null, false) }

    interface OrderConfirmCallback { fun confirm() }

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.BOTTOM)
        // The listener only forwards to the callback and does not dismiss the popup, so closing it
        // is left to the callback.
        binding.J3.setOnClickListener { callback?.confirm() }
    }

    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss()

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()

    @SuppressLint("SetTextI18n")
    fun bindOrderData(market: String?, name: String?, code: String?, tradeType: Int?, amount: String?, price: Double, currency: String?, side: Int, status: Int, orderType: Int, statusReason: String?, activationPriceText: String?) {
        StockUtils.setMarketBadge(binding.I3, market)
        binding.K3.text = "${StockUtils.getOrDefaultText(mContext, name)} $code"
        binding.R3.text = if (tradeType == 2) StockUtils.getStringRes(mContext, R.string.wn) else StockUtils.getStringRes(mContext, R.string.h1)
        binding.L3.text = StockUtils.formatInteger(amount)
        binding.S3.text = "${StockUtils.formatTwoDecimals(price)} $currency"

        // Side 1 gets one set of H3 label, H3 color, J3 background and J3 text; every other value,
        // such as 0 or 2, gets the second set.
        when (side) {
            1 -> {
                binding.H3.text = StockUtils.getStringRes(mContext, R.string.hg)
                binding.H3.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
                binding.J3.background = StockUtils.getDrawable2(mContext, R.drawable.r4)
                binding.J3.text = StockUtils.getStringRes(mContext, R.string.Of)
            }
            else -> {
                binding.H3.text = StockUtils.getStringRes(mContext, R.string.bf)
                binding.H3.setTextColor(StockUtils.getColorCompat(mContext, R.color.R8))
                binding.J3.background = StockUtils.getDrawable2(mContext, R.drawable.y4)
                binding.J3.text = StockUtils.getStringRes(mContext, R.string.Nf)
            }
        }

        // M3 gets the same string in every branch. Statuses 2 and 5 ignore statusReason and put a
        // fixed string in O3. Statuses 1, 4 and unknown values show statusReason, or "--" when it
        // is null, while 3 passes it through as is.
        when (status) {
            1 -> { binding.M3.text = StockUtils.getStringRes(mContext, R.string.gb); binding.O3.text = statusReason ?: "--"; binding.G3.text = StockUtils.getStringRes(mContext, R.string.bv) }
            2 -> { binding.M3.text = StockUtils.getStringRes(mContext, R.string.gb); binding.G3.text = StockUtils.getStringRes(mContext, R.string.zo); binding.O3.text = StockUtils.getStringRes(mContext, R.string.ty) }
            3 -> { binding.M3.text = StockUtils.getStringRes(mContext, R.string.gb); binding.O3.text = statusReason; binding.G3.text = StockUtils.getStringRes(mContext, R.string.TB) }
            4 -> { binding.M3.text = StockUtils.getStringRes(mContext, R.string.gb); binding.O3.text = statusReason ?: "--"; binding.G3.text = StockUtils.getStringRes(mContext, R.string.Pq) }
            5 -> { binding.M3.text = StockUtils.getStringRes(mContext, R.string.gb); binding.G3.text = StockUtils.getStringRes(mContext, R.string.wb); binding.O3.text = StockUtils.getStringRes(mContext, R.string.ty) }
            else -> { binding.M3.text = StockUtils.getStringRes(mContext, R.string.gb); binding.O3.text = statusReason ?: "--"; binding.G3.text = StockUtils.getStringRes(mContext, R.string.xb) }
        }

        // With no else branch, an orderType outside 1 to 5 leaves P3 with whatever an earlier bind
        // set. Only type 3 uses activationPriceText, e.g. "12.50" followed by a space and the rl
        // string.
        when (orderType) {
            1 -> binding.P3.text = StockUtils.getStringRes(mContext, R.string.k5)
            2 -> binding.P3.text = StockUtils.getStringRes(mContext, R.string.Uk)
            3 -> binding.P3.text = "${activationPriceText ?: "--"} ${StockUtils.getStringRes(mContext, R.string.rl)}"
            4 -> binding.P3.text = StockUtils.getStringRes(mContext, R.string.Jh)
            5 -> binding.P3.text = StockUtils.getStringRes(mContext, R.string.oe)
        }
    }

    fun setCallback(onCallback: OrderConfirmCallback) {
        callback = onCallback
    }
}
