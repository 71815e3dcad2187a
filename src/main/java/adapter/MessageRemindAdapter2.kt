/*
 * Binds MessageRemindBean items to rows showing push time, title and content, plus an optional
 * image. LoadMoreModule lets the list page in more items.
 */
package adapter

import android.view.View
import android.widget.ImageView
import bean.MessageRemindBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class MessageRemindAdapter2(list: MutableList<MessageRemindBean>?) : BaseQuickAdapter<MessageRemindBean, BaseViewHolder>(R.layout.V3, list), LoadMoreModule {
    /**
     * Every row reads this one value, not a field of the item. Set it before binding: all rows
     * then show this image, or hide the image view when it is null or blank.
     */
    var imageUrl: String? = null
    override fun convert(holder: BaseViewHolder, item: MessageRemindBean) {
        holder.setText(R.id.Ei, DateUtils.formatLocal(item.pushTime * 1000, "yyyy-MM-dd HH:mm"))
            .setText(R.id.Ob, item.title ?: "")
            .setText(R.id.R2, item.content ?: "")
        val imageView = holder.getView<ImageView>(R.id.J7)
        if (imageUrl.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            with(StockUtils) {
                loadUrl(imageView, imageUrl)
            }
        }
    }
}
