/*
 * Binds news items to rows with a short time, the article title and a tag name derived from the
 * article type.
 */
package adapter

import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils
import views.MyTagTextView

class NewsAdapter(data: MutableList<NewsBean>?) :
    BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.o3, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: NewsBean) {
        val tvTitle = helper.getView<MyTagTextView>(R.id.sk)
        helper.setGone(R.id.ni, item.isShow)
        helper.setText(
            R.id.uk,
            DateUtils.formatInDefaultZone(item.articleTime * 1000, "HH:mm")
        )
        tvTitle.setText(item.articleTitle)
        tvTitle.setTextTag(StockUtils.getOrderTypeName(context, item.articleType))
    }
}
