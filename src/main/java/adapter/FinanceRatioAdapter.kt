/*
 * Formats each financial ratio item into a single text row as a percentage, adding the display
 * name in parentheses when there is one.
 */
package adapter

import bean.FinanceRatioBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

class FinanceRatioAdapter(data: MutableList<FinanceRatioBean>?) : BaseQuickAdapter<FinanceRatioBean, BaseViewHolder>(R.layout.c4, data) {
  override fun convert(helper: BaseViewHolder, item: FinanceRatioBean) {
    val displayName = item.extra?.displayName ?: ""
    // The fraction is scaled by 100 before formatting, so 0.125 becomes 12.5 plus "%"; a null
    // extra or a blank name drops the suffix.
    if (!displayName.isBlank()) helper.setText(R.id.tc, StockUtils.formatNumber((item.ratio * 100)) + "% (" + displayName + ")")
    else helper.setText(R.id.tc, StockUtils.formatNumber((item.ratio * 100)) + "%")
  }
}
