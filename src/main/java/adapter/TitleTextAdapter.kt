/*
 * Binds plain strings into a data-bound text label, one per row, with a fixed text color.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TextFrameBaseBinding
import utils.StockUtils

/**
 * @description 标签列表
 */
class TitleTextAdapter(list: MutableList<String>?) :
    BaseQuickAdapter<String, BaseDataBindingHolder<TextFrameBaseBinding>>(R.layout.H3, list) {
    override fun convert(holder: BaseDataBindingHolder<TextFrameBaseBinding>, item: String) {
        // dataBinding may be null, in which case the row is left unbound.
        holder.dataBinding?.run {
            F3.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
            F3.text = item
        }
    }
}
