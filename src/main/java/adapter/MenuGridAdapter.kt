/*
 * Shows menus in pages: each outer item is a list of MenuBean drawn as a grid with spanCount
 * columns inside that row. A tap on a grid cell is forwarded to one OnMenuItemChildClickListener
 * with the cell's key, type and url. Both convert overloads rebuild the inner grid in the same
 * way, so a payload refresh redraws the whole page.
 */
package adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

class MenuGridAdapter @JvmOverloads constructor(
    list: MutableList<MutableList<MenuBean>>?,
    private val layoutResId: Int = R.layout.o4,
    private var spanCount: Int = 4
) :
    BaseQuickAdapter<MutableList<MenuBean>, BaseViewHolder>(R.layout.H5, list) {
    private var onMenuItemChildClickListener: OnMenuItemChildClickListener? = null

    override fun convert(holder: BaseViewHolder, item: MutableList<MenuBean>) {
        val v = holder.getView<RecyclerView>(R.id.Sa)
        v.layoutManager = GridLayoutManager(context, spanCount)
        // A layout id of 0 falls back to the default cell, e.g. MenuGridAdapter(list, 0) still
        // uses R.layout.o4.
        val adapter = MenuAdapter(if (layoutResId == 0) R.layout.o4 else layoutResId, item)
        adapter.setOnItemClickListener { a, v, p ->
            item[p].apply {
                // The listener field is read at click time, so one set after binding still
                // receives taps; while it is null, taps are ignored.
                onMenuItemChildClickListener?.onMenuItemChildClick(key, type, url)
            }
        }
        v.adapter = adapter
    }

    /**
     * The payloads are not inspected and super is not called, so any payload refresh gets the full
     * rebuild.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MutableList<MenuBean>,
        payloads: List<Any>
    ) {
        val v = holder.getView<RecyclerView>(R.id.Sa)
        v.layoutManager = GridLayoutManager(context, spanCount)
        val adapter = MenuAdapter(if (layoutResId == 0) R.layout.o4 else layoutResId, item)
        adapter.setOnItemClickListener { a, v, p ->
            item[p].apply {
                onMenuItemChildClickListener?.onMenuItemChildClick(key, type, url)
            }
        }
        v.adapter = adapter
    }

    interface OnMenuItemChildClickListener {
        fun onMenuItemChildClick(key: String?, type: Int?, url: String?)
    }

    fun setOnMenuItemChildClickListener(onMenuItemChildClickListener: OnMenuItemChildClickListener) {
        this.onMenuItemChildClickListener = onMenuItemChildClickListener
    }

}
