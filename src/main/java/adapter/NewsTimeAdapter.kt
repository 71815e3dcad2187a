/*
 * Binds news items to rows of layout h1 with paged loading: each row shows the article time, given
 * in seconds, as yyyy-MM-dd HH:mm:ss in the default zone, and the title, or empty text when the
 * title is null.
 */
package adapter

import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils

class NewsTimeAdapter(list:MutableList<NewsBean>?):
    BaseQuickAdapter<NewsBean,BaseViewHolder>(R.layout.h1,list),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: NewsBean) {
              holder.setText(R.id.Ei,DateUtils.formatInDefaultZone(item.articleTime *1000,"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.Vi,item.articleTitle ?: "")

    }

}
