/*
 * Binds news rows of a load-more list: title, a marker flag, and an HH:mm time built from
 * articleTime, which is in seconds, in the default time zone.
 */
package adapter

import android.widget.TextView
import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils

/**
 * 新闻列表适配器
 */
class NewsAdapter3(list: MutableList<NewsBean>?) : BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.item_news, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewsBean) {
        val tvNewsTitle = holder.getView<TextView>(R.id.tvNewsTitle)

        // setGone hides newsYellowPoint when isShow is true, so the marker appears only for items
        // whose isShow is false.
        holder
            .setGone(R.id.newsYellowPoint,item.isShow)
            .setText(R.id.tvCapitalFlowTypeTime, DateUtils.formatInDefaultZone(item.articleTime * 1000L, "HH:mm"))
        tvNewsTitle.text = item.articleTitle ?: ""
    }
}
