/*
 * Binds ActionBean rows into a load-more list: the full convert fills the market badge, name,
 * symbol and a type label whose text, background and text color are chosen from the item's type
 * string. The payload convert refreshes only the name, so a quote change can update a row without
 * rebinding the badge, symbol or type label.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import bean.ActionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class ActionAdapter(list: MutableList<ActionBean>?) : BaseQuickAdapter<ActionBean, BaseViewHolder>(R.layout.D5, list), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ActionBean) {
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)
        // Both convert overloads read the name from item.quote, so a row first bound while quote
        // is null gets its name once a later payload pass runs with quote set.
        holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name ?: ""))
            .setText(R.id.ji, item.symbol ?: "")
        // typeTv is a recycled view, and every branch below sets text, background and color
        // together, so no styling from a previously bound item stays on this row.
        val typeTv = holder.getView<TextView>(R.id.Sl)
        // Codes "3" and "4" use the same background and color as the fallback and differ from it
        // only in text; an unknown code such as "9" and a null type both end with string Vt and
        // drawable f1.
        item.type?.let {
            when (it) {
                "1" -> {
                    typeTv.text = StockUtils.getStringRes(context, R.string.ur)
                    typeTv.setBackgroundResource(R.drawable.e1)
                    typeTv.setTextColor(Color.parseColor("#EB5350"))
                }
                "2" -> {
                    typeTv.text = StockUtils.getStringRes(context, R.string.g6)
                    typeTv.setBackgroundResource(R.drawable.c1)
                    typeTv.setTextColor(Color.parseColor("#2EB85E"))
                }
                "3" -> {
                    typeTv.text = StockUtils.getStringRes(context, R.string.U2)
                    typeTv.setBackgroundResource(R.drawable.f1)
                    typeTv.setTextColor(Color.parseColor("#FF853D"))
                }
                "4" -> {
                    typeTv.text = StockUtils.getStringRes(context, R.string.C2)
                    typeTv.setBackgroundResource(R.drawable.f1)
                    typeTv.setTextColor(Color.parseColor("#FF853D"))
                }
                "5" -> {
                    typeTv.text = StockUtils.getStringRes(context, R.string.J8)
                    typeTv.setBackgroundResource(R.drawable.d1)
                    // Unlike the other branches, this color comes from a resource through
                    // getColorCompat rather than from a parsed literal.
                    typeTv.setTextColor(StockUtils.getColorCompat(context, R.color.V3))
                }
                else -> {
                    typeTv.text = StockUtils.getStringRes(context, R.string.Vt)
                    typeTv.setBackgroundResource(R.drawable.f1)
                    typeTv.setTextColor(Color.parseColor("#FF853D"))
                }
            }
        } ?: run {
            typeTv.text = StockUtils.getStringRes(context, R.string.Vt)
            typeTv.setBackgroundResource(R.drawable.f1)
            typeTv.setTextColor(Color.parseColor("#FF853D"))
        }
    }

    /**
     * Any payload value other than 200 is skipped, so such a partial bind leaves the row
     * unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: ActionBean, payloads: List<Any>) {
        for (payload in payloads) {
            // 200: quote update payload
            if (payload == 200) {
                holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name ?: ""))
            }
        }
    }
}
