/*
 * Binds quote rows of layout i5 with paged loading, showing the market badge, symbol, name, latest
 * price and one change column. The mType passed at construction decides what that column holds:
 * "3" shows turnover, and every other value shows the signed gain.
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

class QuoteAdapter3(list: MutableList<QuoteBean>?, private val mType: String) : BaseQuickAdapter<QuoteBean, BaseViewHolder>(
    R.layout.i5, list), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        item.let {
            StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)

            holder.setText(R.id.ji, it.symbol)

            val sc = holder.getView<DinTextView>(R.id.Vo)//涨跌
            val sp = holder.getView<DinTextView>(R.id.ae)//股价

            holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, it.name ?: ""))
            // The latest price is formatted with the item's own precision, so each quote can show
            // its own number of decimals.
            sp?.text = StockUtils.formatDecimal(item.latestPrice, item.precision)
            // In turnover mode the column keeps the neutral colour W4 and shows turnover times 100
            // with a %, so 0.05 is formatted from 5.0; only the price is coloured by the sign of
            // the gain.
            if (mType == "3") {//换手率
                sc?.setTextColor(StockUtils.getColorCompat(context, R.color.W4))
                sc?.text = StockUtils.formatPrice2(item.turnover * 100) + "%"
                if (item.gain > 0) {
                    sp?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.gain < 0) {
                    sp?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    sp?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            } else {
                // In gain mode the column and the price share one colour chosen by the sign of the
                // gain: q9 above zero, R8 below zero and Z8 at zero.
                sc?.text = StockUtils.plusSign(item.gain) + StockUtils.formatPrice2(item.gain * 100) + "%"

                if (item.gain > 0) {
                    sc?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    sp?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.gain < 0) {
                    sc?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    sp?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    sc?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    sp?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }
        }
    }
}
