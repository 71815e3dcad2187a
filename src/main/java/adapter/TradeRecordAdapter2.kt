/*
 * Binds executed-trade records into rows of a load-more list: market badge, a buy or sell label
 * colored by direction, name, symbol, trade price, order type, cumulative and per-fill quantities,
 * and whether the order came from the system or from the user.
 */
package adapter

import android.widget.TextView
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

/**
 * 成交记录适配器
 */
class TradeRecordAdapter2(list: MutableList<TradeRecordBean>?) : BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.item_trade_record, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.llLogo_), item.market)
        // Only direction 1 counts as buy and gets the rise color; any other value, including 0 or
        // unknown codes, is shown as sell in the fall color. Both branches set text and color, so
        // a recycled row is fully overwritten.
        if (item.direction == 1) holder.setText(R.id.tvTradeRecordBuy, StockUtils.getStringRes(context,R.string.trade_direction_buy)).setTextColor(R.id.tvTradeRecordBuy,  StockUtils.getColorCompat(context,R.color.color_rise))
        else holder.setText(R.id.tvTradeRecordBuy, StockUtils.getStringRes(context,R.string.trade_direction_sell)).setTextColor(R.id.tvTradeRecordBuy,  StockUtils.getColorCompat(context,R.color.color_fall))
        // A null name is passed as an empty string to getOrDefaultText. dealNum fills the
        // cumulative quantity and tradeNum the quantity of this fill. isSys equal to 1 shows the
        // system source, and every other value shows the user source.
        holder
            .setText(R.id.tvName, StockUtils.getOrDefaultText(context, item.name ?: ""))
            .setText(R.id.tvSymbol, item.symbol)
            .setText(R.id.tvOrderPriceAmount, item.tradePrice) // 成交价格
            .setText(R.id.tvTradeTypeName, StockUtils.getTradeTypeName(context, item.priceType)) // 交易类型
            .setText(R.id.tvCumulativeFilledQuantity, StockUtils.formatInteger(item.dealNum)) // 累计成交数量
            .setText(R.id.tvFilledQuantity, StockUtils.formatInteger(item.tradeNum)) // 成交数量
            .setText(R.id.tvTradeRecordSys, if (item.isSys == 1) StockUtils.getStringRes(context,R.string.order_source_system)else StockUtils.getStringRes(context,R.string.order_source_user)) // 系统
    }
}
