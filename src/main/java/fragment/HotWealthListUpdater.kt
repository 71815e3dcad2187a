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

        // Null data, a null list and an empty list all take the empty-view branch.
        if (result.data?.list?.isNotEmpty() == true) {
            val list = result.data?.list ?: ArrayList()
            wealth.triggerShowHotWealth(list)
            wealth.gridAdapterOf.removeEmptyView()

        } else {
            wealth.gridAdapterOf.setEmptyView(R.layout.empty_view)
        }
        // Runs in both branches and may pass null.
        wealth.gridAdapterOf.setList(result.data?.list)

    }
}
