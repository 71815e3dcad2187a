/*
 * Binds each QuoteBean to a quote-list row: market badge, symbol, name, latest price and
 * percentage change, with price and change coloured by the sign of gain. Implementing
 * LoadMoreModule lets BaseQuickAdapter attach its load-more module to this list.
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

/**
 * 行情列表 适配器
 */


class QuoteListAdapter : BaseQuickAdapter<QuoteBean, BaseViewHolder>, LoadMoreModule {

    constructor(data: MutableList<QuoteBean>?) : super(R.layout.j3, data)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {

        val tv_market = holder.getView<TextView>(R.id.Aa)
        StockUtils.setMarketBadge(tv_market, item.market)

        //设置标的代码
        holder.setText(R.id.ji, item.symbol)

        val tvGain = holder.getView<DinTextView>(R.id.Vo)
        // Price digits come from each item's own precision, not from a shared setting.
        val tvPrice = holder.getView<DinTextView>(R.id.iq)

        // A null name is passed to StockUtils.getOrDefaultText as an empty string.
        val name = item.name ?: "";

        holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context!!, name))
        //设置最新价
        tvPrice.text = StockUtils.formatDecimal(item.latestPrice, item.precision)
        //设置涨跌幅
        tvGain.text = (StockUtils.plusSign(item.gain)
                + StockUtils.formatPrice2((item.gain * 100)) + "%")


        // The change text is plusSign(gain), then formatPrice2(gain * 100), then "%", so 0.0123 is
        // formatted from 1.23. A NaN gain fails both comparisons and takes Z8.
        if (item.gain > 0) {//涨
            //更换文本颜色
            tvGain.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
        } else if (item.gain < 0) {//跌
            //更换文本颜色
            tvGain.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))

        } else {//无涨跌
            tvGain.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
            tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))

        }

    }
}
