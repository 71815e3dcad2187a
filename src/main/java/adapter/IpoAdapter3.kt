/*
 * Binds IPO entries to rows of layout y5 and supports paged loading through LoadMoreModule. For
 * each item it sets the market badge, an optional financing-multiple label, name, symbol, price or
 * price range, minimum amount and a deadline date, then derives the state of the subscription view
 * Qh. The deadline is the later of the cash and finance end times. Comparing it with the current
 * clock chooses between the open states, driven by isSubscribe, and the closed states, driven by
 * greyFlag. Qh is set twice per bind, and the values of the second block are the ones left on
 * screen.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import bean.IPOBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils
import kotlin.math.max

class IpoAdapter3(list: MutableList<IPOBean>?) :
    BaseQuickAdapter<IPOBean, BaseViewHolder>(R.layout.y5, list), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: IPOBean){

        item.let {
            StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa),it.market)

            holder.getView<TextView>(R.id.Wf)?.let {t->

                if(it.isSupportFinance){
                    // The label is shown only when financing is supported. A non-numeric multiple
                    // leaves it blank, and a multiple of 0.0 is shown as ∞ instead of a number:
                    // "0" gives ∞, while "5" passes 5.0 to formatAmount.
                    if(StockUtils.isNumeric(it.maxFinanceMultiple)){
                        val multiple=(it.maxFinanceMultiple?:"0.0").toDouble()
                        t.text=StockUtils.getStringFormat(context,R.string.BA,
                            if(multiple==0.0)"∞" else StockUtils.formatAmount(context,multiple))

                    }else{
                        t.text=""

                    }
                    t.visibility=View.VISIBLE
                }else{
                    t.visibility=View.GONE
                }
            }
            // End times are seconds, hence each *1000 below; taking the max keeps the row open
            // until both the cash and the finance windows have passed.
            val time=max(item.cashEndTime,item.financeEndTime)
            holder.setText(R.id.Ob,StockUtils.getOrDefaultText(context,it.name ?: ""))
            .setText(R.id.ji,it.symbol ?: "").setText(R.id.H8,if(item.minPrice==item.maxPrice) item.maxPrice
            else item.minPrice+"~"+item.maxPrice)
                .setText(R.id.we,StockUtils.formatTwoDecimals(item.minAmount.orEmpty().ifBlank { "0.0" }.toDouble()))
                .setText(R.id.g9,DateUtils.formatLocal(time*1000,"yyyy-MM-dd"))
                .setGone(R.id.Q9,false)
            val tvSubscriptionStatus=holder.getView<TextView>(R.id.Qh)
            if (time*1000 > System.currentTimeMillis()) {
                if(item.isSubscribe){
                    tvSubscriptionStatus?.text= StockUtils.getStringRes(context, R.string.iy)
                    tvSubscriptionStatus.setBackgroundResource(R.drawable.z3)
                }else{
                    tvSubscriptionStatus?.text= StockUtils.getStringRes(context, R.string.Nl)
                    tvSubscriptionStatus.setBackgroundResource(R.drawable.I2)
                }
            }else{
                tvSubscriptionStatus.setBackgroundResource(R.drawable.z3)
                tvSubscriptionStatus?.text= StockUtils.getStringRes(context, R.string.Ul)
                tvSubscriptionStatus.isEnabled=false
            }
            tvSubscriptionStatus?.let {
                if (time*1000> System.currentTimeMillis()) {
                    if (item.isSubscribe) {//认购中
                        it.isEnabled = false
                        it.text = StockUtils.getStringRes(context, R.string.iy)//已订阅
                        it.setBackgroundResource(R.drawable.h0)
                        it.setTextColor(StockUtils.getColorCompat(context, R.color.V3))
                    } else {
                        it.isEnabled = true
                        it.text = StockUtils.getStringRes(context, R.string.Nl)
                        it.setTextColor(StockUtils.getColor(context, R.color.o9))
                        it.background = StockUtils.getDrawable2(context, R.drawable.y2)
                    }
                }else{
                    // A null greyFlag defaults to 3, so only an explicit 2 keeps Qh enabled after
                    // the deadline with text P; every other value gives the disabled Ul state.
                    if((item.greyFlag?:3)==2){
                        it.isEnabled=true
                        it.text = StockUtils.getStringRes(context, R.string.P)
                        it.setTextColor(StockUtils.getColor(context,R.color.o9))
                        it.background=StockUtils.getDrawable2(context,R.drawable.y2)

                    }else{//已完结
                        it.isEnabled=false
                        it.text = StockUtils.getStringRes(context, R.string.Ul)
                        it.setTextColor(StockUtils.getColorCompat(context,R.color.V4))
                        it.background=StockUtils.getDrawable2(context,R.drawable.n4)
                    }
                }

            }
        }
    }

}
