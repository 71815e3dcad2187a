/*
 * Binds a row for a plate: its name and gain, plus a leading entry, leadUp, with that entry's
 * name, price and gain. Colours follow the sign of each gain. For the plate gain and for leadUp's
 * gain and price, positive uses R.color.q9, negative uses R.color.R8 and zero uses R.color.Z8.
 * Missing values fall back to an empty name, a price of "0.0", precision 2 and a gain of 0.0.
 */
package adapter

import android.annotation.SuppressLint
import bean.PlateNameBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class PlateNameAdapter(list: MutableList<PlateNameBean>?) : BaseQuickAdapter<PlateNameBean, BaseViewHolder>(R.layout.l4, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateNameBean) {
        holder.setText(R.id.Ub, StockUtils.getOrDefaultText(context, item.name?: ""))
            .setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.leadUp?.name?:""))
            .setText(R.id.gq, StockUtils.formatString(item.leadUp?.latestPrice?:"0.0", item.leadUp?.precision?: 2))
            .setText(R.id.zo, StockUtils.plusSign(item.leadUp?.gain?:0.0) + StockUtils.formatPrice2((item.leadUp?.gain?:0.0) * 100) + "%")
        var tvGain = holder.getView<DinTextView>(R.id.H7)
        var gain = item.gain?:0.0
        tvGain.text = StockUtils.plusSign(gain) + StockUtils.formatPrice2(gain * 100) + "%"
        // A null plate gain becomes 0.0, so it gets the Z8 colour.
        if (gain > 0)  tvGain.setTextColor(
            StockUtils.getColorCompat(context, R.color.q9)
        ) else if (gain < 0) tvGain.setTextColor(
            StockUtils.getColorCompat(context, R.color.R8)
        ) else tvGain.setTextColor(
            StockUtils.getColorCompat(context, R.color.Z8)
        )

        // When leadUp is null its gain defaults to 0.0, which colours both its gain and price with
        // Z8.
        if (item.leadUp?.gain?:0.0 > 0){
            holder.setTextColor(R.id.zo, StockUtils.getColorCompat(context, R.color.q9))
            holder.setTextColor(R.id.gq, StockUtils.getColorCompat(context, R.color.q9))
        }else if (item.leadUp?.gain?:0.0 < 0){
            holder.setTextColor(R.id.zo, StockUtils.getColorCompat(context, R.color.R8))
            holder.setTextColor(R.id.gq, StockUtils.getColorCompat(context, R.color.R8))
        }else {
            holder.setTextColor(R.id.zo, StockUtils.getColorCompat(context, R.color.Z8))
            holder.setTextColor(R.id.gq, StockUtils.getColorCompat(context, R.color.Z8))
        }


    }

}
