/*
 * Shows filter groups, each row a title plus a nested three-column grid of the group's args,
 * driven by a fresh FilterAdapter on every bind. Tapping a chip flips that arg's isSelect in place
 * and refreshes only that chip with payload R.id.Ob. Groups with more than six args collapse to
 * their first five unless the group's own isSelect is set, and the arrow image shows and rotates
 * to match. A payload of R.id.q5 rebuilds only the grid and arrow, so expanding or collapsing a
 * group skips rebinding its title.
 */
package adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import bean.FilterTypeBean

import cn.hutool.core.collection.CollUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import views.FakeBoldTextView

class FilterTypeAdapter(list:MutableList<FilterTypeBean>?) : BaseQuickAdapter<FilterTypeBean, BaseViewHolder>(R.layout.K5, list) {

    /**
     * Runs on every bind, so recycled rows get the same settings again; zeroing all animation
     * durations and turning off change animations stops a chip from flashing when its selection
     * toggles.
     */
    private fun setupRecycler(rv: RecyclerView) {
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(6)
        rv.itemAnimator?.addDuration = 0
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator?.moveDuration = 0
        rv.itemAnimator?.removeDuration = 0
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun convert(holder: BaseViewHolder, item: FilterTypeBean) {
        val t = holder.getView<FakeBoldTextView>(R.id.Ob)
        val iv = holder.getView<ImageView>(R.id.p5)
        val rv = holder.getView<RecyclerView>(R.id.f2)
        t.text = item.name
        setupRecycler(rv)
        val layoutManager = GridLayoutManager(context, 3)
        rv.layoutManager = layoutManager
        val filterAdapter = FilterAdapter(null)
        // Grid positions match indices in args because the grid shows either args itself or its
        // first five items, so it[position] is always the tapped arg.
        filterAdapter.setOnItemClickListener { _, _, position ->
            item.args?.let {
                it[position].isSelect = !it[position].isSelect
                filterAdapter.notifyItemChanged(position, R.id.Ob)
            }
        }
        rv.adapter = filterAdapter
        item.args?.let {
            // 超过 6 项时，未选中只显示前 5 项
            if (it.size > 6) {
                iv.visibility = View.VISIBLE
                // Example: with 8 args, collapsed shows indices 0 to 4 with rotation 0 and
                // expanded shows all 8 with rotation 180; exactly 6 args show in full with no
                // arrow.
                if (item.isSelect) {
                    iv.rotation = 180f
                    filterAdapter.setList(item.args)
                } else {
                    iv.rotation = 0f
                    filterAdapter.setList(CollUtil.sub(it, 0, 5))
                }
            } else {
                iv.visibility = View.GONE
                filterAdapter.setList(item.args)
            }
        } ?: apply {
            iv.visibility = View.GONE
            filterAdapter.setList(item.args)
        }
    }

    /**
     * Only a R.id.q5 payload does anything here; any other payload leaves the row as it is, and
     * the title text is never touched on this path.
     */
    override fun convert(holder: BaseViewHolder, item: FilterTypeBean, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                R.id.q5 -> {
                    val iv = holder.getView<ImageView>(R.id.p5)
                    val rv = holder.getView<RecyclerView>(R.id.f2)
                    setupRecycler(rv)
                    val layoutManager = GridLayoutManager(context, 3)
                    rv.layoutManager = layoutManager
                    val filterAdapter = FilterAdapter(null)
                    filterAdapter.setOnItemClickListener { _, _, position ->
                        item.args?.let {
                            it[position].isSelect = !it[position].isSelect
                            filterAdapter.notifyItemChanged(position, R.id.Ob)
                        }
                    }
                    rv.adapter = filterAdapter
                    item.args?.let {
                        if (it.size > 6) {
                            iv.visibility = View.VISIBLE
                            if (item.isSelect) {
                                iv.rotation = 180f
                                filterAdapter.setList(item.args)
                            } else {
                                iv.rotation = 0f
                                filterAdapter.setList(CollUtil.sub(it, 0, 5))
                            }
                        } else {
                            iv.visibility = View.GONE
                            filterAdapter.setList(item.args)
                        }
                    } ?: apply {
                        iv.visibility = View.GONE
                        filterAdapter.setList(item.args)
                    }
                }
            }
        }
    }
}
