/*
 * A vertical list with a sortable header. The header holds a fixed name label, then column titles
 * in a horizontal scroller; below it, a RecyclerView shares a frame with an empty-state label.
 * Each column keeps a sort state string in tags at the same index as its title view in headers.
 * Tapping a title advances that state, redraws its marker and passes the column index to the
 * listener. Callers set the adapter, read states with vTag, preset or reset columns with
 * initCurrent and initOther, and toggle the empty label with isEmpty. Subclasses replace
 * columnTitles and append views to headerBar.
 */
package views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylelix.mp.R
import androidx.recyclerview.widget.RecyclerView

/**
 * 可排序的行情列表：上方一排列名，点击列名在 不排序("0")→降序("1")→升序("2") 之间切换并回调；
 * 下方是列表，没有数据时显示空视图
 */
open class PlateStockRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    protected val density = resources.displayMetrics.density
    protected val headerRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    /**
     * The header strip. Subclasses append views to its end, after the scrolling titles.
     */
    protected val headerBar = LinearLayout(context)
    protected val recyclerView = RecyclerView(context)
    /**
     * Holds the list with the empty label on top of it. Subclasses may swap the list for another
     * view at index 0, which keeps the label above.
     */
    protected val contentLayout = FrameLayout(context)
    private val emptyView = TextView(context)
    /**
     * headers and tags share indices: tags[i] is the sort state of the title view headers[i].
     */
    private val headers = ArrayList<TextView>()
    private val tags = ArrayList<String>()
    private var onClickListenerRv: OnClickListenerRv? = null
    /** Each column's width; a row's cells take the same widths (item layout R5: name 120dp, columns 80dp). */
    private val columnWidth = (80 * density).toInt()
    /** Hears the header row scrolled to x, so that the rows' columns can follow it. */
    var onHeaderScroll: ((Int) -> Unit)? = null

    /**
     * This is called during this class's construction, before a subclass's own properties are
     * initialised, so an override may use only context and constants.
     */
    protected open fun columnTitles(): List<String> =
        listOf(R.string.commission_price, R.string.price_gain, R.string.price_change, R.string.e2, R.string.Y1, R.string.qa, R.string.rC)
            .map { context.getString(it) }

    init {
        orientation = VERTICAL
        // Above the rows' name column, which does not scroll.
        headerBar.addView(TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(Color.parseColor("#999999"))
            gravity = Gravity.CENTER_VERTICAL
            setPadding((12 * density).toInt(), 0, 0, 0)
            setText(R.string.quote_column_name)
        }, LayoutParams((120 * density).toInt(), LayoutParams.MATCH_PARENT))
        // Only the titles scroll; the name label to their left stays fixed.
        headerBar.addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(headerRow)
            setOnScrollChangeListener { _, x, _, _, _ -> onHeaderScroll?.invoke(x) }
        }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(headerBar, LayoutParams(LayoutParams.MATCH_PARENT, (36 * density).toInt()))
        recyclerView.layoutManager = LinearLayoutManager(context)
        contentLayout.addView(recyclerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        emptyView.apply {
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            text = context.getString(R.string.empty_data)
            visibility = GONE
        }
        // The empty label is added after the list so it draws over it when visible.
        contentLayout.addView(emptyView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(contentLayout, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // Titles are built last, once headerRow exists and sits in the header bar.
        buildHeaders()
    }

    private fun buildHeaders() {
        columnTitles().forEachIndexed { index, title ->
            val tv = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(Color.parseColor("#999999"))
                gravity = Gravity.CENTER
                // The plain title is kept in the view's tag so refreshHeader can rebuild the text
                // with a marker appended.
                tag = title
                setOnClickListener { v ->
                    tags[index] = when (tags[index]) { "0" -> "1"; "1" -> "2"; else -> "0" }
                    refreshHeader(index)
                    // The listener runs after the new state is stored, so it can read it with
                    // vTag(index).
                    onClickListenerRv?.onClick(v, index)
                }
            }
            headers.add(tv)
            // A state is added only if none exists yet for this index.
            if (tags.size <= index) tags.add("0")
            headerRow.addView(tv, LayoutParams(columnWidth, LayoutParams.MATCH_PARENT))
            refreshHeader(index)
        }
    }

    private fun refreshHeader(index: Int) {
        // Indexes with no title view, such as those added by ensureTags beyond the columns, are
        // ignored.
        val tv = headers.getOrNull(index) ?: return
        // State "1" appends a descending marker, "2" an ascending one, and any other value
        // nothing.
        val arrow = when (tags[index]) { "1" -> " \u2193"; "2" -> " \u2191"; else -> "" }
        tv.text = "${tv.tag}$arrow"
    }

    private fun ensureTags(index: Int) {
        // Pads tags with "0" so any index passed in can be read or set. For example, index 9 with
        // 7 entries adds three.
        while (tags.size <= index) tags.add("0")
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    /** 默认按第 index 列降序 */
    fun initCurrent(index: Int) {
        // Only this column changes; other columns keep their states until initOther clears them.
        ensureTags(index)
        tags[index] = "1"
        refreshHeader(index)
    }

    /** 其他列回到不排序 */
    fun initOther(index: Int) {
        // Only columns not already at "0" are changed and redrawn.
        for (i in tags.indices) {
            if (i != index && tags[i] != "0") {
                tags[i] = "0"
                refreshHeader(i)
            }
        }
    }

    /** 第 index 列的排序：“0”不排序，“1”降序，“2”升序 */
    fun vTag(index: Int): String {
        ensureTags(index)
        return tags[index]
    }

    /**
     * Hooks that subclasses call to end a refresh after loading; they do nothing here.
     */
    open fun onSuccess() {}

    open fun onFail() {}

    fun isEmpty(size: Int) {
        // size is the caller's item count. Zero shows the label over the list and anything else
        // hides it; the list itself stays visible either way.
        emptyView.visibility = if (size == 0) VISIBLE else GONE
    }

    fun setOnClickListenerRv(listener: OnClickListenerRv) {
        onClickListenerRv = listener
    }

    /**
     * onRefresh has an empty default, so implementers need only onClick, whose index is the tapped
     * column.
     */
    interface OnClickListenerRv {
        fun onClick(v: View, index: Int)
        fun onRefresh() {}
    }
}
