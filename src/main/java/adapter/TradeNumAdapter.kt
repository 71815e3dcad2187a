/*
 * Labels each trade amount option by its type: 3 shows "1/2", 2 shows "1/3", 1 shows "1/4", and
 * any other type shows the Xh string resource.
 */
package adapter

import bean.TradeNumBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

class TradeNumAdapter(list:MutableList<TradeNumBean>?) : BaseQuickAdapter<TradeNumBean, BaseViewHolder>(R.layout.r3, list) {

    override fun convert(holder: BaseViewHolder, item: TradeNumBean) {
        when (item.type) {
            3 -> holder.setText(R.id.Sm, "1/2")
            2 -> holder.setText(R.id.Sm, "1/3")
            1 -> holder.setText(R.id.Sm, "1/4")
            else -> holder.setText(R.id.Sm, StockUtils.getStringRes(context, R.string.Xh))

        }
    }
}
