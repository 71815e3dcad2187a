/*
 * Binds an order queue with two row types: type 1 rows show a broker id and name, and type 0 rows
 * show a price, quantity and level, with the price colored against a base price. The price scale
 * and base price are adapter state; setPriceBase changes them and sends payload 200 to every row,
 * whose partial bind reformats and recolors that row. Both bind paths format the same way, so
 * either one can draw a row.
 */
package adapter

import bean.ItemQueueBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class QueueAdapter(list: MutableList<ItemQueueBean>?) :
    BaseMultiItemQuickAdapter<ItemQueueBean, BaseViewHolder>(list) {

    /**
     * Decimal places used for prices; 0 until setPriceBase is called.
     */
    private var priceScale = 0
    /**
     * Reference price for coloring: higher prices get one color, lower prices another, and equal
     * prices a neutral one. It starts at 0.0, so before setPriceBase any positive price gets the
     * higher color.
     */
    private var basePrice = 0.0

    /**
     * Item types 0 and 1 map to separate layouts, so each ItemQueueBean must report one of these
     * two types.
     */
    init {
        addItemType(0, R.layout.f5)
        addItemType(1, R.layout.e5)
    }

    override fun convert(holder: BaseViewHolder, item: ItemQueueBean) {
        if (holder.itemViewType == 1) {
            holder.setText(R.id.T7, item.brokerId)
                .setText(R.id.Ob, if (!item.brokerName.isNullOrBlank()) item.brokerName else "-")
        } else {
            val tvPrice = holder.getView<DinTextView>(R.id.ae)
            tvPrice.text = StockUtils.formatDecimal(item.price, priceScale)
            when {
                item.price > basePrice -> {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                }

                item.price < basePrice -> {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                }

                else -> {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }
            // A null num is shown as 0.
            val numText = (item.num ?: 0).toString()
            holder.setText(
                R.id.tc,
                if (!numText.isBlank()) numText else "-"
            )
                .setText(R.id.hc, item.level.toString())
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemQueueBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            when (it) {
                // 200 is the payload that setPriceBase sends; this branch repeats the full binding
                // using the updated scale and base price.
                200 -> {
                    if (holder.itemViewType == 1) {
                        holder.setText(R.id.T7, item.brokerId)
                            .setText(
                                R.id.Ob,
                                if (item.brokerName.isNullOrBlank()) "-" else item.brokerName
                            )
                    } else {
                        when {
                            item.price > basePrice -> {
                                holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.q9))
                            }

                            item.price < basePrice -> {
                                holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.R8))
                            }

                            else -> {
                                holder.setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.Z8))
                            }
                        }
                        val numText = (item.num ?: 0).toString()
                        holder.setText(
                            R.id.ae, StockUtils.formatDecimal(item.price, priceScale)
                        ).setText(
                            R.id.tc, if (!numText.isBlank()) numText else "-"
                        )
                            .setText(R.id.hc, item.level.toString())
                    }
                }
            }
        }
    }

    fun setPriceBase(priceScale: Int, basePrice: Double) {
        // Unchanged scale and base price return early, so repeated calls with the same values
        // cause no redraw.
        if (this.priceScale == priceScale && this.basePrice == basePrice) return
        this.priceScale = priceScale
        this.basePrice = basePrice
        (0 until data.size).forEach {
            notifyItemChanged(it, 200)
        }
    }

}
