package fragment

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Stops watching once the news list overflows the screen; while it all fits, the list's
 * load-more is ended so its footer does not keep asking for pages.
 */
class ScrollEndLayoutListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: NewsListFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val recyclerView = fragment.bindView.recyclerView
        val adapter = recyclerView.adapter as? BaseQuickAdapter<*, *> ?: return
        if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1) {
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
