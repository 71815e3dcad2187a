/*
 * Puts search results into the activity's adapter. When results exist it adds a clickable header
 * and shows the K3 view, and otherwise it hides K3; in both cases it then sets the list.
 */
package activity

import adapter.StockSymbolAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
import com.sylelix.mp.R

internal class ShowListResults(
    private val activity: SearchActivity,
    private val result: HttpResult<PageListBean<StockBaseBean>?>
) {
    operator fun invoke() {
        activity.stockAdapter.setList(null)
        // A null data object or a null list counts as size 0 and takes the branch that hides K3.
        if ((result.data?.list?.size ?: 0) > 0) {
            val adapter: StockSymbolAdapter = activity.stockAdapter
            val headView = LayoutInflater.from(activity).inflate(
                R.layout.T7, FrameLayout(activity), true
            )
            headView.setOnClickListener { resetList(activity, it) }
            adapter.let {
                // Removing the old headers first means repeated calls never stack more than one
                // header.
                it.removeAllHeaderView()
                it.addHeaderView(headView)
                activity.bindingView.K3.visibility = View.VISIBLE
            }
        } else activity.bindingView.K3.visibility = View.GONE
        activity.stockAdapter.setList(result.data?.list)
    }

    companion object {
        /**
         * Clicking the header passes null to fetchStockInfo; the clicked view is not used.
         */
        private fun resetList(activity: SearchActivity, view: View) {
            activity.fetchStockInfo(null)
        }
    }
}
