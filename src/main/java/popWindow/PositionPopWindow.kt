/*
 * Shows a bottom-anchored popup with one holding's details, a small price chart and action
 * buttons, and forwards the chosen action to a caller-supplied callback. Callers first pass a
 * PositionBean or SimulatePositionBean to bindItem, which fills the text fields, enables or dims
 * buttons and hides the chart. bindTimeLine then feeds the chart its series and makes it visible
 * again, so it should run after bindItem. The instrument stored by the last bindTimeLine decides
 * whether bindItem re-initialises the chart. About 50 ms after each bind, alignPriceColumns
 * resizes the chart and container to fit the widest action button.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.TrsAccountStore

import bean.PositionBean
import bean.SimulatePositionBean
import bean.FareBean
import bean.TimeLineListBean

import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OrderChartBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

import utils.DateUtils
import utils.StockUtils

import views.chart.OrderFiveDayView

/**
 * T is the item type handed back to the callback. bindItem only fills fields for PositionBean and
 * SimulatePositionBean; any other value is still stored and passed to the callbacks, but the
 * labels keep their previous contents. When restricted is true and the account store reports user
 * status 2, the share, delete and sell buttons are disabled.
 */
class PositionPopWindow<T>(
    context: Context?,
    val restricted: Boolean = false,
    val callback: ActionCallback<T>
) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    /**
     * The last series given to bindTimeLine. Its detail instrument is compared with
     * "market|symbol" in bindItem so the chart is re-initialised only when the instrument changes.
     */
    private var timeLine: TimeLineListBean? = null
    /**
     * market, closePrice and precision are refreshed on every bindTimeLine from the timeline
     * detail, with the fallbacks "", 0.0 and 3 when it is missing.
     */
    private var market: String = ""
    private var closePrice: Double = 0.0
    private var precision: Int = 3
    private var defaultPrecision: Int = 3

    /**
     * The binding is lazy, but init reads binding.root straight away, so the layout is inflated
     * when the popup is constructed.
     */
    private val binding by lazy { createBinding(context) }

    private var item: T? = null

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.BOTTOM)
        setOverlayMask(true)
    }

    private fun createBinding(context: Context?): OrderChartBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.X6, null, false) as OrderChartBinding

    /**
     * The popup slides up from the bottom edge over 300 ms and, on dismiss, slides back down over
     * the same time.
     */
    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(300).from(Direction.BOTTOM)).toShow()

    override fun onCreateDismissAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig().duration(300).from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss()

    /**
     * onClose carries no item. Every other callback receives the item stored by the last bindItem,
     * and onClick only calls it when that item is non-null.
     */
    interface ActionCallback<T> {
        fun onClose()
        fun onEdit(item: T)
        fun onBuy(item: T)
        fun onSell(item: T)
        fun onShare(item: T)
        fun onDelete(item: T)
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(itemBean: T?) {
        // The item is stored before the type check, so onClick can report even an item whose
        // fields were not rendered.
        item = itemBean
        // The chart stays hidden until bindTimeLine supplies data, so an item with no series never
        // shows a stale chart.
        binding.chartView.visibility = View.INVISIBLE

        when (itemBean) {
            is PositionBean -> {
                val inst = timeLine?.detail?.getInstrument()
                // If no timeline is bound, inst is null and never equals the built string, so the
                // chart is always initialised. A null market or symbol is rendered as "null"
                // inside the template.
                if (inst != "${itemBean.getMarket()}|${itemBean.getSymbol()}") {
                    binding.chartView.initConfig(
                        itemBean.getMarket() ?: "",
                        itemBean.quote?.getPrecision() ?: 3,
                        itemBean.greyFlag ?: 3
                    )
                }

                val name = itemBean.securityInfo?.name ?: itemBean.name ?: ""
                StockUtils.setMarketBadge(binding.pingText, itemBean.getMarket())

                binding.textFive.text = StockUtils.getOrDefaultText(context, name)
                binding.valueSeven.text = "(${itemBean.getSymbol() ?: "???"})"
                binding.valueSix.text = StockUtils.formatNumber(itemBean.enableNum ?: 0.0)
                binding.valueTwo.text =
                    itemBean.costPrice?.takeIf { it.isNotBlank() } ?: "--"
                binding.valueEleven.text = StockUtils.formatNumber(itemBean.totalNum ?: 0.0)

                // greyFlag 0 or 1 blanks every price-derived field with "--" and shows textTwo.
                // The action buttons are dimmed to 0.3 alpha but left enabled.
                if (itemBean.greyFlag == 0 || itemBean.greyFlag == 1) {
                    binding.valueNine.text = "--"
                    binding.valueTen.setTextColor(
                        StockUtils.getColorCompat(context, R.color.Z8)
                    )
                    binding.valueTen.text = "--"
                    binding.valueFive.setTextColor(
                        StockUtils.getColorCompat(context, R.color.Z8)
                    )
                    binding.valueFive.text = "--"
                    binding.valueEight.text = "--"

                    binding.textTwo.visibility = View.VISIBLE
                    binding.textFour.alpha = 0.3f
                    binding.textThree.alpha = 0.3f
                    binding.textSix.alpha = 0.3f
                    binding.textFour.isEnabled = true
                    binding.textThree.isEnabled = true
                    binding.textSix.isEnabled = true
                } else {
                    // The live price from securityInfo takes priority over the position's own
                    // latestPrice. If both are missing, the price is 0.0, which later shows the
                    // market value as "--".
                    val price = itemBean.securityInfo?.getLatestPrice()
                        ?: itemBean.latestPrice ?: 0.0

                    // For example, a price of 12.5 and totalNum of 200 give a market value of
                    // 2500.0, formatted to two decimals.
                    val marketValue = price * (itemBean.totalNum ?: 0.0)
                    val rate = itemBean.profitRate ?: 0.0
                    val profitVal = itemBean.profit ?: 0.0

                    // Positive values use R.color.q9, negative values use R.color.R8, and zero
                    // uses R.color.Z8. Rate and profit are coloured independently, so they can
                    // differ.
                    val rateColor = when {
                        rate > 0 -> R.color.q9
                        rate < 0 -> R.color.R8
                        else -> R.color.Z8
                    }
                    val profitColor = when {
                        profitVal > 0 -> R.color.q9
                        profitVal < 0 -> R.color.R8
                        else -> R.color.Z8
                    }

                    val precision =
                        itemBean.securityInfo?.getPrecision() ?: 3
                    binding.valueNine.text = StockUtils.formatDecimal(price, precision)
                    binding.valueTen.setTextColor(StockUtils.getColorCompat(context, rateColor))
                    // The rate is a fraction, so 0.0523 is multiplied to 5.23 before formatting
                    // and gets a "%" suffix.
                    binding.valueTen.text =
                        "${StockUtils.plusSign(rate)}${StockUtils.formatPrice2(rate * 100)}%"

                    binding.valueFive.setTextColor(StockUtils.getColorCompat(context, profitColor))
                    binding.valueFive.text =
                        "${StockUtils.plusSign(profitVal)}${StockUtils.formatTwoDecimals(profitVal)}"

                    binding.valueEight.text =
                        if (marketValue == 0.0) "--" else StockUtils.formatTwoDecimals(marketValue)

                    binding.textTwo.visibility = View.GONE
                    binding.textFour.alpha = 1f
                    binding.textThree.alpha = 1f
                    binding.textSix.alpha = 1f
                    binding.textFour.isEnabled = true
                    binding.textThree.isEnabled = true
                    binding.textSix.isEnabled = true
                }
                // This check runs after both greyFlag branches, so it overrides their enabled
                // state. textOne is not included and stays clickable.
                if (restricted && TrsAccountStore.instance.getUserStatus() == 2) {
                    binding.textFour.alpha = 0.3f
                    binding.textThree.alpha = 0.3f
                    binding.textSix.alpha = 0.3f
                    binding.textFour.isEnabled = false
                    binding.textThree.isEnabled = false
                    binding.textSix.isEnabled = false
                }

                // 时间
                if (itemBean.time.isNullOrBlank()) {
                    binding.valueThree.text = "--"
                    binding.valueThree.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.valueThree.text = itemBean.time ?: "--"
                    binding.valueThree.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                }

                // 货币
                binding.valueOne.text = ": ${itemBean.currency ?: "???"}"

                // 拆股标示
                if ((itemBean.splitsRecord ?: 0) == 1) {
                    binding.iconOne.visibility = View.VISIBLE
                } else binding.iconOne.visibility = View.GONE

                // iconTwo triggers onEdit in onClick, so editing is only offered when securityInfo
                // is present.
                if (itemBean.securityInfo != null) {
                    binding.iconTwo.visibility = View.VISIBLE
                } else binding.iconTwo.visibility = View.GONE
            }

            is SimulatePositionBean -> {
                // Same chart re-initialisation rule as for PositionBean.
                val inst = timeLine?.detail?.getInstrument()
                if (inst != "${itemBean.getMarket()}|${itemBean.getSymbol()}") {
                    binding.chartView.initConfig(
                        itemBean.getMarket() ?: "",
                        itemBean.quote?.getPrecision() ?: 3,
                        itemBean.greyFlag ?: 3
                    )
                }

                // The quote's name takes priority over the position's own name.
                val name = itemBean.quote?.getName() ?: itemBean.getName() ?: ""
                StockUtils.setMarketBadge(binding.pingText, itemBean.getMarket())

                binding.textFive.text = StockUtils.getOrDefaultText(context, name)
                binding.valueSeven.text = "(${itemBean.getSymbol() ?: "???"})"
                binding.valueSix.text = StockUtils.formatNumber(itemBean.getAbleNum() ?: 0.0)
                binding.valueTwo.text =
                    itemBean.getCostPrice()?.takeIf { it.isNotBlank() } ?: "--"
                binding.valueEleven.text = StockUtils.formatNumber(itemBean.getTotalNum() ?: 0.0)

                if (itemBean.greyFlag == 0 || itemBean.greyFlag == 1) {
                    binding.valueNine.text = "--"
                    binding.valueTen.setTextColor(
                        StockUtils.getColorCompat(context, R.color.Z8)
                    )
                    binding.valueTen.text = "--"
                    binding.valueFive.setTextColor(
                        StockUtils.getColorCompat(context, R.color.Z8)
                    )
                    binding.valueFive.text = "--"
                    binding.valueEight.text = "--"

                    binding.textTwo.visibility = View.VISIBLE
                    binding.textFour.alpha = 0.3f
                    binding.textThree.alpha = 0.3f
                    binding.textSix.alpha = 0.3f
                    binding.textFour.isEnabled = true
                    binding.textThree.isEnabled = true
                    binding.textSix.isEnabled = true
                } else {
                    // Unlike the PositionBean branch, the price comes only from latestPrice. The
                    // displayed precision comes from the quote, defaulting to 3.
                    val price = itemBean.latestPrice ?: 0.0
                    val marketValue = price * (itemBean.getTotalNum() ?: 0.0)
                    val rate = itemBean.getProfitRate() ?: 0.0
                    val profitVal = itemBean.getProfit() ?: 0.0

                    val rateColor = when {
                        rate > 0 -> R.color.q9
                        rate < 0 -> R.color.R8
                        else -> R.color.Z8
                    }
                    val profitColor = when {
                        profitVal > 0 -> R.color.q9
                        profitVal < 0 -> R.color.R8
                        else -> R.color.Z8
                    }

                    binding.valueNine.text =
                        StockUtils.formatDecimal(price, itemBean.quote?.getPrecision() ?: 3)
                    binding.valueTen.setTextColor(StockUtils.getColorCompat(context, rateColor))
                    binding.valueTen.text =
                        "${StockUtils.plusSign(rate)}${StockUtils.formatPrice2(rate * 100)}%"

                    binding.valueFive.setTextColor(StockUtils.getColorCompat(context, profitColor))
                    binding.valueFive.text =
                        "${StockUtils.plusSign(profitVal)}${StockUtils.formatTwoDecimals(profitVal)}"

                    binding.valueEight.text =
                        if (marketValue == 0.0) "--" else StockUtils.formatTwoDecimals(marketValue)

                    binding.textTwo.visibility = View.GONE
                    binding.textFour.alpha = 1f
                    binding.textThree.alpha = 1f
                    binding.textSix.alpha = 1f
                    binding.textFour.isEnabled = true
                    binding.textThree.isEnabled = true
                    binding.textSix.isEnabled = true
                }

                 // 时间
                if (itemBean.getTime().isNullOrBlank()) {
                    binding.valueThree.text = "--"
                    binding.valueThree.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.valueThree.text = itemBean.getTime() ?: "--"
                    binding.valueThree.visibility = View.VISIBLE
                    binding.titleText.visibility = View.VISIBLE
                }
                // 货币
                binding.valueOne.text = ": ${itemBean.getCurrency() ?: "???"}"
                // 拆股标示
                binding.iconOne.setVisibility(View.GONE)
                binding.iconTwo.setVisibility(View.GONE)
                // a simulated position has no splits and dividends (SimulateAccountFragment.onShare only logs)
                binding.textFour.visibility = View.GONE
            }
        }
        // Button widths are only known after layout, so the alignment is posted with a short delay
        // rather than run inline.
        binding.container.postDelayed({ alignPriceColumns(this) }, 50)

        // Listeners are re-attached on every bind. Setting the same listener again simply replaces
        // the previous one.
        binding.textOne.setOnClickListener(this)
        binding.textFour.setOnClickListener(this)
        binding.textThree.setOnClickListener(this)
        binding.textSix.setOnClickListener(this)

        binding.iconOne.setOnClickListener(this)
        binding.iconTwo.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    /**
     * Shows the estimated fee, already converted into the account currency. fee is the server's
     * fare, or null when none came back.
     */
    fun setFee(fee: FareBean?, amount: Double) {
        binding.feeText.text = StockUtils.formatNumber(amount)
    }

    fun bindTimeLine(bean: TimeLineListBean?) {
        timeLine = bean
        market = bean?.detail?.getMarket() ?: ""
        closePrice = bean?.detail?.getClose() ?: 0.0
        precision = bean?.detail?.getPrecision() ?: 3
        defaultPrecision = 3

        // The fields above are updated even when there is no data. On an early return the chart
        // stays invisible from bindItem.
        if (bean == null || bean.list.isNullOrEmpty()) return

        var list = bean.list

        // 处理日线只有一个数据的情况，复制一份数据
        if (list!!.size == 1) {
            // This adds to bean.list itself, so the chart and the date range both see the
            // duplicated point. A one-bar series becomes two identical bars and the range shows
            // the same date at both ends.
            list.add(list.first())
        }

        // KEntity times are in seconds, so they are multiplied by 1000 to get milliseconds before
        // formatting.
        binding.valueFour.text = DateUtils.formatLocal(
            (list.first() as KEntity).getTime() * 1000L, "MM/dd"
        ) + "-" + DateUtils.formatLocal(
            (list.last() as KEntity).getTime() * 1000L, "MM/dd"
        )
        binding.chartView.setKEntities(bean.list)
        binding.chartView.visibility = View.VISIBLE
    }

    /**
     * Each action dismisses the popup first and then calls the matching callback with the stored
     * item. A null item only dismisses. onClose is called without dismissing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.text_one -> {
                dismiss(false)
                item?.let { callback.onBuy(it) }
            }
            R.id.text_six -> {
                dismiss(false)
                item?.let { callback.onSell(it) }
            }
            R.id.iconTwo -> {
                dismiss(false)
                item?.let { callback.onEdit(it) }
            }
            R.id.text_three -> {
                dismiss(false)
                item?.let { callback.onDelete(it) }
            }
            R.id.text_four -> {
                dismiss(false)
                item?.let { callback.onShare(it) }
            }
            R.id.cancel -> {
                callback.onClose()
            }
        }
    }

    // Shifts the chart so it ends before the widest action button and sizes the container to match
    private fun alignPriceColumns(popupWindow: PositionPopWindow<*>) {
        // The popup is passed in rather than read from this, and its binding is read again here
        // when the posted runnable runs.
        val b = popupWindow.binding
        val width1 = b.textOne.width
        val width2 = b.textFour.width
        val width3 = b.textThree.width
        val width4 = b.textSix.width
        // For example, widths 120, 96, 0 and 110 give maxWidth 120. The chart's end margin then
        // becomes the dimension plus 120, and the container width becomes 122.
        val maxWidth = maxOf(width1, width2, width3, width4)

        // If no button has been laid out yet, every width is 0 and the layout params are left
        // untouched.
        if (maxWidth > 0) {
            // The cast assumes the chart's parent is a FrameLayout. Any other parent type would
            // throw a ClassCastException here.
            val chartParams = b.chartView.layoutParams as FrameLayout.LayoutParams
            chartParams.marginEnd =
                popupWindow.context.resources.getDimension(com.github.chart.R.dimen.chart_popup_margin_end).toInt() + maxWidth
            // The params object is assigned back to the view so the change triggers a new layout
            // pass.
            b.chartView.layoutParams = chartParams

            val containerParams = b.container.layoutParams
            containerParams.width = maxWidth + 2
            b.container.layoutParams = containerParams
        }
    }
}
