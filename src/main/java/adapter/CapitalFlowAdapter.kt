/*
 * Binds capital flow records into rows of a load-more list. Each row shows a status label looked
 * up by matching the record's fromType against the supplied status config list, the amount
 * followed by the account currency, a type name and a creation time. The currency is read once
 * from the account store when the adapter is built.
 */
package adapter

import app.TrsAccountStore
import bean.ConfigItemBean
import bean.TRSCapitalFlowBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils
import views.MyTagTextView

/**
 * 资金流水列表适配器
 */
class CapitalFlowAdapter(
    list: MutableList<TRSCapitalFlowBean>?,
    private val statusList: MutableList<ConfigItemBean<Int>>
) : BaseQuickAdapter<TRSCapitalFlowBean, BaseViewHolder>(R.layout.item_capital_flow, list), LoadMoreModule
{
    // Captured once at construction, so a later account change does not show until a new adapter
    // is created; with no account info every row shows the placeholder text instead.
    private val currency: String = TrsAccountStore.getAccountInfo()?.currency ?: "???"

    override fun convert(holder: BaseViewHolder, item: TRSCapitalFlowBean) {
        // 按 fromType 匹配状态配置，显示其英文文案
        val tvTag = holder.getView<MyTagTextView>(R.id.tvCapitalFlowStatus)
        // The first config whose value equals fromType wins; when nothing matches, the label is
        // set to an empty string so a recycled row never keeps an old status.
        val status = statusList.find { item.fromType == it.value }
        tvTag.text = status?.trans?.en ?: ""
        tvTag.setTextTag(currency)

        // createTime is in seconds and is multiplied by 1000 for formatting; null or 0 (or
        // negative) shows the placeholder rather than a 1970 date. Only type 2 gets its own name
        // string, and every other type shares one.
        val updateTime = item.createTime ?: 0L
        holder
            .setText(R.id.tvCapitalFlowTime2, StockUtils.formatTwoDecimals(item.updateNum) + " $currency")
            .setText(R.id.tvName, StockUtils.getStringRes(context, if(item.type != 2) R.string.capital_flow_type_other else R.string.capital_flow_type_two))
            .setText(R.id.tvCapitalFlowTypeTime, if(updateTime > 0) DateUtils.formatLocal(updateTime * 1000L, "yyyy-MM-dd HH:mm:ss") else "???")
            .setGone(R.id.llCapitalFlowLine, holder.layoutPosition == data.size)
    }
}
