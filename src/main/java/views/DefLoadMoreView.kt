package views

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

/**
 * 列表底部的加载更多：加载中、点击加载、加载失败、没有更多四种状态。
 * showQuotaTip 为 true 时，没有行情权限而停在 currentCount 条的列表在底部说明只展示了前几条。
 */
class DefLoadMoreView(private val showQuotaTip: Boolean = false, private val market: String = "") : BaseLoadMoreView() {
    private var currentCount = 0

    /** 无行情权限时列表停在的条数 */
    fun setCurrentCount(count: Int) {
        currentCount = count
    }

    override fun getRootView(parent: ViewGroup): View {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt())
        val loading = LinearLayout(context).apply {
            tag = TAG_LOADING
            gravity = Gravity.CENTER
            addView(ProgressBar(context), LinearLayout.LayoutParams((16 * density).toInt(), (16 * density).toInt()))
            addView(createText(root, context.getString(R.string.load_more_loading)))
        }
        root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(createText(root, context.getString(R.string.load_more_complete)).apply { tag = TAG_COMPLETE })
        root.addView(createText(root, context.getString(R.string.load_more_fail)).apply { tag = TAG_FAIL })
        root.addView(createText(root, context.getString(R.string.load_more_end)).apply { tag = TAG_END })
        return root
    }

    private fun createText(root: ViewGroup, text: String): TextView = TextView(root.context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(TAG_FAIL)

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        super.convert(holder, position, loadMoreStatus)
        if (loadMoreStatus == LoadMoreStatus.End) {
            val context = holder.itemView.context
            (getLoadEndView(holder) as TextView).text = if (showQuotaTip && currentCount > 0) {
                context.getString(R.string.load_more_quota, StockUtils.getMarketName(context, market), currentCount)
            } else {
                context.getString(R.string.load_more_end)
            }
        }
    }

    companion object {
        private const val TAG_LOADING = "load_more_loading"
        private const val TAG_COMPLETE = "load_more_complete"
        private const val TAG_FAIL = "load_more_fail"
        private const val TAG_END = "load_more_end"
    }
}
