/*
 * Binds a quote row: a market badge, name, symbol, the latest price formatted to the item's own
 * precision, and the gain as a signed percentage. Price and gain share one colour chosen by the
 * gain's sign: q9 above zero, R8 below and Z8 at zero. LoadMoreModule adds paging support from the
 * adapter library.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class QuoteAdapter2(data: MutableList<QuoteBean>?) : BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.Z4, data) , LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)
        val tvPrice = holder.getView<DinTextView>(R.id.cl)
        val tvGain = holder.getView<DinTextView>(R.id.Ek)

        holder
            .setText(R.id.Wk, StockUtils.getOrDefaultText(context, item.name?: ""))
            .setText(R.id.ji, item.symbol)

        tvPrice.text = StockUtils.formatDecimal((item.latestPrice ),item.precision)
        // Gain is a fraction scaled by 100, so 0.015 is passed to formatTwoDecimals as 1.5; a null
        // gain is treated as 0.0 and gets the Z8 colour.
        tvGain.text = StockUtils.plusSign(item.gain?:0.0) + StockUtils.formatTwoDecimals(((item.gain?:0.0) * 100)) + "%"
        if ((item.gain?:0.0) > 0) {
            tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
        } else if ((item.gain?:0.0) < 0) {
            tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
        } else {
            tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            tvGain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
        }
    }
}
