/*
 * Shows a bottom-anchored, full-width order confirmation that slides up from the bottom edge when
 * shown and back down when dismissed. setOrderInfo fills every field in one pass, using the order
 * values, AppConfig.basicData and LanguageConfig.language. It must run before the popup is shown
 * for the fields to hold order data. The confirm button only forwards to the ConfirmListener set
 * through setConfirmListener; it neither dismisses the popup nor checks the amount, so the
 * listener decides what follows.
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
import app.AppConfig
import app.LanguageConfig
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BasePingItemBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.StockUtils

class OrderPopWindow(context: Context) :
    BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Properties initialize in declaration order, so this is assigned before init first reads
     * binding. createBinding inflates through it, so this property must stay above the init block.
     */
    val mContext: Context = context

    private val binding by lazy { createBinding(this) }

    private var listener: ConfirmListener? = null

    init {
        contentView = binding.root
        popupGravity = Gravity.BOTTOM
        binding.confirmButton.setOnClickListener { view -> onConfirmClick(this, view) }
    }

    /**
     * Nothing happens if no listener has been set.
     */
    private fun onConfirmClick(window: OrderPopWindow, view: View) {
        window.listener?.confirm()
    }

    private fun createBinding(window: OrderPopWindow): BasePingItemBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(window.mContext),
            R.layout.T6,
            null, false
        )
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }

    /**
     * The currency label chosen below is used only in the warning text. The amount line shows the
     * raw currency code after the amount, formatted to two decimals.
     */
    @SuppressLint("SetTextI18n")
    fun setOrderInfo(
        market: String?,
        stockName: String?,
        stockCode: String?,
        orderType: Int?,
        quantity: String?,
        amount: Double,
        currency: String?,
        maxAmount: Double,
        orderSide: Int,
        orderState: Int,
        marketType: Int,
        expirationType: Int,
        priceText: String?,
        expireDate: String
    ) {
        // 市场
        StockUtils.setMarketBadge(binding.marketBadge, market)

        // 股票名称
        binding.nameText.text = "${StockUtils.getOrDefaultText(mContext, stockName ?: "")} $stockCode"

        // 订单类型
        binding.typeText.text = if (orderType == 2) {
            // orderType 2 selects this label; null or any other value gets the other one.
            StockUtils.getStringRes(mContext, R.string.wn)
        } else {
            StockUtils.getStringRes(mContext, R.string.h1)
        }

        // 条目数量
        binding.quantityText.text = StockUtils.formatInteger(quantity)

        // 金额
        binding.amountText.text = "${StockUtils.formatTwoDecimals(amount)} $currency"

        // 货币类型
        val currencyText = when (currency) {
            "HKD" -> StockUtils.getStringRes(mContext, R.string.G9)
            "USD" -> StockUtils.getStringRes(mContext, R.string.ws)
            else -> StockUtils.getStringRes(mContext, R.string.vm)
        }

        // 金额提示
        if (amount > maxAmount) {
            // The warning shows only when amount exceeds maxAmount, and the direction block below
            // can hide it again. It is hidden for orderSide 1 with orderState 2, or for any other
            // side with orderState 1. For example, amount 500, maxAmount 300, side 1 and state 2
            // end with the warning hidden.
            binding.warningText.visibility = View.VISIBLE
            binding.warningText.text = StockUtils.getStringFormat(mContext, R.string.ZD, currencyText)
        } else {
            binding.warningText.visibility = View.GONE
            binding.warningText.text = StockUtils.getStringFormat(mContext, R.string.Wr, currencyText)
        }

        // 方向
        if (orderSide == 1) {
            if (orderState == 2) {
                binding.warningText.visibility = View.GONE
            }
            // Side 1 uses one text, colour and button background. Every other side value, 0
            // included, uses the other set. The confirm button repeats the direction text.
            binding.directionText.text = StockUtils.getStringRes(mContext, R.string.hg)
            binding.directionText.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
            binding.confirmButton.background = StockUtils.getDrawableCompat(mContext, R.drawable.r4)
            binding.confirmButton.text = StockUtils.getStringRes(mContext, R.string.hg)
        } else {
            if (orderState == 1) {
                binding.warningText.visibility = View.GONE
            }
            binding.directionText.text = StockUtils.getStringRes(mContext, R.string.bf)
            binding.directionText.setTextColor(StockUtils.getColorCompat(mContext, R.color.R8))
            binding.confirmButton.background = StockUtils.getDrawableCompat(mContext, R.drawable.y4)
            binding.confirmButton.text = StockUtils.getStringRes(mContext, R.string.bf)
        }

        // 订单种类：取第一个匹配项的当前语言文本
        var priceType = ""
        // Only the first entry whose value equals marketType is used. A null list, no match, or a
        // missing translation leaves the label empty. "tc" and "en" pick those translations, and
        // any other language falls back to zh_CN.
        val priceTypes = AppConfig.basicData?.order?.trade?.priceType
        if (priceTypes != null) {
            for (item in priceTypes) {
                val value = item.value
                if (value == null || marketType != value) {
                    continue
                }
                priceType = when (LanguageConfig.language) {
                    "tc" -> item.trans?.tc
                    "en" -> item.trans?.en
                    else -> item.trans?.zh_CN
                } ?: ""
                break
            }
        }
        binding.priceTypeText.text = priceType

        // 价格
        when (marketType) {
            // The label is the same in every case. Cases 2 and 5 show a fixed string in place of
            // priceText, and case 3 shows priceText as given. Every other case, including unknown
            // types, shows "--" when priceText is null.
            1 -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = priceText ?: "--"
            }

            2 -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = StockUtils.getStringRes(mContext, R.string.ty)
            }

            3 -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = priceText
            }

            4 -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = priceText ?: "--"
            }

            5 -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = StockUtils.getStringRes(mContext, R.string.ty)
            }

            6 -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = priceText ?: "--"
            }

            7 -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = priceText ?: "--"
            }

            else -> {
                binding.labelText.text = StockUtils.getStringRes(mContext, R.string.gb)
                binding.valueText.text = priceText ?: "--"
            }
        }

        // 有效期
        binding.expireText.text =
            StockUtils.getExpireDescription(mContext, expirationType, expireDate)
    }

    /**
     * Replaces any earlier listener, so only the latest one is called on confirm.
     */
    fun setConfirmListener(onCallback: ConfirmListener) {
        listener = onCallback
    }

    interface ConfirmListener {
        fun confirm()
    }
}
