/*
 * Binds split records through data binding. Each row shows a label chosen from type, the deal
 * time, the scheme, and the registered and paid numbers and prices.
 */
package adapter

import bean.SplitsRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sylelix.mp.R
import com.sylelix.mp.databinding.DinTextStatsBinding
import utils.DateUtils
import utils.StockUtils

class SplitsRecordAdapter(list: MutableList<SplitsRecordBean.ListBean>?) :
    BaseQuickAdapter<SplitsRecordBean.ListBean, BaseDataBindingHolder<DinTextStatsBinding>>(
        R.layout.P3,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<DinTextStatsBinding>,
        item: SplitsRecordBean.ListBean
    ) {
        // The !! requires layout P3 to be a data-binding layout; otherwise dataBinding is null and
        // this throws.
        val binding = holder.dataBinding!!
        // Types 1, 2 and 3 each have their own string, and every other value, including unknown
        // ones, shows string HD.
        when (item.type) {
            1 -> {
                binding.labelText.text = StockUtils.getStringRes(context, R.string.O1)
            }
            2 -> {
                binding.labelText.text = StockUtils.getStringRes(context, R.string.r9)
            }
            3 -> {
                binding.labelText.text = StockUtils.getStringRes(context, R.string.ko)
            }
            else -> {
                // The fallback keeps the label from holding text left over from a recycled row.
                binding.labelText.text = StockUtils.getStringRes(context, R.string.HD)
            }
        }

        // dealTime is in seconds; appending "000" turns it into milliseconds
        holder.setText(
            R.id.Ei,
            DateUtils.formatLocal("${item.dealTime}000".toLong(), "yyyy-MM-dd HH:mm")
        ).setText(
            R.id.W3, item.scheme
        ).setText(R.id.b2, item.registerNum)
            .setText(R.id.c2, item.paymentNum)
            .setText(R.id.d2, item.registerPrice)
            .setText(R.id.e2, item.paymentPrice)
    }
}
