/*
 * The warrants version of the sortable list. It supplies its own column titles and appends a
 * filter button at the right end of the header bar. The button shows how many filters are chosen,
 * through setFilterSize, and calls the listener's filter on tap. setOnClickListenerRv stores the
 * listener for the button and adapts it to PlateStockRv's interface so column taps reach it.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.sylelix.mp.R
import utils.StockUtils

/**
 * 窝轮列表：可排序的列名，右侧是筛选按钮，显示已选的筛选数量
 */
open class WarrantsRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlateStockRv(context, attrs, defStyleAttr) {
    private val filterView = TextView(context)
    private var warrantsListener: OnClickListenerRv? = null

    /**
     * These ten titles produce ten sort states in the parent. This runs from the parent's
     * constructor, before filterView exists, so it uses only context.
     */
    override fun columnTitles(): List<String> = listOf(
        R.string.warrant_column_latest, R.string.price_gain, R.string.price_change, R.string.e2, R.string.Y1, R.string.warrant_column_exercise_price,
        R.string.t9, R.string.warrant_column_exercise_ratio, R.string.ro, R.string.warrant_column_maturity
    ).map { context.getString(it) }

    init {
        filterView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // The skin's accent reads on the page in both skins; #333FAD was unreadable on Dark.
            setTextColor(StockUtils.getColorCompat(context, R.color.V3))
            gravity = Gravity.CENTER
            setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
            // Taps before a listener is set do nothing.
            setOnClickListener { warrantsListener?.filter() }
        }
        // Starts with the label for no chosen filters.
        setFilterSize(0)
        // Added after the parent has built headerBar, so the button sits to the right of the
        // scrolling titles and does not scroll.
        headerBar.addView(filterView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** 已选的筛选条件数，0 时只显示“筛选” */
    fun setFilterSize(size: Int) {
        // A positive size is filled into the count string; zero or a negative size shows the plain
        // label.
        filterView.text = if (size > 0) context.getString(R.string.warrant_filter_count, size) else context.getString(R.string.warrant_filter)
    }

    fun setOnClickListenerRv(listener: OnClickListenerRv) {
        warrantsListener = listener
        super.setOnClickListenerRv(object : PlateStockRv.OnClickListenerRv {
            // Only onClick is forwarded; the parent interface's onRefresh keeps its empty default.
            override fun onClick(v: View, index: Int) = listener.onClick(v, index)
        })
    }

    interface OnClickListenerRv {
        fun filter()

        fun onClick(v: View, tag: Int)
    }
}
