/*
 * Binds StockBaseBean rows to a market badge, the quote's name through getOrDefaultText, and the
 * symbol. A partial update with payload 200 rewrites only the name.
 */
package adapter

import android.widget.TextView
import bean.StockBaseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class StockSymbolAdapter(list: MutableList<StockBaseBean>?) : BaseQuickAdapter<StockBaseBean, BaseViewHolder>(R.layout.j4, list) {
    override fun convert(holder: BaseViewHolder, item: StockBaseBean) {
        with(StockUtils) {
            setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)
            holder.setText(R.id.Ob, getOrDefaultText(context, item.quote?.name))
                .setText(R.id.ji, item.symbol)
        }
    }

    /**
     * Payloads other than 200 are ignored, so the badge and symbol stay as the full convert last
     * bound them.
     */
    override fun convert(holder: BaseViewHolder, item: StockBaseBean, payloads: List<Any>) {
        payloads.forEach { payload ->
            when (payload) {
                // 200: refresh the name
                200 -> {
                    with(StockUtils) {
                        holder.setText(R.id.Ob, getOrDefaultText(context, item.quote?.name))
                    }
                }
            }
        }
    }
}
