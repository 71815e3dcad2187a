/*
 * Shows a queue with two row types registered in init. Type 1 rows show a broker id and name, with
 * "-" for a blank name. Type 0 rows show a price, num and level, with the price coloured by
 * comparing it to basePrice. setPriceConfig stores precision and basePrice, then marks every row
 * with payload 200. The payload overload redraws those rows with the same binding as the full
 * convert. Until setPriceConfig is called, prices use precision 0 and are compared with 0.0.
 */
package adapter

import bean.ItemQueueBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class QueueAdapter2(data: MutableList<ItemQueueBean>?)
    : BaseMultiItemQuickAdapter<ItemQueueBean, BaseViewHolder>(data) {

    private var precision: Int = 0
    private var basePrice: Double = 0.00
    init {
        // Items must report itemType 0 or 1; no layout is registered for any other value.
        addItemType(0, R.layout.h5)
        addItemType(1, R.layout.g5)
    }

    override fun convert(holder: BaseViewHolder, item: ItemQueueBean) {
        if (holder.itemViewType == 1) {
            holder.setText(R.id.T7, item.brokerId)
                .setText(R.id.Ob, if (item.brokerName.isNullOrBlank()) "-" else item.brokerName)
        } else {
            // For example, with basePrice 10.0, a price of 10.5 gets q9, 9.8 gets R8 and 10.0 gets
            // Z8.
            if (item.price > basePrice) {
                holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.q9))
            } else if (item.price < basePrice) {
                holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.R8))
            } else {
                holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.Z8))
            }
            holder.setText(R.id.ae, StockUtils.formatDecimal(item.price,precision))
                .setText(R.id.tc, "${(item.num ?: 0).toString().takeIf { !it.isNullOrBlank() } ?: "-"}")
                .setText(R.id.hc, "${item.level}")
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemQueueBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads other than the Int 200 are skipped, so such refreshes change nothing here.
            if (it is Int && it == 200) {// 局部刷新当前行
                if (holder.itemViewType == 1) {
                    holder.setText(R.id.T7, item.brokerId)
                        .setText(R.id.Ob, if (item.brokerName.isNullOrBlank()) "-" else item.brokerName)
                } else {
                    if (item.price > basePrice) {
                        holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.q9))
                    } else if (item.price < basePrice) {
                        holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.R8))
                    } else {
                        holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.Z8))
                    }

                    holder.setText(R.id.ae, StockUtils.formatDecimal(item.price,precision))
                        .setText(R.id.tc, "${(item.num ?: 0).toString().takeIf { !it.isNullOrBlank() } ?: "-"}")
                        .setText(R.id.hc, "${item.level}")
                }
            }
        }
    }

    /**
     * Rows already on screen are redrawn through payload 200 with the new precision and colours.
     */
    fun setPriceConfig(precision: Int, basePrice: Double) {
        // Both fields are assigned before the rows are notified, so the redraws read the new
        // precision and base price.
        this.precision = precision
        this.basePrice = basePrice
        (0 until data.size).forEach {
            notifyItemChanged(it, 200)
        }
    }

}
