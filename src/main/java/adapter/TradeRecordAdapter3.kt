/*
 * Binds TradeRecordBean rows showing trade direction, market badge, name, symbol, price type,
 * quantity, deal price, and the deal time split into a date text and a time-of-day text.
 */
package adapter

import android.widget.TextView
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class TradeRecordAdapter3(list: MutableList<TradeRecordBean>?) : BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.P5, list), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {

        val directionTv = holder.getView<TextView>(R.id.Y5)
        // Only direction 1 gets string hg with color q9; every other value, including 0 or an
        // unexpected code, gets bf with R8.
        if (item.direction == 1){
            directionTv.text = StockUtils.getStringRes(context, R.string.hg)
            directionTv.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
        }else{
            directionTv.text = StockUtils.getStringRes(context, R.string.bf)
            directionTv.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
        }
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)
        // dealTime is multiplied by 1000 before formatting, so it is treated as seconds; for
        // example, 60 becomes 60000 milliseconds. Both date and time texts format that same
        // instant.
        holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.name ?: ""))
            .setText(R.id.ji, item.symbol
            ).setText(R.id.Tc, StockUtils.getTradeTypeName(context, item.priceType))
            .setText(R.id.tc, "" + StockUtils.formatInteger(item.tradeNum))
            .setText(R.id.ae, item.dealPrice)
            .setText(R.id.o2, DateUtils.formatLocal(item.dealTime * 1000, "yyyy-MM-dd"))
            .setText(R.id.p2, DateUtils.formatLocal(item.dealTime * 1000, "HH:mm:ss"))

    }
}
