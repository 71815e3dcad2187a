/*
 * Binds each account entry to a row of layout s3. The row's label joins the currency's display
 * name with string M1, and the item's isSelect flag picks both the label colour and whether view
 * q6 is shown.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.AccountSelectBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class AccountSelectAdapter3(list: MutableList<AccountSelectBean>?) :
    BaseQuickAdapter<AccountSelectBean, BaseViewHolder>(R.layout.s3, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AccountSelectBean) {
        item.let {
          val tvPlacement=  holder.getView<TextView>(R.id.Rj)
          tvPlacement.text=StockUtils.getCurrencyName(context,it.currency.toString())+StockUtils.getStringRes(context,R.string.M1)
            // Both branches set the colour and the visibility of q6, so a recycled row never keeps
            // the previous item's selected look.
            if(it.isSelect){
                tvPlacement.setTextColor(StockUtils.getColorCompat(context,R.color.V3))
                holder.setGone(R.id.q6,false)
            }else{
                tvPlacement.setTextColor(StockUtils.getColorCompat(context,R.color.y9))
                holder.setGone(R.id.q6,true)
            }
          }
    }
}
