/*
 * Binds one SimulatePositionBean per row of a position list (R.layout.w5): name, symbol, available
 * and total quantity, cost, market badge, latest price, a total P&L and a market value. The cost
 * arrives as a string and is parsed to a Double. Together with the latest price, it drives both
 * the totals and the colour choice. The price view and the R.id.dl view share a colour picked by
 * the sign of pnl, and the divider Q9 is hidden on every row except the last.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.SimulatePositionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class SimulatePositionAdapter(list: MutableList<SimulatePositionBean>?) :
    BaseQuickAdapter<SimulatePositionBean, BaseViewHolder>(R.layout.w5, list), LoadMoreModule {  //持仓列表的适配器
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SimulatePositionBean) {
        val costStr = item.costPrice ?: ""
        val costPriceValue = (costStr.ifBlank { "0.0" }).toDouble()
        holder.setText(R.id.Wk, StockUtils.getOrDefaultText(context, item.name ?: ""))
            .setText(R.id.ji, item.symbol ?: "")
            .setText(R.id.dk, StockUtils.formatNumber(item.ableNum ?: 0.0))
            .setText(R.id.tl, StockUtils.formatNumber(item.totalNum ?: 0.0))
            .setText(R.id.tk, (item.costPrice ?: "").ifBlank { "--" })
            .setGone(R.id.Q9, holder.layoutPosition != (data.lastIndex))   //设置分隔线是否显示

        val tvTag = holder.getView<TextView>(R.id.Aa)  //市场标签
        StockUtils.setMarketBadge(tvTag, item.market)

        val tvPrice = holder.getView<DinTextView>(R.id.cl)
        val tvMarketVal = holder.getView<DinTextView>(R.id.dl)
        val tvPnl = holder.getView<DinTextView>(R.id.Bl)

        val latest = item.latestPrice ?: 0.0
        // A null totalNum counts as 0. For example, 12.5 * 200 = 2500.0, and a result of 0 is
        // shown as "--" below.
        val marketVal = latest * (item.totalNum ?: 0.0)

        // A latest price of 0, or null, is treated as no quote and shown as "--".
        tvPrice.text = if (latest == 0.0) "--" else StockUtils.formatDecimal(latest, item.precision)

        // With no cost or no quote, the P&L is forced to 0. Otherwise (12.5 - 10) * 200 = 500.
        val totalPnl = if (costPriceValue == 0.0 || latest == 0.0) 0.0 else (latest - costPriceValue) * (item.totalNum ?: 0.0)
        // pnl only chooses the colour branch. With cost 10 and latest 12.5 it is 2.5 * 10 = 25,
        // which is positive, so the q9 branch runs. Its sign follows latest - cost as long as the
        // cost is positive.
        val pnl = if (costPriceValue == 0.0 || latest == 0.0) 0.0 else (latest - costPriceValue) * costPriceValue
        when {
            pnl > 0 -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                // R.id.dl (tvMarketVal) receives totalPnl and R.id.Bl (tvPnl) receives marketVal.
                // The three branches differ only in the colour they set.
                tvMarketVal.text = StockUtils.plusSign(totalPnl) + StockUtils.formatTwoDecimals(totalPnl)
                tvPnl.text = if (marketVal != 0.0) StockUtils.formatTwoDecimals(marketVal) else "--"
                tvMarketVal.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            }
            pnl < 0 -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                tvMarketVal.text = StockUtils.plusSign(totalPnl) + StockUtils.formatTwoDecimals(totalPnl)
                tvPnl.text = if (marketVal != 0.0) StockUtils.formatTwoDecimals(marketVal) else "--"
                tvMarketVal.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            }
            else -> {
                tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                tvMarketVal.text = StockUtils.plusSign(totalPnl) + StockUtils.formatTwoDecimals(totalPnl)
                tvPnl.text = if (marketVal != 0.0) StockUtils.formatTwoDecimals(marketVal) else "--"
                tvMarketVal.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            }
        }
    }
}
