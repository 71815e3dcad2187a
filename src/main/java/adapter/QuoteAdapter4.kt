/*
 * Binds quote rows with load-more paging, showing the market badge, name, symbol, latest price and
 * percentage gain, then tints price and gain alike by the sign of gain.
 */
package adapter

import android.widget.TextView
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class QuoteAdapter4(list: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.item_quote, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        StockUtils.setMarketBadge(holder.getView(R.id.tv_market), item.market)
        // A null name or symbol becomes empty text, and the price uses the item's own precision.
        // Gain is scaled by 100 before formatting, so 0.0123 is formatted as 1.23, with the
        // plusSign prefix in front and a percent sign after.
        holder.setText(R.id.tv_name, StockUtils.getOrDefaultText(context, item.name ?: ""))
            .setText(R.id.tv_symbol, item.symbol ?: "")
            .setText(R.id.tv_price, StockUtils.formatDecimal(item.latestPrice, item.precision))
            .setText(R.id.tv_gain, StockUtils.plusSign(item.gain) + StockUtils.formatPrice2(item.gain * 100) + "%")

        val textGain = holder.getView<TextView>(R.id.tv_gain)
        val textPrice = holder.getView<TextView>(R.id.tv_price)
        if (item.gain > 0) {
            textGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
            textPrice.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
        } else if (item.gain < 0) {
            textGain.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
            textPrice.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
        } else {
            // A zero gain takes the flat color through getColor, not through getColorCompat as the
            // other two branches do.
            textGain.setTextColor(StockUtils.getColor(context, R.color.color_flat))
            textPrice.setTextColor(StockUtils.getColor(context, R.color.color_flat))
        }
    }

}
