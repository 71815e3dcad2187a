/*
 * Fills the fragment's hot wealth grid from a page result. A non-empty list is shown and the empty
 * view removed; otherwise the empty layout is set.
 */
package fragment

import bean.HotWealthBean
import bean.HttpResult
import bean.PageListBean
import com.sylelix.mp.R

class HotWealthListUpdater(
    private val result: HttpResult<PageListBean<HotWealthBean>>,
    private val wealth: WealthFragment
) {


    operator fun invoke() {

        if (result.data?.list?.isNotEmpty() == true) {
            val list = result.data?.list ?: ArrayList()
            wealth.showHotWealth(list)
            wealth.gridAdapter.removeEmptyView()

        } else {
            wealth.gridAdapter.setEmptyView(R.layout.empty_view)
        }
        // Runs in both cases, so the grid is replaced even when the list is empty or null.
        wealth.gridAdapter.setList(result.data?.list)

    }
}
