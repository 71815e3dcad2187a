/*
 * Binds one row of a holdings list, filling a data-bound row with amounts, prices, percentages,
 * dates and product labels, and showing asterisks in place of the figures when the item hides
 * them. A full bind sets every field and scrolls the row's V7 layout to the shared scrollX. The
 * payload overload rewrites only the figure fields, and only for the R.id.cl payload.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import bean.CapitalPositionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sylelix.mp.R
import com.sylelix.mp.databinding.StatisticsBinding
import utils.DateUtils
import utils.StockUtils

class CapitalPositionAdapter(data: MutableList<CapitalPositionBean>?) :
    BaseQuickAdapter<CapitalPositionBean, BaseDataBindingHolder<StatisticsBinding>>(
        R.layout.D3, data
    ) {
    /**
     * Horizontal offset applied to every row at bind time so the rows line up; setScrollX only
     * stores it, so rows already bound keep their old offset until they are bound again.
     */
    private var scrollX=0
    /**
     * Each bind appends its row if it is not already held, so a recycled holder's view appears
     * only once.
     */
    val views:ArrayList<View> =ArrayList()

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<StatisticsBinding>, item: CapitalPositionBean) {
        val scrollView=holder.getView<LinearLayout>(R.id.V7)
        scrollView.scrollTo(scrollX, 0)
        if (!views.contains(scrollView)) views.add(scrollView)
        val dataBinding = holder.dataBinding
        dataBinding?.apply {
            // isShowData is nullable: true or null shows the figures, and only an explicit false
            // takes the masked branch.
            if (item.isShowData != false){
                // Shows principal minus closed value, e.g. 10000 - 2500 gives 7500 before
                // formatAmount.
                amountSevenText.text = StockUtils.formatAmount(context, item.nominalPrincipal - item.closeValue)  // 名义本金
                amountFiveText.text=StockUtils.formatDecimal(item.symbolInfo.latestPrice, item.symbolInfo.precision)  // 最新价格
                amountNineText.text = item.exercisePrice  // 行权价格
                // The distance is a fraction scaled to a percent, e.g. 0.052 becomes 5.2 before
                // formatNumber, and then the % sign is appended.
                amountFourText.text="${StockUtils.formatNumber(item.distanceExercisePrice*100)}%" // 距离行权价
                amountTwoText.text=item.floatProfit  // 浮动盈亏
                // plusSign receives the unscaled rate, while the digits come from rate * 100, e.g.
                // 0.031 gives 3.1.
                amountThreeText.text=StockUtils.plusSign(item.floatProfitRate) + "${StockUtils.formatNumber(item.floatProfitRate*100)}%" // 浮动盈亏率

                if (item.symbolInfo.latestPrice > item.exercisePrice.toDouble()) {
                    amountFourText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.symbolInfo.latestPrice < item.exercisePrice.toDouble()) {
                    amountFourText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    amountFourText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }

                // Same three-way colour rule on the sign of floatProfitRate; a rate of exactly 0
                // gets Z8.
                if (item.floatProfitRate > 0) {
                    amountThreeText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.floatProfitRate < 0) {
                    amountThreeText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    amountThreeText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }else{
                // The colours are reset as well, because a recycled row may still carry q9 or R8
                // from an earlier item.
                amountSevenText.text="****"// 名义本金
                amountFiveText.text="****"// 最新价格
                amountNineText.text="****"// 行权价格
                amountFourText.text="****"// 距离行权价
                amountTwoText.text="****"// 浮动盈亏
                amountThreeText.text="****" // 浮动盈亏率
                amountFourText.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                amountThreeText.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
            }
            // Times are multiplied by 1000, so they are read as seconds and passed on as
            // milliseconds; these fields are set whether or not the figures are masked.
            amountSixText.text=   DateUtils.formatLocal(item.startTime * 1000, "yyyy-MM-dd")  // 铆钉日
            amountOneText.text=   DateUtils.formatLocal(item.endTime * 1000, "yyyy-MM-dd")  // 到期日
            unitTwoText.text="${item.symbolInfo.name} ${item.symbolInfo.symbol}.${StockUtils.formatAutoExchange(item.symbolInfo.market)}"  // 标的物
            unitThreeText.text = item.optionsProductInfo.productName // 产品
            // For fromType 1 the label uses the first "structure" entry; with no such entry, find
            // returns null and the template prints null after the bar.
            unitOneText.text = if (item.optionsProductInfo.fromType == 1) {
                "|${item.paramsList.find { it.key == "structure" }?.paramsContent}"
            } else {
                "|${StockUtils.getStringRes(context, R.string.hb)}>"
            }
            amountEightText.text = "${item.surplusDate}${StockUtils.getStringRes(context, R.string.Kq)}" // 存续天数
        }
    }

    /**
     * Partial refresh: dates, names, product text and the scroll offset are left as they are, and
     * only the figure fields are rewritten.
     */
    override fun convert(
        holder: BaseDataBindingHolder<StatisticsBinding>,
        item: CapitalPositionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding
        for (payload in payloads) if (payload is Int && payload==R.id.cl) dataBinding?.apply {
            if (item.isShowData != false){
                amountSevenText.text = StockUtils.formatAmount(context, item.nominalPrincipal - item.closeValue)  // 名义本金
                amountFiveText.text=StockUtils.formatDecimal(item.symbolInfo.latestPrice, item.symbolInfo.precision)  // 最新价格
                amountNineText.text = item.exercisePrice  // 行权价格
                amountFourText.text="${StockUtils.formatNumber(item.distanceExercisePrice*100)}%" // 距离行权价
                amountTwoText.text=item.floatProfit  // 浮动盈亏
                amountThreeText.text=StockUtils.plusSign(item.floatProfitRate) + "${StockUtils.formatNumber(item.floatProfitRate*100)}%" // 浮动盈亏率

                // Here the colour follows the sign of distanceExercisePrice instead of comparing
                // the two prices, so exercisePrice is not parsed on this path.
                if (item.distanceExercisePrice > 0) {
                    amountFourText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.distanceExercisePrice < 0) {
                    amountFourText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    amountFourText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }

                if (item.floatProfitRate > 0) {
                    amountThreeText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.floatProfitRate < 0) {
                    amountThreeText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    amountThreeText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }else{
                amountSevenText.text="****"// 名义本金
                amountFiveText.text="****"// 最新价格
                amountNineText.text="****"// 行权价格
                amountFourText.text="****"// 距离行权价
                amountTwoText.text="****"// 浮动盈亏
                amountThreeText.text="****" // 浮动盈亏率
                amountFourText.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                amountThreeText.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
            }
        }
    }
    fun setScrollX(x:Int){
        this@CapitalPositionAdapter.scrollX=x
    }
}
