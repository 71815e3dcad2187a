/*
 * Fills one data-binding row per parameter, with the name in the first text and the content in the
 * second.
 */
package adapter

import bean.ParamsListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TwoTextBinding

/**
 * 参数列表适配器
 */
class ParamsAdapter(listP: MutableList<ParamsListBean>?) : BaseQuickAdapter<ParamsListBean, BaseDataBindingHolder<TwoTextBinding>>(R.layout.two_text, listP) {

    override fun convert(holder: BaseDataBindingHolder<TwoTextBinding>, item: ParamsListBean) {
        // If the binding is null the row is left as it was.
        holder.dataBinding?.apply {
            firstText.text = item.paramsName

            // 百分比类参数追加 % 后缀
            if (item.paramsType == "percent" || item.paramsType == "gear_percent") {
                // Only the types "percent" and "gear_percent" get the suffix; for example content
                // "5" shows "5%".
                secondText.text = item.paramsContent + "%"
            } else {
                secondText.text = item.paramsContent
            }
        }
    }
}
