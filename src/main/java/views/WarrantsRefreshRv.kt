/*
 * Adds pull-to-refresh to WarrantsRv by moving the list into a SmartRefreshLayout inside
 * contentLayout. A pull calls the listener's onRefresh, and onSuccess or onFail ends the refresh
 * indicator. Its own listener interface adds onRefresh and is adapted to WarrantsRv's interface
 * for filter and column taps.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 可下拉刷新的窝轮列表：下拉时回调 onRefresh，数据回来后 onSuccess 结束刷新
 */
class WarrantsRefreshRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WarrantsRv(context, attrs, defStyleAttr) {
    private val refreshLayout = SmartRefreshLayout(context)

    init {
        contentLayout.removeView(recyclerView)
        refreshLayout.addView(recyclerView)
        // Only pull-down refresh is enabled; loading more at the bottom is off.
        refreshLayout.setEnableLoadMore(false)
        // Inserted at index 0 so the refresh layout sits beneath the empty label, where the list
        // was.
        contentLayout.addView(refreshLayout, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onSuccess() {
        refreshLayout.finishRefresh()
    }

    override fun onFail() {
        // false reports the refresh to the refresh layout as failed.
        refreshLayout.finishRefresh(false)
    }

    /**
     * This has the same name as the parent's method but takes a different parameter type, so it is
     * an overload. Calling the parent's version directly leaves the refresh listener unset.
     */
    fun setOnClickListenerRv(listener: OnClickListenerRv) {
        refreshLayout.setOnRefreshListener { listener.onRefresh() }
        super.setOnClickListenerRv(object : WarrantsRv.OnClickListenerRv {
            override fun filter() = listener.filter()

            override fun onClick(v: View, tag: Int) = listener.onClick(v, tag)
        })
    }

    interface OnClickListenerRv {
        fun onRefresh()

        fun filter()

        fun onClick(v: View, position: Int)
    }
}
