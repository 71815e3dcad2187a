/*
 * Shows each String item as the text of contentText in the a5 layout.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TextItemBinding

class TextAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseDataBindingHolder<TextItemBinding>>(R.layout.a5,data) {
    override fun convert(holder: BaseDataBindingHolder<TextItemBinding>, item: String) {
        holder.dataBinding.apply {
            // The safe calls skip the write when the holder has no binding.
            this?.contentText?.text=item
        }
    }
}
