/*
 * Binds each SimulateEntrustBean into an R.layout.x5 row with name, symbol, trade price, dealt and
 * traded quantities, a localized status and a direction label. Status names come from the trade
 * status list in AppConfig basic data, matched on value and translated by the current
 * LanguageConfig language. LoadMoreModule allows a load-more footer for paged entrust lists.
 */
package adapter

import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.SimulateEntrustBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class SimulateEntrustAdapter(data: MutableList<SimulateEntrustBean>?) : BaseQuickAdapter<SimulateEntrustBean, BaseViewHolder>(R.layout.x5, data),
    LoadMoreModule {


    //获取状态字段列表
    private var statusItems = AppConfig.getBasicData()?.order?.trade?.status ?: listOf()

    override fun convert(holder: BaseViewHolder, item: SimulateEntrustBean) {

        holder.setText(R.id.Wk, StockUtils.getOrDefaultText(context, item.name ?: ""))
            .setText(R.id.ji, item.symbol?: "")
            .setText(R.id.vl,(item.tradePrice?: "").ifBlank { "--" })
            .setText(R.id.xk,StockUtils.formatNumber(item.dealNum))
            .setText(R.id.ul,StockUtils.formatNumber(item.tradeNum))
            .setGone(R.id.Q9, holder.layoutPosition != data.lastIndex)

        // Stays empty when the list is empty or no value matches, so the status view is blanked
        // rather than keeping a recycled value.
        var statusName = ""
        if (statusItems.isNotEmpty()){
            for (i in statusItems.indices){
                if (item.status == statusItems[i].value){
                    // "tc" picks trans.tc, "en" picks trans.en, and any other language picks
                    // zh_CN. A missing translation yields an empty string.
                    statusName = when(LanguageConfig.getLanguage()) {
                        "tc" -> statusItems[i].trans?.tc?:""
                        "en" -> statusItems[i].trans?.en?:""
                        else -> statusItems[i].trans?.zh_CN?:""
                    }
                    // The first entry with a matching value wins when values repeat.
                    break
                }
            }
        }
        val enDisplay: TextView = holder.getView(R.id.ml)
        val typeDisplay: TextView = holder.getView(R.id.yk)
        enDisplay.setText(statusName)


        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)
        // Direction 1 shows R.string.hg in q9; any other direction, including 0 or unknown values,
        // shows R.string.bf in R8.
        if (item.direction == 1) {
            typeDisplay.setText(StockUtils.getStringRes(context, R.string.hg))
            typeDisplay.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
        } else {
            typeDisplay.setText(StockUtils.getStringRes(context, R.string.bf))
            typeDisplay.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
        }
    }


}
