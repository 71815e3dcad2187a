/*
 * Binds message-type rows, with load-more support: the type name from StockUtils, the content, an
 * icon loaded by URL, an unread badge and a push time.
 */
package adapter

import android.widget.ImageView
import bean.MsgTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class MsgTypeAdapter(data: MutableList<MsgTypeBean>?) : BaseQuickAdapter<MsgTypeBean, BaseViewHolder>(R.layout.u4,data),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MsgTypeBean) {
        helper.setText(R.id.Vi, StockUtils.getMessageTypeName(item.type))
        helper.setText(R.id.W3, item.content?:"")
        val ivIcon = helper.getView<ImageView>(R.id.J7)
        StockUtils.loadUrl(ivIcon,item.icon)
        // The badge is hidden below 1, and counts above 99 show "99+". For example, 150 reads 99+
        // and 7 reads 7.
        helper.setGone(R.id.zl,item.unReadCount<1)
        helper.setText(R.id.zl,if (item.unReadCount>99) "99+" else "${item.unReadCount}")
        // pushTime is multiplied by 1000 before formatting. Zero or a negative value hides the
        // time view instead.
        if (item.pushTime>0){
            helper.setGone(R.id.Ei,false)
            helper.setText(R.id.Ei,DateUtils.formatLocal(item.pushTime*1000, "MM-dd HH:mm"))
        } else {
            helper.setGone(R.id.Ei,true)
        }
    }
}
