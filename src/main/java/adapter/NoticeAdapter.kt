/*
 * Binds notice rows with load-more paging: a null title shows as empty text, and the time is shown
 * as a year-month-day date.
 */
package adapter

import bean.NoticeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils

class NoticeAdapter(list: MutableList<NoticeBean>?) : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_notice, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        // noticeTime is multiplied by 1000L before formatting, so a value of 86400 is passed on as
        // 86400000.
        holder.setText(R.id.tv_notice_title, item.noticeTitle ?: "")
            .setText(R.id.tv_notice_time, DateUtils.formatInDefaultZone(item.noticeTime * 1000L, "yyyy-MM-dd"))
    }
}
