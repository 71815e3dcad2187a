/*
 * Binds IPO rows for the subscription-deadline list: market badge, name, symbol, minimum
 * subscription amount with currency, and the later of the cash and finance end dates. The
 * IPODetail view is visible only on the last row.
 */
package adapter

import android.widget.TextView
import bean.IPOBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

/**
 * IPO 认购截止列表适配器
 */
class IpoDeadlineAdapter(list: MutableList<IPOBean>?) : BaseQuickAdapter<IPOBean, BaseViewHolder>(R.layout.item_ipo_deadline, list) {

    override fun convert(holder: BaseViewHolder, item: IPOBean) {
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.llLogo_), item.market)

        holder
            .setGone(R.id.IPODetail, holder.layoutPosition != data.size - 1)
        // 取现金认购与融资认购中较晚的截止时间
        val time = maxOf(item.cashEndTime, item.financeEndTime)
        // minAmount is a string; null or blank becomes 0.0 before formatting. The chosen time is
        // in seconds, so with cashEndTime 100 and financeEndTime 200 the date for 200 × 1000 ms is
        // shown.
        holder
            .setText(R.id.tvName, StockUtils.getOrDefaultText(context, item.name ?: "") )
            .setText(R.id.hkOfOfferingMy6, ": " + StockUtils.formatTwoDecimals(item.minAmount?.ifBlank { "0.0"}?.toDouble()?:0.0) + " ${item.currency}")
            .setText(R.id.tvSymbol, item.symbol ?: "")
            .setText(R.id.tvAmount2, ": " + DateUtils.formatLocal(time * 1000L, "yyyy-MM-dd"))
    }
}
