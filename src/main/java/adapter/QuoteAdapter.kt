/*
 * Binds each QuoteBean into an R.layout.k4 row showing the market badge, symbol, name, latest
 * price and percentage change. The price and change are coloured by the sign of gain.
 * LoadMoreModule lets the BaseQuickAdapter attach a load-more footer for paged lists.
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

class QuoteAdapter(data: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.k4, data), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {


        // 设置市场 Badge
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)
        holder.setText(R.id.ji, item.symbol)  // 股票代码

        // 获取视图实例，赋值
        val tvChange = holder.getView<DinTextView>(R.id.Vo)  // 涨跌百分比
        val tvPrice = holder.getView<DinTextView>(R.id.iq)   // 最新价格
        // A null name is passed as an empty string, so StockUtils.getOrDefaultText decides what
        // the row shows for it.
        holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.name ?: "")) // 股票名称

        // The price is formatted with the item's own precision rather than a fixed number of
        // decimals.
        tvPrice.setText(StockUtils.formatDecimal(item.latestPrice,item.precision))      // 最新价格
        // gain is treated as a fraction: for example, 0.0123 becomes 1.23 before formatPrice2. The
        // plusSign prefix goes in front and "%" is appended.
        tvChange.setText(
            StockUtils.plusSign(item.gain) + StockUtils.formatPrice2(item.gain * 100) + "%"
        )
        // Both views get a colour in each of the three branches, so a recycled row never keeps an
        // earlier quote's colour. A gain of exactly 0 uses R.color.Z8 through getColor instead of
        // getColorCompat.
        if (item.gain > 0) {
            // 涨
            tvChange.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
        } else if (item.gain < 0) {
            // 跌
            tvChange.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
        } else {
            // 平盘
            tvChange.setTextColor(StockUtils.getColor(context, R.color.Z8))
            tvPrice.setTextColor(StockUtils.getColor(context, R.color.Z8))
        }

    }
}
