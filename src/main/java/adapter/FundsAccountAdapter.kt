/*
 * Binds one funds account row. It picks a background and a currency label from the currency code,
 * then fills three amount fields. The amounts show to two decimals when the item is selected and
 * are masked otherwise.
 */
package adapter

import android.view.View
import android.widget.TextView
import bean.FundsAccountBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class FundsAccountAdapter(data: MutableList<FundsAccountBean>?) :
    BaseQuickAdapter<FundsAccountBean, BaseViewHolder>(R.layout.C3, data) {

    override fun convert(holder: BaseViewHolder, item: FundsAccountBean) {
        val currencyLin: View = holder.getView(R.id.k1)
        val currencyTv: TextView = holder.getView(R.id.i1)
        val totalAssetTv: TextView = holder.getView(R.id.l1)
        val usableCashTv: TextView = holder.getView(R.id.h1)
        val freezeCashTv: TextView = holder.getView(R.id.j1)

        // Only CNH, CNY, HKD and USD change the row. A null or any other currency leaves the
        // background and the label untouched.
        item.currency?.let { currency ->
            when (currency) {
                "CNH", "CNY" -> {
                    currencyLin.setBackgroundResource(R.mipmap.P)
                    currencyTv.text = StockUtils.getStringRes(context, R.string.wm)
                }

                "HKD" -> {
                    currencyLin.setBackgroundResource(R.mipmap.e0)
                    currencyTv.text = StockUtils.getStringRes(context, R.string.g7)
                }

                "USD" -> {
                    currencyLin.setBackgroundResource(R.mipmap.t1)
                    currencyTv.text = StockUtils.getStringRes(context, R.string.yg)
                }
            }
        }
        // A null amount is shown as zero, so a null totalAsset is formatted from 0.0. When
        // isSelect is false, all three fields show the same four-asterisk mask.
        if (item.isSelect) {
            totalAssetTv.text = StockUtils.formatTwoDecimals(item.totalAsset ?: 0.0)
            usableCashTv.text = StockUtils.formatTwoDecimals(item.usableCash ?: 0.0)
            freezeCashTv.text = StockUtils.formatTwoDecimals(item.freezeCash ?: 0.0)
        } else {
            totalAssetTv.text = "****"
            usableCashTv.text = "****"
            freezeCashTv.text = "****"
        }
    }
}
