/*
 * Binds each TodayQuotationBean into an R.layout.C5 row through a TextGridBinding created lazily
 * on plain BaseViewHolders. The full bind fills name, symbol and exchange, product name, currency
 * and the first show item. It picks between a structure value and a text link by fromType, and
 * sets the period title and close button image. A payload overload refreshes only the close button
 * image when a notify carries R.id.t8, leaving the other views untouched.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import bean.TodayQuotationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TextGridBinding
import utils.StockUtils

class TodayQuotationAdapter(data: MutableList<TodayQuotationBean>?) :
    BaseQuickAdapter<TodayQuotationBean, BaseViewHolder>(
        R.layout.C5,
        data
    ), LoadMoreModule {

    // Plain holders: a BaseDataBindingHolder would also bind the load-more footer, which is built in code and is no
    // binding layout (BaseQuickAdapter logged the failure and fell back to a plain holder). Rows bind on first use.
    private val BaseViewHolder.dataBinding: TextGridBinding? get() = DataBindingUtil.bind(itemView)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TodayQuotationBean) {
        holder.dataBinding?.apply {
            //股票名字
            labelOne.setText(item.securityInfo.name)
            //代码·交易所
            valueFour.setText(item.symbol + "." + StockUtils.formatAutoExchange(item.market))
            //产品名称
            labelTwo.setText(item.optionsProductInfo.productName)
            //货币单位
            labelThree.setText(item.currency)
            //首个展示项名称
            labelFive.setText(item.showItem?.firstOrNull()?.paramsName?:"")
            //首个展示项内容，含百分比类型时加%
            valueThree.setText((item.showItem?.firstOrNull()?.paramsContent?:"") + (item.showItem?.takeIf { items -> items.isNotEmpty() }?.any {items ->
                items.paramsType == "percent" || items.paramsType == "gear_percent" }?.let {percent -> if (percent)"%" else "" }?:""))

            // fromType 1 shows the "structure" param in valueOne and hides valueTwo; valueOne's
            // text is null when no such key exists. Any other fromType does the reverse, showing
            // the R.string.k2 text followed by ">". Both visibilities are set each time so
            // recycled rows don't carry the wrong one.
            if (item.optionsProductInfo.fromType == 1){
                valueOne.text = item.paramsList.find { it.key == "structure" }?.paramsContent
                valueOne.visibility = View.VISIBLE
                valueTwo.visibility = View.GONE
            }else{
                valueOne.visibility = View.GONE
                valueTwo.visibility = View.VISIBLE
                valueTwo.text = StockUtils.getStringRes(context, R.string.k2) + ">"
            }

            // The period is joined directly to getOrderStatusText's text for unit, with no
            // separator.
            titleText.text = "${item.period}${StockUtils.getOrderStatusText(context, item.unit)}"
            // The string "0" selects R.drawable.ud; any other optionId, including an empty one,
            // selects R.drawable.bd.
            closeButton.setImageResource(if (item.optionId == "0") R.drawable.ud else R.drawable.bd)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: TodayQuotationBean,
        payloads: List<Any>
    ) {
        // BaseQuickAdapter routes binds that carry payloads here instead of the full convert. Only
        // R.id.t8 payloads are acted on, and others leave the row unchanged.
        payloads.forEach { payload ->
            if (payload == R.id.t8) {
                holder.dataBinding?.apply {
                    closeButton.setImageResource(if (item.optionId == "0") R.drawable.ud else R.drawable.bd)
                }
            }
        }

    }

}
