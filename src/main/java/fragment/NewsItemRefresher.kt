package fragment

import bean.NewsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R

/**
 * Redraws the quote label (payload R.id.ji) of each shown row among the news just given quotes.
 */
class NewsItemRefresher(
    private val nodes: List<NewsBean>,
    private val fragment: NewsListFragment
) {
    operator fun invoke() {
        val adapter = fragment.bindView.recyclerView.adapter as? BaseQuickAdapter<*, *> ?: return
        for (node in nodes) {
            val index = adapter.data.indexOf(node)
            if (index >= 0) {
                adapter.notifyItemChanged(index, R.id.ji)
            }
        }
    }
}
