package views.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import views.decoration.listener.PowerGroupListener

/**
 * 分组吸顶的列表装饰：每组第一项上方留出 groupHeight 画组头，列表顶部始终画当前组的组头，
 * 下一组的组头顶上来时把它推上去。组头 View 按位置缓存，数据变化后调用 clearCache。
 */
class IPODecoration private constructor(
    private val listener: PowerGroupListener,
    private val groupHeight: Int
) : RecyclerView.ItemDecoration() {
    private val viewCache = SparseArray<View>()

    private fun groupName(position: Int): String? = if (position < 0) null else listener.getGroupName(position)

    private fun isFirstInGroup(position: Int): Boolean {
        if (position == 0) return true
        val name = groupName(position) ?: return false
        return name != groupName(position - 1)
    }

    private fun groupView(position: Int, parent: RecyclerView): View? {
        var view = viewCache.get(position)
        if (view == null) {
            view = listener.getGroupView(position) ?: return null
            viewCache.put(position, view)
        }
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        if (view.width != width || view.height != groupHeight) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, width, groupHeight)
        }
        return view
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && groupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        var stickyDrawn = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || groupName(position) == null) continue
            if (!stickyDrawn) {
                // 顶部的吸顶组头；下一项是另一组的开头且已顶到组头下沿时，组头随之上移
                stickyDrawn = true
                val next = position + 1
                var top = parent.paddingTop.toFloat()
                if (next < state.itemCount && isFirstInGroup(next) && child.bottom < top + groupHeight) {
                    top = (child.bottom - groupHeight).toFloat()
                }
                drawGroup(c, groupView(position, parent), left, top)
            } else if (isFirstInGroup(position)) {
                drawGroup(c, groupView(position, parent), left, (child.top - groupHeight).toFloat())
            }
        }
    }

    private fun drawGroup(c: Canvas, view: View?, left: Float, top: Float) {
        if (view == null) return
        c.save()
        c.translate(left, top)
        view.draw(c)
        c.restore()
    }

    fun clearCache() {
        viewCache.clear()
    }

    fun clearCache(recyclerView: RecyclerView) {
        clearCache()
        recyclerView.invalidateItemDecorations()
    }

    class Builder private constructor(private val listener: PowerGroupListener) {
        private var groupHeight = 0

        fun setGroupHeight(groupHeight: Int): Builder {
            this.groupHeight = groupHeight
            return this
        }

        fun build(): IPODecoration = IPODecoration(listener, groupHeight)

        companion object {
            @JvmStatic
            fun init(context: Context, listener: PowerGroupListener): Builder = Builder(listener)
        }
    }
}
