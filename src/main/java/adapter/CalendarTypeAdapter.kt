/*
 * Binds each CalendarTypeBean to one CalendarTypeTextView, showing its desc as the text and its
 * isSelect flag as the checked state; LoadMoreModule adds the library's load-more support to the
 * list.
 */
package adapter

import bean.CalendarTypeBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import views.CalendarTypeTextView

class CalendarTypeAdapter(list:MutableList<CalendarTypeBean>?) : BaseQuickAdapter<CalendarTypeBean, BaseViewHolder>(R.layout.p3, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CalendarTypeBean) {
        val tv = holder.getView<CalendarTypeTextView>(R.id.Rj)
        tv.text = item.desc
        tv.isChecked = item.isSelect
    }
}
