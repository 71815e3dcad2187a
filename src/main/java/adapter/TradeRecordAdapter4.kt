/*
 * Binds TradeRecordBean rows (R.layout.x5): security name, symbol, trade price, dealt and traded
 * quantities, an optional currency, a market badge, a localized status label and a direction
 * label. Status labels come from the order-trade status list in AppConfig's basic data, which is
 * fetched once when the adapter is built and matched against each row by value. showFlag decides
 * whether the currency view is shown. The payload convert is the partial path and, for payload
 * 200, refreshes only the name.
 */
package adapter

import android.view.View
import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.ConfigItemBean
import bean.EnumConfigBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class TradeRecordAdapter4(
    list: MutableList<TradeRecordBean>?,
): BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(
    R.layout.x5, list
), LoadMoreModule {

    /**
     * 1 shows the currency view and any other value hides it. It is read at bind time, so a change
     * shows only on rows bound afterwards.
     */
    var showFlag: Int = 0
    private val statusItems: List<ConfigItemBean<Int>>

    init {
        val bean: EnumConfigBean? = AppConfig.getBasicData()
        // If the basic data or any step of the path is null, the list is empty, and every status
        // text stays empty.
        statusItems = bean?.order?.trade?.status ?: mutableListOf()
    }

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        // The name prefers securityInfo over quote. When both are null, getOrDefaultText receives
        // null.
        holder.setText(R.id.Wk, StockUtils.getOrDefaultText(context, item.securityInfo?.name ?: item.quote?.name))
            .setText(R.id.ji, item.symbol ?: "")
            .setText(R.id.vl, (item.tradePrice ?: "").ifBlank { "--" })
            .setText(R.id.xk, StockUtils.formatNumber(item.dealNum ?: 0.0))
            .setText(R.id.ul, StockUtils.formatNumber(item.tradeNum ?: 0.0))
            .setGone(R.id.Q9, holder.layoutPosition != (data.lastIndex))

        val textCurrency = holder.getView<TextView>(R.id.i3)
        textCurrency.text = item.tradeCurrency?:"--"
        if(showFlag == 1){
            textCurrency.visibility = View.VISIBLE
        } else {
            textCurrency.visibility = View.GONE
        }
        var statustext:String? = ""

        // The first config entry whose value equals status wins. "tc" and "en" pick those
        // translations and any other language picks zh_CN. A missing translation, or no match,
        // leaves the text empty.
        if (statusItems.isNotEmpty()) {
            for (conf in statusItems) {
                if (item.status == conf.value) {
                    statustext = when (LanguageConfig.getLanguage()) {
                        "tc" -> conf.trans?.tc
                        "en" -> conf.trans?.en
                        else -> conf.trans?.zh_CN
                    } ?: ""
                    break
                }
            }
        }

        val tvStatus = holder.getView<TextView>(R.id.ml)
        val tvDirection = holder.getView<TextView>(R.id.yk)
        tvStatus.text = statustext

        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)

        // Only direction 1 gets string hg and colour q9. Any other value, null included, gets bf
        // and R8.
        if (item.direction == 1) {
            tvDirection.text = StockUtils.getStringRes(context, R.string.hg)
            tvDirection.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
        } else {
            tvDirection.text = StockUtils.getStringRes(context, R.string.bf)
            tvDirection.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
        }
    }

    /** 精准刷新场景 */
    override fun convert(holder: BaseViewHolder, item: TradeRecordBean, payloads: List<Any>) {
        // Payload 200 refreshes just the name, as the full bind picks it. All other views keep their full-bind
        // values.
        for (payload in payloads) {
            if (payload == 200) {  // 检查是否为数据变化的负载
                holder.setText(R.id.Wk, StockUtils.getOrDefaultText(context, item.securityInfo?.name ?: item.quote?.name))
            }
        }
    }
}
