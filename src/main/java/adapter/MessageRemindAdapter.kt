/*
 * Binds each message reminder to a row showing its push time and content text.
 */
package adapter

import android.view.View
import bean.MessageRemindBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import views.DinTextView

class MessageRemindAdapter(data: MutableList<MessageRemindBean>?) :
    BaseQuickAdapter<MessageRemindBean, BaseViewHolder>(R.layout.v4, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: MessageRemindBean) {
        val time = helper.getView<DinTextView>(R.id.Ei)
        time.setVisibility(View.VISIBLE)
        // pushTime is in seconds, so it is scaled to milliseconds and shown as local date with
        // hour and minute.
        time.setText(DateUtils.formatLocal(item.pushTime * 1000, "yyyy-MM-dd HH:mm"))
        helper.setText(R.id.W3, item.content)
    }
}
