/*
 * Binds IPO entries into rows of a load-more list: market badge, name, symbol, price or price
 * range with currency, and listing date. Some decoration views are toggled by row position, and an
 * indicator is toggled by isSupportGrey.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import bean.IPOBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils
import views.PingTextView

/**
 * IPO 列表适配器
 */
class IpoAdapter4(list: MutableList<IPOBean>?) : BaseQuickAdapter<IPOBean, BaseViewHolder>(R.layout.item_ipo, list), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: IPOBean) {
        // The indicator's visibility is set explicitly in both branches below, so a recycled row
        // never keeps the previous item's state.
        val ptv = holder.getView<PingTextView>(R.id.ptvIpoNone)
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.llLogo_), item.market)
        // With equal min and max a single price is shown, otherwise "min~max"; for example 10.5
        // and 12.0 give "10.5~12.0" plus the currency. listingTime is in seconds.
        // llCapitalFlowLine and tvIpoLint stay visible only at position 0, and tvDis only on the
        // last row.
        holder
            .setText(R.id.tvName, StockUtils.getOrDefaultText(context, item.name ?: ""))
            .setText(R.id.tvSymbol, item.symbol ?: "")
            .setText(R.id.tvDiscussAmt, (if (item.minPrice == item.maxPrice) item.maxPrice.toString() else "${item.minPrice}~${item.maxPrice}") + " ${item.currency}")
            .setText(R.id.tvDiscussTime, DateUtils.formatLocal(item.listingTime * 1000L, "yyyy-MM-dd"))
            .setGone(R.id.llCapitalFlowLine, if(holder.layoutPosition!= 0) true else false)
            .setGone(R.id.tvIpoLint, if(holder.layoutPosition!= 0) true else false)
            .setGone(R.id.tvDis, if(holder.layoutPosition != data.size - 1) true else false)


        // 更新灰色IPO状态指示
        if (item.isSupportGrey) {
            ptv.visibility = View.VISIBLE
        } else {
            ptv.visibility = View.GONE
        }
    }
}
