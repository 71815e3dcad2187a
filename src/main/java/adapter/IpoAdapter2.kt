/*
 * Shows IPO rows with market badge, name, symbol, issue price and latest quoted price, coloring
 * the price against the issue price. The price text uses the quote's precision, or 3 when there is
 * no quote. Payload R.id.L0 only toggles the bottom view and payload 200 redraws name and price,
 * so callers can refresh quotes without a full rebind.
 */
package adapter

import android.widget.TextView

import bean.IPOBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

import views.DinTextView

class IpoAdapter2(list: MutableList<IPOBean>?) : BaseQuickAdapter<IPOBean, BaseViewHolder>(R.layout.i4, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IPOBean) {
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)

        val quote = item.quote
        val latestPrice = quote?.latestPrice ?: 0.0
        // A blank or null issue price compares as 0.0 while being shown as "--".
        val issuePriceStr = item.issuePrice?.takeIf { it.isNotBlank() } ?: "0.0"
        val issuePrice = issuePriceStr.toDouble()

        holder.setText(R.id.Ob, StockUtils.getOrDefaultText(
            context, quote?.name
        ))
            .setText(R.id.ji, item.symbol?.takeIf { it.isNotBlank() } ?: "--")
            .setText(R.id.b6, item.issuePrice?.takeIf { it.isNotBlank() } ?: "--")
            .setGone(R.id.Q9, holder.layoutPosition != 0)
            .setGone(R.id.qj, holder.layoutPosition != 0)
            .setGone(R.id.L0, !item.isShowBottom)

        val priceView = holder.getView<DinTextView>(R.id.Tn)
        priceView.text = StockUtils.formatOrDash(latestPrice, quote?.precision ?: 3)

        // Example: issue price "12.5" with latest 13.0 gives q9, 12.0 gives R8 and 12.5 gives w5;
        // without a quote latestPrice is 0.0 and the color is always w5.
        if (item.quote != null) {
            when {
                latestPrice > issuePrice -> priceView.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                latestPrice < issuePrice -> priceView.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                else -> priceView.setTextColor(StockUtils.getColor(context, R.color.w5))
            }
        } else {
            priceView.setTextColor(StockUtils.getColor(context, R.color.w5))
        }
    }

    override fun convert(holder: BaseViewHolder, item: IPOBean, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                R.id.L0 -> holder.setGone(R.id.L0, !item.isShowBottom)
                // 刷新名称与价格
                200 -> {
                    val quote = item.quote
                    val latestPrice = quote?.latestPrice ?: 0.0
                    val issuePriceStr = item.issuePrice?.takeIf { it.isNotBlank() } ?: "0.0"
                    val issuePrice = issuePriceStr.toDouble()

                    holder.setText(R.id.Ob, StockUtils.getOrDefaultText(
                        context, quote?.name ?: item.name ?: ""
                    ))

                    val priceView = holder.getView<DinTextView>(R.id.Tn)
                    priceView.text = StockUtils.formatOrDash(latestPrice, quote?.precision ?: 3)

                    if (item.quote != null) {
                        when {
                            latestPrice > issuePrice -> priceView.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            latestPrice < issuePrice -> priceView.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            else -> priceView.setTextColor(StockUtils.getColor(context, R.color.w5))
                        }
                    } else {
                        priceView.setTextColor(StockUtils.getColor(context, R.color.w5))
                    }
                }
            }
        }
    }
}
