/*
 * Binds sector rows showing the lead-up name, the sector name and a gain percentage colored by its
 * sign, with dashes when no quote is present. A partial-update path refreshes only the sector name
 * when the payload is R.id.Ob.
 */
package adapter

import bean.PlateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class PlateQuoteAdapter(list: MutableList<PlateBean>?) :
    BaseQuickAdapter<PlateBean, BaseViewHolder>(R.layout.X4, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PlateBean) {
        val plateDetail = item.plateQuote
        if (plateDetail != null) {
            // A null gain counts as 0. The fraction is scaled to percent, so 0.02 is formatted as
            // 2 and followed by %.
            val raw = plateDetail.gain ?: 0.0
            val bullApply = holder.setText(
                R.id.Pb,
                StockUtils.getOrDefaultText(context, plateDetail.leadUp?.name ?: "")
            ).setText(
                R.id.Ob,
                StockUtils.getOrDefaultText(context, plateDetail.name)
            ).setText(
                R.id.Vo,
                StockUtils.plusSign(raw) + StockUtils.formatPrice2(raw * 100) + "%"
            )
            // Positive and negative gains use the compat color lookup, while zero uses getColor,
            // the same lookup as the no-quote branch.
            when {
                raw > 0 -> bullApply.setTextColor(
                    R.id.Vo,
                    StockUtils.getColorCompat(context, R.color.q9)
                )

                raw < 0 -> bullApply.setTextColor(
                    R.id.Vo,
                    StockUtils.getColorCompat(context, R.color.R8)
                )

                else -> bullApply.setTextColor(R.id.Vo, StockUtils.getColor(context, R.color.Z8))
            }
        } else {
            holder.setText(R.id.Pb, "--")
                .setText(R.id.Ob, "--")
                .setText(R.id.Vo, "--")
                .setTextColor(R.id.Vo, StockUtils.getColor(context, R.color.Z8))
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PlateBean,
        payloads: List<Any>
    ) {
        // Only an R.id.Ob payload does anything here; any other payload value leaves the row as it
        // was.
        payloads.forEach {
            when (it) {
                R.id.Ob -> {
                    holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.plateQuote?.name ?: ""))
                }
            }
        }
    }

}
