/*
 * Shows a bottom sheet with the details of one order or trade record and hands the user's chosen
 * action back through TradeDetailCallback. setStockData stores the time-line data and feeds the
 * five-day chart. bindData fills the labels from the item, decides which action views are usable,
 * and schedules alignColumnWidths to size the columns once the views are measured. bindData hides
 * the chart, so setStockData must run after it for the chart to appear. The instrument stored by
 * setStockData also decides whether bindData re-initializes the chart. onClick dismisses the popup
 * and passes the bound item to the matching callback.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.AppConfig
import app.LanguageConfig
import app.TrsAccountStore

import bean.SimulateEntrustBean
import bean.StockBaseBean
import bean.StockIdBean
import bean.FareBean
import bean.TimeLineListBean
import bean.TradeRecordBean

import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OrderCardBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

import utils.DateUtils
import utils.StockUtils

class TradeDetailPopup<T>(context: Context?, val onCallback: TradeDetailCallback<T>) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val binding: OrderCardBinding by lazy { inflateBinding(context) }
    /**
     * Item from the latest bindData call, which onClick hands to the callbacks.
     */
    private var selectedItem: T? = null
    /**
     * Latest data from setStockData. bindData compares its detail.instrument with the item's
     * market|symbol key.
     */
    private var stockData: TimeLineListBean? = null
    /**
     * Refreshed by every setStockData call, falling back to an empty market, 0.0 and precision 3
     * when the data or its detail is null.
     */
    private var market: String = ""
    private var previousClose: Double = 0.0
    private var precision: Int = 3
    private var defaultPrecision: Int = 3

    companion object {
        private fun inflateBinding(context: Context?): OrderCardBinding {
            return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.p6, null, false)
        }

        // Shifts the chart and widens the button column so the widest action fits
        private fun alignColumnWidths(o: TradeDetailPopup<*>) {
            val columnWidth = maxOf(
                    maxOf(maxOf(o.binding.valueText.width, o.binding.volumeText.width), o.binding.nameText.width),
                    o.binding.codeText.width
            )
            // The widths stay 0 until layout has run, which is why this is called from a delayed
            // post and skipped when the widest action is 0.
            if (columnWidth > 0) {
                val layoutParams = o.binding.fiveDayChart.layoutParams as FrameLayout.LayoutParams
                // For action widths of 120, 90, 150 and 100 pixels the column is 150. The chart's
                // end margin becomes the dimension plus 150, and the root width becomes 152.
                // Reassigning the params is what makes each view apply the change.
                layoutParams.setMarginEnd(o.context.resources.getDimension(com.github.chart.R.dimen.chart_popup_margin_end).toInt() + columnWidth)
                o.binding.fiveDayChart.layoutParams = layoutParams
                val rootLayoutParams = o.binding.rootLayout.layoutParams as ViewGroup.LayoutParams
                rootLayoutParams.width = columnWidth + 2
                o.binding.rootLayout.layoutParams = rootLayoutParams
            }
        }
    }

    init {
        setContentView(binding.root)
        setPopupGravity(80)
        setOverlayMask(true)
    }

    /**
     * Slides in from the bottom over 300 ms, and the dismiss animation below moves from the
     * current position back down over the same 300 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig()
                        .duration(300L)
                        .from(Direction.BOTTOM))
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig()
                        .duration(300L)
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM))
                .toDismiss()
    }

    @SuppressLint("SetTextI18n")
    /**
     * Shows the estimated fee, already converted into the account currency. fee is the server's
     * fare, or null when none came back.
     */
    fun setFee(fee: FareBean?, amount: Double) {
        binding.feeText.text = StockUtils.formatNumber(amount)
    }

    /**
     * Null data only resets the fields, and a null or empty list leaves the chart, its date text
     * and its visibility untouched.
     */
    fun setStockData(timeLineData: TimeLineListBean?) {
        stockData = timeLineData
        market = timeLineData?.detail?.market ?: ""
        previousClose = timeLineData?.detail?.close ?: 0.0
        precision = timeLineData?.detail?.precision ?: 3
        defaultPrecision = 3
        if (timeLineData != null) {
            val entities = timeLineData.list
            if (entities != null && entities.isNotEmpty()) {
                // A single point is added a second time to the caller's own list, so the chart and
                // the date range get two entries. One entity then yields a range whose two halves
                // are the same day.
                if (entities.size == 1) {
                    entities.add(entities.first())
                }
                // Entity times are multiplied by 1000 before formatting, so they are read as
                // seconds. The label spans the first entity's local date to the last one's.
                binding.changeText.text = DateUtils.formatLocal((entities.first() as KEntity).time * 1000L, "MM/dd") + "-" + DateUtils.formatLocal((entities.last() as KEntity).time * 1000L, "MM/dd")
                binding.fiveDayChart.setKEntities(timeLineData.list)
                binding.fiveDayChart.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(item: T?) {
        selectedItem = item
        // Hidden on every bind, so the chart only shows again if setStockData is called afterwards
        // with a non-empty list.
        binding.fiveDayChart.visibility = View.INVISIBLE
        if (item is SimulateEntrustBean) {
            // Rebuilds the chart config only when the stored instrument differs from
            // market|symbol, for example "M|S". With no stock data the left side is null, so the
            // chart is always re-initialized. A null market puts the text "null" into the key, as
            // Kotlin string concatenation does.
            if ((stockData?.detail?.instrument != (item as StockIdBean).market + "|" + (item as StockIdBean).symbol)) {
                binding.fiveDayChart.initConfig((item as StockIdBean).market ?: "", (item as SimulateEntrustBean).precision
                        ?: 3, (item as StockBaseBean).greyFlag ?: 3)
            }
            val itemName = (item as SimulateEntrustBean).name ?: ""
            val latestPrice = (item as SimulateEntrustBean).latestPrice ?: 0.0
            val tradeStatusColor: Int
            val directionLabel: String
            // Direction 1 picks color q9 and string hg, and every other direction picks R8 and bf.
            if ((item as SimulateEntrustBean).direction == 1) {
                tradeStatusColor = R.color.q9
                directionLabel = StockUtils.getStringRes(context, R.string.hg)
            } else {
                tradeStatusColor = R.color.R8
                directionLabel = StockUtils.getStringRes(context, R.string.bf)
            }

            StockUtils.setMarketBadge(binding.pingView, (item as StockIdBean).market)
            binding.labelText.text = StockUtils.getOrDefaultText(context, itemName)
            binding.openText.text = "(" + ((item as StockIdBean).symbol ?: "???") + ")"
            binding.highText.text = (item as SimulateEntrustBean).tradePrice ?: "--"
            // A latest price of exactly 0.0, which the null fallback also produces, shows as "--"
            // instead of a formatted zero.
            binding.closeText.text = if (latestPrice != 0.0) {
                StockUtils.formatDecimal(latestPrice, (item as SimulateEntrustBean).precision ?: 3)
            } else {
                "--"
            }
            binding.amountText.text = StockUtils.formatNumber((item as SimulateEntrustBean).dealNum)
            binding.rateText.text = StockUtils.formatNumber((item as SimulateEntrustBean).tradeNum)
            binding.timeText.text = directionLabel
            binding.statusText.text = StockUtils.getExpireName(context, (item as SimulateEntrustBean).status)
            binding.timeText.setTextColor(StockUtils.getColorCompat(context, tradeStatusColor))
            binding.lowText.text = DateUtils.formatLocal((item as SimulateEntrustBean).tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")

            // Only statuses 1 and 5 keep nameText enabled, and every other status dims it to 0.3
            // alpha and disables it.
            if ((item as SimulateEntrustBean).status == 1 || (item as SimulateEntrustBean).status == 5) {
                binding.nameText.alpha = 1.0f
                binding.nameText.isEnabled = true
            } else {
                binding.nameText.alpha = 0.3f
                binding.nameText.isEnabled = false
            }

            // Entrust items never offer volumeText or iconImage, and a missing currency shows as
            // "???".
            binding.volumeText.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            binding.priceText.text = ": " + ((item as SimulateEntrustBean).currency ?: "???")
        } else if (item is TradeRecordBean) {
            if ((stockData?.detail?.instrument != (item as StockIdBean).market + "|" + (item as StockIdBean).symbol)) {
                binding.fiveDayChart.initConfig((item as StockIdBean).market ?: "", (item as StockBaseBean).quote?.precision
                        ?: 3, (item as StockBaseBean).greyFlag ?: 3)
            }
            // Name, price and precision prefer securityInfo, then quote, then the item's own name
            // or a default. A record with no securityInfo and a quote price of 12.5 passes 12.5 to
            // formatDecimal with the quote precision, or 3 if that is null.
            val itemName = (item as TradeRecordBean).securityInfo?.name ?: (item as StockBaseBean).quote?.name
            ?: ((item as TradeRecordBean).name ?: "")
            val latestPrice = (item as TradeRecordBean).securityInfo?.latestPrice
                    ?: ((item as StockBaseBean).quote?.latestPrice ?: 0.0)
            val tradeStatusColor: Int
            val directionLabel: String
            if ((item as TradeRecordBean).direction == 1) {
                tradeStatusColor = R.color.q9
                directionLabel = StockUtils.getStringRes(context, R.string.hg)
            } else {
                tradeStatusColor = R.color.R8
                directionLabel = StockUtils.getStringRes(context, R.string.bf)
            }

            StockUtils.setMarketBadge(binding.pingView, (item as StockIdBean).market)
            binding.labelText.text = StockUtils.getOrDefaultText(context, itemName)
            binding.openText.text = "(" + ((item as StockIdBean).symbol ?: "???") + ")"
            binding.highText.text = (item as TradeRecordBean).tradePrice ?: "--"
            binding.closeText.text = if (latestPrice != 0.0) {
                StockUtils.formatDecimal(latestPrice, (item as TradeRecordBean).securityInfo?.precision
                        ?: (item as StockBaseBean).quote?.precision ?: 3)
            } else {
                "--"
            }
            binding.amountText.text = StockUtils.formatNumber((item as TradeRecordBean).dealNum ?: 0.0)
            binding.rateText.text = StockUtils.formatNumber((item as TradeRecordBean).tradeNum ?: 0.0)
            binding.timeText.text = directionLabel
            var expireName = ""
            // Missing basic data gives an empty list, so statusText ends up blank, just as it does
            // when no configured value matches.
            val statusConfigs = AppConfig.getBasicData()?.order?.trade?.status ?: mutableListOf()

            // Localized label of the first configured status matching this record
            for (i in statusConfigs.indices) {
                if ((item as TradeRecordBean).status == statusConfigs[i].value) {
                    // Only "tc" and "en" pick their own translations, any other language uses
                    // zh_CN, and a missing translation gives an empty label.
                    if (LanguageConfig.getLanguage() == "tc") {
                        expireName = statusConfigs[i].trans?.tc ?: ""
                    } else if (LanguageConfig.getLanguage() == "en") {
                        expireName = statusConfigs[i].trans?.en ?: ""
                    } else {
                        expireName = statusConfigs[i].trans?.zh_CN ?: ""
                    }
                    break
                }
            }

            binding.statusText.text = expireName
            binding.timeText.setTextColor(StockUtils.getColorCompat(context, tradeStatusColor))
            binding.lowText.text = DateUtils.formatLocal((item as TradeRecordBean).tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")

            // Records in status 1, 5, 0 or 9 keep nameText enabled, and every other status dims
            // and disables it.
            if ((item as TradeRecordBean).status == 1 || (item as TradeRecordBean).status == 5 || (item as TradeRecordBean).status == 0 || (item as TradeRecordBean).status == 9) {
                binding.nameText.alpha = 1.0f
                binding.nameText.isEnabled = true
            } else {
                binding.nameText.alpha = 0.3f
                binding.nameText.isEnabled = false
            }

            // Without securityInfo, volumeText follows the same status rule and the currency comes
            // from currency. With securityInfo, volumeText is always dimmed, iconImage is shown
            // and tradeCurrency is used.
            if ((item as TradeRecordBean).securityInfo == null) {
                if ((item as TradeRecordBean).status == 1 || (item as TradeRecordBean).status == 5 || (item as TradeRecordBean).status == 0 || (item as TradeRecordBean).status == 9) {
                    binding.volumeText.alpha = 1.0f
                    binding.volumeText.isEnabled = true
                } else {
                    binding.volumeText.alpha = 0.3f
                    binding.volumeText.isEnabled = false
                }
                binding.iconImage.visibility = View.GONE
                binding.priceText.text = ": " + ((item as TradeRecordBean).currency ?: "???")
            } else {
                binding.volumeText.alpha = 0.3f
                binding.volumeText.isEnabled = false
                binding.iconImage.visibility = View.VISIBLE
                binding.priceText.text = ": " + ((item as TradeRecordBean).tradeCurrency ?: "???")
            }

            if ((item as TradeRecordBean).status == 1 || (item as TradeRecordBean).status == 5 || (item as TradeRecordBean).status == 0 || (item as TradeRecordBean).status == 9) {
                binding.nameText.alpha = 1.0f
                binding.nameText.isEnabled = true
            } else {
                binding.nameText.alpha = 0.3f
                binding.nameText.isEnabled = false
            }
        }

        // Runs after both item branches, so user status 2 overrides them and dims both actions
        // whatever the item's status.
        if (TrsAccountStore.getUserStatus() == 2) {
            binding.nameText.alpha = 0.3f
            binding.nameText.isEnabled = false
            binding.volumeText.alpha = 0.3f
            binding.volumeText.isEnabled = false
        }

        // The 50 ms delay lets the views be measured before alignColumnWidths reads their widths.
        // o carries the popup into the companion function.
        val o = this
        binding.rootLayout.postDelayed({
            TradeDetailPopup.alignColumnWidths(o)
        }, 50L)

        // Attached on each bind and not in init, so these views only reach onClick after the first
        // bindData. A repeated call just sets the same listener again.
        binding.valueText.setOnClickListener(this)
        binding.volumeText.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.codeText.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
    }

    /**
     * Each item action calls dismiss(false) and then passes selectedItem. Nothing is sent if no item has
     * been bound. R.id.a5 only reports onDismiss.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.u7 -> {
                dismiss(false)
                selectedItem?.let { onCallback.onCancelOrder(it) }
            }
            R.id.j6 -> {
                dismiss(false)
                selectedItem?.let { onCallback.onCancelEntrust(it) }
            }
            R.id.K1 -> {
                dismiss(false)
                selectedItem?.let { onCallback.onModify(it) }
            }
            R.id.eo -> {
                dismiss(false)
                selectedItem?.let { onCallback.onRepeat(it) }
            }
            R.id.a5 -> onCallback.onDismiss()
        }
    }

    interface TradeDetailCallback<T> {
        fun onDismiss()
        fun onModify(item: T)
        fun onCancelEntrust(item: T)
        fun onCancelOrder(item: T)
        fun onRepeat(item: T)
    }
}
