/*
 * Binds each FilterBean to a row holding one SkinTextView, showing the bean's name and its
 * selected state.
 */
package adapter

import bean.FilterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import views.skinView.SkinTextView

class FilterAdapter(data: MutableList<FilterBean>?) : BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.J5,data) {

    override fun convert(helper: BaseViewHolder, item: FilterBean) {
        val textView = helper.getView<SkinTextView>(R.id.Ob)
        textView.setText(item.name)
        textView.isSelect = item.isSelect
    }

    /**
     * For a partial refresh, a payload equal to the view id R.id.Ob re-applies only isSelect and
     * leaves the text alone; any other payload changes nothing.
     */
    override fun convert(holder: BaseViewHolder, item: FilterBean, payloads: List<Any>) {
        payloads.forEach {
            if (it == R.id.Ob) {
                val textView = holder.getView<SkinTextView>(R.id.Ob)
                textView.isSelect = item.isSelect
            }
        }
    }
}
