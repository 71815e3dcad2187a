/*
 * Binds MXBean trade rows (R.layout.O3) showing direction, price, time and volume. Price digits
 * follow precision, and the price colour compares tradePrice with prevClose. Both values are set
 * by setPrevCloseAndPrecision, which then sends a payload for every row so the payload convert
 * redraws only the price. The volume view's width is measured once from the first bound row's
 * price and reused for all later rows. Times are shown in New York time for market "US" and in
 * Shanghai time otherwise.
 */
package adapter

import android.widget.LinearLayout
import android.widget.TextView
import bean.MXBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils
import views.DinTextView
import kotlin.math.floor

/**Mx接口成交数据 */
class MxAdapter(list: MutableList<MXBean>?, private val market: String) :
    BaseQuickAdapter<MXBean, BaseViewHolder>(R.layout.O3, list), LoadMoreModule{

    /**
     * Stays 0.0 until setPrevCloseAndPrecision runs, so before that any positive price takes the
     * q9 colour.
     */
    private var prevClose: Double = 0.0
    private var precision: Int = 2
    /**
     * 0 means not measured yet. convert sets it once, and the value is kept from then on.
     */
    private var priceWidth = 0
    /**
     * Holds the height of the first bound row view and is public for callers to read. If that view
     * has not been laid out yet its height is 0, and the next bind tries again.
     */
    var itemHeight = 0

    /**
     * Picks a pixel size from the chart library's dimen resources by the length of the string
     * formatDecimal gives at the current precision. getDimension's float is cut to an Int by
     * toInt.
     */
    private fun calcPriceWidth(text: Double): Int {
        val measureText = StockUtils.formatDecimal(text, precision)
        // Longer formatted prices get a wider dimen: over 9 chars large, 8–9 medium, 6–7 small, 5 or
        // fewer min.
        val size = when {  //占用尺寸大小
            measureText.length > 9-> {
                context.resources.getDimension(com.github.chart.R.dimen.chart_price_width_large)
            }
            measureText.length in 8..9 -> {
                context.resources.getDimension(com.github.chart.R.dimen.chart_price_width_medium)
            }
            measureText.length in 6..7 -> {
                context.resources.getDimension(com.github.chart.R.dimen.chart_price_width_small)
            }
            else -> {
                context.resources.getDimension(com.github.chart.R.dimen.chart_price_width_min)
            }
        }
        return size.toInt()
    }

    override fun convert(holder: BaseViewHolder, item: MXBean) {
        if (itemHeight == 0) itemHeight = holder.itemView.height //记录条目高度
        // A trade time of 0 is replaced on the bean itself with the current epoch seconds. The row
        // then shows the time of its first bind and keeps it on later rebinds.
        if (item.tradeTime == 0L)  {
            item.tradeTime = System.currentTimeMillis() / 1000
        }
        //成交量
        val tvLVolume = holder.getView<DinTextView>(R.id.Wj)

        // Only the first bound item's price decides the width. Later calls to
        // setPrevCloseAndPrecision do not measure it again.
        if (priceWidth == 0) priceWidth = calcPriceWidth(item.tradePrice)

        // The cast needs the volume view's parent to be a LinearLayout. Any other parent type
        // makes it throw ClassCastException.
        val lp = tvLVolume.layoutParams as LinearLayout.LayoutParams
        lp.width = priceWidth
        tvLVolume.layoutParams = lp

        //方向
        val tvMiddleDir = holder.getView<TextView>(R.id.m4)
        // A null or blank direction shows a single space rather than empty text.
        tvMiddleDir.text = if (item.direction.isNullOrBlank()) " " else item.direction
        when (item.direction) {
            "S" -> tvMiddleDir.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            "B" -> tvMiddleDir.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            else -> tvMiddleDir.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
        }
        //成交价格
        val tvPrice = holder.getView<DinTextView>(R.id.Uj)
        tvPrice.text = StockUtils.formatDecimal(item.tradePrice, precision)
        when {
            item.tradePrice > prevClose -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            }
            item.tradePrice < prevClose -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            }
            else -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            }
        }
        //成交时间
        if("US" == market){
            // tradeTime holds seconds, as the currentTimeMillis / 1000 fill above shows, so it is
            // multiplied by 1000 before formatting.
            holder.setText(R.id.Sj, DateUtils.formatInNewYork(item.tradeTime * 1000L, "HH:mm"))
        }else{
            holder.setText(R.id.Sj, DateUtils.formatInShanghai(item.tradeTime * 1000L, "HH:mm"))
        }


        //成交量，SSE/SZSE 除以 100
        if(market == "SSE" || market == "SZSE") tvLVolume.text = StockUtils.formatAmount(context, floor(item.tradeVolume.div(100)))
        else tvLVolume.text = StockUtils.formatAmount(context, item.tradeVolume)

    }

    /**
     * The payload contents are not checked. Any partial update redraws only the price text and
     * colour, which is all the R.id.Uj payload from setPrevCloseAndPrecision needs.
     */
    override fun convert(holder: BaseViewHolder, item: MXBean, payloads: List<Any>) {
        val tvPrice = holder.getView<DinTextView>(R.id.Uj)
        tvPrice.text = StockUtils.formatDecimal(item.tradePrice, precision)
        when {
            item.tradePrice > prevClose -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            }
            item.tradePrice < prevClose -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            }
            else -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            }
        }
    }

    fun setPrevCloseAndPrecision(prevClose: Double, precision: Int) {
        // Rows are notified only when a value actually changes, so repeated identical calls cause
        // no refresh.
        if (this.prevClose != prevClose || this.precision != precision) {
            this.prevClose = prevClose
            this.precision = precision
            for (i in 0 until data.size) {
                // Passing a payload makes the adapter send each row to the payload convert instead
                // of a full rebind.
                notifyItemChanged(i, R.id.Uj)
            }
        }
    }
}
