/*
 * Binds stock quote rows whose wide columns scroll horizontally together: each row's container is
 * recorded in scrollViews and placed at the shared scrollX offset when it binds. Price, change,
 * volume, amount, turnover and market value are formatted per row, and the price, gain and change
 * are colored by the sign of the gain.
 */
package adapter

import android.view.View
import android.widget.LinearLayout
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class QuoteListAdapter2(list: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.R5, list), LoadMoreModule {
    /**
     * Holds each row container once; views are added on bind and never removed here, so a reused
     * container stays listed only once.
     */
    val scrollViews = ArrayList<View>()
    /**
     * Public, so the shared offset can be set from outside; each row scrolls to it when it binds.
     */
    var scrollX = 0
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        val mLlItemQuote = holder.getView<LinearLayout>(R.id.V7)
        mLlItemQuote.scrollTo(scrollX, 0)
        if (!scrollViews.contains(mLlItemQuote)) scrollViews.add(mLlItemQuote)
        StockUtils.setMarketBadge(holder.getView(R.id.Aa), item.market)
        // Gain and turnover are fractions shown as percents, so a gain of 0.034 is formatted as
        // 3.4 with its sign in front and % after it.
        holder.setText(R.id.ji, item.symbol)
            .setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.name ?: ""))
            .setText(R.id.ae, StockUtils.formatDecimal(item.latestPrice, item.precision))
            .setText(R.id.c6, StockUtils.plusSign(item.gain) + StockUtils.formatPrice2(item.gain * 100) + "%")
            .setText(R.id.W1, StockUtils.plusSign(item.chg) + StockUtils.formatDecimal(item.chg, item.precision))
            .setText(R.id.an, StockUtils.formatSignedAmount(context, item.volume, item.market))
            .setText(R.id.y, StockUtils.formatAmount(context, item.amount))
            .setText(R.id.A7, StockUtils.formatPrice2(item.turnover * 100) + "%")
            .setText(R.id.Yp, StockUtils.formatAmount(context, item.marketValue))
        // Zero gain uses getColor rather than the compat lookup used for the signed cases.
        if (item.gain > 0) {
            holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.q9))
            holder.setTextColor(R.id.c6, StockUtils.getColorCompat(context, R.color.q9))
            holder.setTextColor(R.id.W1, StockUtils.getColorCompat(context, R.color.q9))
        } else if (item.gain < 0) {
            holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.R8))
            holder.setTextColor(R.id.c6, StockUtils.getColorCompat(context, R.color.R8))
            holder.setTextColor(R.id.W1, StockUtils.getColorCompat(context, R.color.R8))
        } else {
            holder.setTextColor(R.id.ae, StockUtils.getColor(context, R.color.W4))
            holder.setTextColor(R.id.c6, StockUtils.getColor(context, R.color.W4))
            holder.setTextColor(R.id.W1, StockUtils.getColor(context, R.color.W4))
        }

    }
}
