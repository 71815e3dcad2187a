/*
 * Fills MarketFragment's gain-distribution panel from an HttpResult: three labelled counts, the
 * relative widths of three containers, and the bars of the distribution chart. Values are read
 * from result.data and its total, and if either is null the method stops before any view changes.
 * Widths come from each count's share of the sum, applied as LinearLayout weights. The bars pair
 * fixed labels and color resources with the list values by index.
 */
package fragment

import android.view.View
import android.widget.LinearLayout
import bean.GainDistributeBean
import bean.HttpResult
import com.sylelix.mp.R
import utils.StockUtils
import views.chart.UpDownDistributionView

class UpdateDistributionLambda(private val result: HttpResult<GainDistributeBean?>,
    private val fragment: MarketFragment
) {
    /**
     * Re-read from the fragment on each access rather than cached here.
     */
    private val binding get() = fragment.bindView

    fun invoke() {
        val gainDistributeBean = result.data
        if (gainDistributeBean == null) return
        val gainTotal = gainDistributeBean.total
        if (gainTotal == null) return
        binding.valueText.text =
            StockUtils.getStringRes(fragment.mContext, R.string.fz) + " " + StockUtils.formatNumber(
                gainTotal.up
            )
        binding.priceText.text =
            StockUtils.getStringRes(fragment.mContext, R.string.q3) + " " + StockUtils.formatNumber(
                gainTotal.low
            )
        binding.changeText.text =
            StockUtils.getStringRes(fragment.mContext, R.string.gh) + " " + StockUtils.formatNumber(
                gainTotal.zero
            )
        // The sum is a Double so the shares are fractions, e.g. low 30, up 60, zero 10 gives
        // weights 0.3, 0.6 and 0.1. If all three are 0, each weight is 0.
        val total = (gainTotal.low + gainTotal.up + gainTotal.zero).coerceAtLeast(1.0)
        val lowPercent: Double = gainTotal.low / total
        val upPercent: Double = gainTotal.up / total
        val zeroPercent: Double = gainTotal.zero / total
        binding.infoLayout.visibility = View.VISIBLE
        (binding.leftContainer.layoutParams as LinearLayout.LayoutParams).weight = lowPercent.toFloat()
        // Assigning layoutParams back makes the view request a new layout, so the weight changed
        // on the line above takes effect.
        binding.leftContainer.layoutParams =
            binding.leftContainer.layoutParams as LinearLayout.LayoutParams
        (binding.centerContainer.layoutParams as LinearLayout.LayoutParams).weight = zeroPercent.toFloat()
        binding.centerContainer.layoutParams =
            binding.centerContainer.layoutParams as LinearLayout.LayoutParams
        (binding.chartContainer.layoutParams as LinearLayout.LayoutParams).weight = upPercent.toFloat()
        binding.chartContainer.layoutParams =
            binding.chartContainer.layoutParams as LinearLayout.LayoutParams
        // 每个bar的对应的颜色
    
        val descriptions = arrayOf(">20", "15~20", "10~15", "5~10", "0~5", "0", "0~5", "5~10", "10~15", "15~20", ">20")
        // Each of the 11 colors pairs by index with a label above; both arrays have the same
        // length, so the check below passes.
        val colors = arrayListOf<Int>(R.color.R8, R.color.R8, R.color.R8, R.color.R8, R.color.R8, R.color.n6,
            R.color.q9, R.color.q9, R.color.q9, R.color.q9, R.color.q9)
        
        if (descriptions.size == colors.size) {
            val barList: MutableList<UpDownDistributionView.BarData> = ArrayList()
            val data = result.data
            val valueList = data?.list
            if (valueList != null) {
                for (i in descriptions.indices) {
                    // A list shorter than 11 yields fewer bars, and entries past the eleventh are
                    // ignored.
                    if (i < valueList.size) {
                        barList.add(
                            UpDownDistributionView.BarData(
                                descriptions[i],
                                valueList[i],
                                colors[i]
                            )
                        )
                    }
                }
            }
            // Runs even when the list is null, handing the chart an empty list.
            binding.distributionView.updateData(barList)
        }
    }
}
