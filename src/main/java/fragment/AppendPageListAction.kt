/*
 * Appends one fetched page of IPO items to the fragment's list and adapter, and tells the
 * adapter's load-more module whether more pages exist. A null list changes nothing; an empty list
 * ends load-more.
 */
package fragment

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.sylelix.mp.R

internal fun IpoListFragment3.appendPageListAction(result: HttpResult<PageListBean<IPOBean>>) {
    val list = result.data?.list
    if (list != null) {
        if (list.isNotEmpty()) {
            val originalList = ipoList

            // If the current last row is a type-3 item, its bottom flag is cleared so it stops
            // looking like the end of the list. Only that row is refreshed, using payload R.id.L0.
            if (originalList.isNotEmpty() &&
                originalList[originalList.size - 1].type == 3
            ) {
                originalList[originalList.size - 1].isShowBottom = false
                adapter.notifyItemChanged(originalList.size - 1, R.id.L0)
            }

            val size = list.size
            for (i in 0 until size) {
                val item = list[i]
                item.type = 3
                originalList.add(item)
            }

            // 加载更多
            adapter.addData(list)
            adapter.loadMoreModule.loadMoreComplete()
            // The page number advances only after a non-empty page, so the next fetch asks for the
            // following page.
            page++
        } else {
            // 没有更多了
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
