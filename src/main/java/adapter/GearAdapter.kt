/*
 * Lists gear rows of quantity and amount, coloring each row by whether the funds and ratio set
 * through setFundsAndRatio cover it. A row counts as covered when ratio is exactly 1.0 or funds
 * reach amount times (1 - ratio). Changing either value recolors every row through a payload bind
 * that leaves the texts alone.
 */
package adapter

import android.annotation.SuppressLint

import bean.GearBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

class GearAdapter(list:MutableList<GearBean>?) : BaseQuickAdapter<GearBean, BaseViewHolder>(R.layout.b4, list) {
    private var funds = 0.0
    private var ratio = 0.0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GearBean) {
        // Example: ratio 0.5 with amount 2000 needs funds of at least 1000 for W4; at the default
        // funds 0.0 and ratio 0.0 only amounts of zero or less get W4.
        if (ratio == 1.0 || (funds >= item.amount * (1.0 - ratio))) {
            holder.setTextColor(R.id.tc, StockUtils.getColorCompat(context, R.color.W4))
                .setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.W4))
        } else {
            holder.setTextColor(R.id.tc, StockUtils.getColorCompat(context, R.color.J4))
                .setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.J4))
        }
        holder.setText(
            R.id.tc,
            StockUtils.formatInteger(item.qty) + StockUtils.getStringRes(context, R.string.Z6)
        )
            .setText(R.id.ae, StockUtils.formatTwoDecimals(item.amount))
    }

    /**
     * Any payload, whatever its value, only reapplies the color rule.
     */
    override fun convert(holder: BaseViewHolder, item: GearBean, payloads: List<Any>) {
        if (ratio == 1.0 || (funds >= item.amount * (1.0 - ratio))) {
            holder.setTextColor(R.id.tc, StockUtils.getColorCompat(context, R.color.W4))
                .setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.W4))
        } else {
            holder.setTextColor(R.id.tc, StockUtils.getColorCompat(context, R.color.J4))
                .setTextColor(R.id.ae, StockUtils.getColorCompat(context, R.color.J4))
        }
    }

    fun setFundsAndRatio(funds: Double, ratio: Double) {
        // Skipping unchanged values avoids refreshing every row for nothing.
        if (this.funds == funds && this.ratio == ratio) return
        this.funds = funds
        this.ratio = ratio
        data.forEachIndexed { index, _ ->
            notifyItemChanged(index, 1)
        }
    }
}
