/*
 * Binds warrant rows of layout L5 with paged loading and keeps their horizontally scrolling parts
 * in step. Each bind scrolls the row's V7 container to the stored scrollX and records that
 * container in scrollViews. Code holding the adapter can then scroll every recorded row itself and
 * call updateScrollX, so rows bound later start at the same offset. The rest of the bind fills the
 * badge, symbol, name, volume, amount, maturity, price and change, then fills four price views
 * according to securityType.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import bean.WarrantBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class WarrantAdapter(list: MutableList<WarrantBean>?) :
    BaseQuickAdapter<WarrantBean, BaseViewHolder>(R.layout.L5, list), LoadMoreModule {
    /**
     * The scroll container of every bound row is appended here once, a recycled view's rebind
     * adding nothing; nothing in this class removes entries.
     */
    val scrollViews=ArrayList<View>()
    /**
     * Horizontal offset applied to each newly bound row; it changes only through updateScrollX.
     */
    private var scrollX=0
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WarrantBean) {
        item.let {
            // 设置每次绑定数据时的滚动位置
            holder.getView<LinearLayout>(R.id.V7)?.let { linearLayout ->
                linearLayout.scrollTo(scrollX, 0)
                if (!scrollViews.contains(linearLayout)) scrollViews.add(linearLayout)
            }
            StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)//市场
            holder.setText(R.id.ji, it.symbol ?: "")

            holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, it.name ?: ""))
            // A null, blank or zero volume or amount shows "--" instead of a formatted zero; each
            // string is parsed twice, once for the test and once for formatting.
            holder.setText(R.id.l2,if(item.volume.orEmpty().ifBlank { "0.0" }.toDouble()==0.0)"--"
            else StockUtils.formatAmount(context,item.volume.orEmpty().ifBlank { "0.0" }.toDouble() ))
            holder.setText(R.id.h2,if(item.amount.orEmpty().ifBlank { "0.0" }.toDouble()==0.0)"--" else
                StockUtils.formatAmount(context,item.amount.orEmpty().ifBlank { "0.0" }.toDouble()))
            holder.setText(R.id.s4,item.maturityDate.orEmpty().ifBlank { "--" })

            val sp = holder.getView<DinTextView>(R.id.iq)//股价
            val sc = holder.getView<DinTextView>(R.id.Vo)//涨跌幅
            val scPrice = holder.getView<DinTextView>(R.id.Po)//涨跌

            sp.text=item.latestPrice.orEmpty().ifBlank { "--" }
            //涨跌幅、涨跌额
            val gain=item.gain.orEmpty().ifBlank { "0.0" }.toDouble()
            // Gain and chg both default to 0.0 when null or blank. Gain is a ratio shown times 100
            // with a %, and chg is shown as is. All three price views take their colour from the
            // sign of the gain alone, so chg never sets the colour.
            val chg=item.chg.orEmpty().ifBlank { "0.0" }.toDouble()
            sc.text = StockUtils.plusSign(gain) + StockUtils.formatPrice2(gain * 100) + "%"
            scPrice.text=StockUtils.plusSign(chg)+ StockUtils.formatPrice2(chg)
            if (gain> 0) {
                sp.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                sc.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                scPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            } else if (gain < 0) {
                sp.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                sc.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                scPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            } else {
                sp.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                sc.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                scPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            }
            //按证券类型显示对应的价格字段
            when (item.securityType){
                "11"->{
                    // Each known securityType sets all four of ai, jo, Og and fo, filling "--"
                    // where the type has no value, while any other type sets none of them. Type 11
                    // also shows "--" for a zero exercise price, and type 13 puts strikePrice2 in
                    // ai and strikePrice1 in jo.
                    holder.setText(R.id.ai,"--").setText(R.id.jo,"--").setText(R.id.Og,"--")
                        .setText(R.id.fo,if((item.exercisePrice.orEmpty().ifBlank { "0" }.toDouble())==0.0) "--" else item.exercisePrice)
                }
                "13"->{
                    holder.setText(R.id.Og,"--").setText(R.id.fo,"--")
                        .setText(R.id.ai,item.strikePrice2.orEmpty().ifBlank { "--" })
                        .setText(R.id.jo,item.strikePrice1.orEmpty().ifBlank { "--" })
                }
                "12"->{
                    holder.setText(R.id.fo,item.exercisePrice.orEmpty().ifBlank { "--" }).setText(R.id.ai,"--")
                        .setText(R.id.jo,"--")
                        .setText(R.id.Og,item.callPrice.orEmpty().ifBlank { "--" })
                }
            }

        }
    }

    //记录横向滚动位置，新绑定的行按此位置滚动
    fun updateScrollX(x: Int) {
        // Only stores the offset: rows already on screen are not moved here, and only rows bound
        // afterwards pick it up.
        scrollX = x
    }
}
