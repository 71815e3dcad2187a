/*
 * Binds quote rows through a data-binding holder with load-more paging: name, symbol, market
 * badge, then price, percentage gain and change, all three numbers colored by the sign of gain.
 */
package adapter

import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sylelix.mp.R
import com.sylelix.mp.databinding.QuoteItemBinding
import utils.StockUtils

class QuoteBindingAdapter(list: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseDataBindingHolder<QuoteItemBinding>>(R.layout.quote_item, list), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<QuoteItemBinding>, item: QuoteBean) {
        val binding = holder.dataBinding
        // When the holder has no binding, nothing is set for this item.
        binding?.let {
            binding.stockName.text = StockUtils.getOrDefaultText(context, item.name ?: "")
            binding.stockCode.text = item.symbol
            // The badge is found through holder.getView by ID rather than through the binding.
            StockUtils.setMarketBadge(holder.getView(R.id.tv_market), item.market)
            // stockDiff is tinted by gain rather than by chg, so its color always matches the
            // percentage.
            if (item.gain > 0) {
                binding.stockPrice.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
                binding.stockPer.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
                binding.stockDiff.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
            } else if (item.gain < 0) {
                binding.stockPrice.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
                binding.stockPer.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
                binding.stockDiff.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
            } else {
                binding.stockPrice.setTextColor(StockUtils.getColorCompat(context, R.color.color_flat))
                binding.stockPer.setTextColor(StockUtils.getColorCompat(context, R.color.color_flat))
                binding.stockDiff.setTextColor(StockUtils.getColorCompat(context, R.color.color_flat))
            }
            binding.stockPrice.text = StockUtils.formatDecimal(item.latestPrice, item.precision)
            // Gain is scaled by 100 for the percent text, so 0.05 passes 5.0 to formatPrice2,
            // while chg is formatted with the item's price precision.
            binding.stockPer.text = StockUtils.plusSign(item.gain) + StockUtils.formatPrice2(item.gain * 100) + "%"
            binding.stockDiff.text = StockUtils.plusSign(item.chg) + StockUtils.formatDecimal(item.chg, item.precision)
        }
    }
}
