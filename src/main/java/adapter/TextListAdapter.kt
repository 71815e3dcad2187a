/*
 * Shows each string in a FakeBoldTextBinding2 row and sets its text colour to y9 on every bind.
 * When the holder has no data binding, the row is left unbound.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FakeBoldTextBinding2
import utils.StockUtils

class TextListAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseDataBindingHolder<FakeBoldTextBinding2>>(
    R.layout.W4,
    data
) {

    override fun convert(holder: BaseDataBindingHolder<FakeBoldTextBinding2>, item: String) {
        val binding = holder.dataBinding
        binding?.apply {
            fakeBoldText.text = item
            fakeBoldText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
        }
    }
}
