/*
 * Shows a full-height popup anchored to the end edge that lists filter types, each carrying
 * selectable options. Before each show, syncSelections must be called with the type list. The
 * first call fills the adapter, and later calls re-mark the options the adapter already holds. The
 * saved selection comes either from UserPrefs, when the checkbox is on, or from the in-memory
 * confirmedFilters. On confirm, the popup gathers the selected options per type, hands them to
 * FilterCallback, stores the switch state (and the filters if the switch is on) and replaces
 * confirmedFilters.
 */
package popWindow

import adapter.FilterTypeAdapter
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.UserPrefs
import bean.FilterBean
import bean.FilterTypeBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CheckableListBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 筛选弹窗:支持多类型多选
 */
class FilterPopupWindow(mContext: Context, val callBack: FilterCallback) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT), View.OnClickListener {

    val mContext: Context = mContext

    interface FilterCallback {
        fun onFilterConfirmed(list: MutableList<FilterTypeBean>)
    }

    /**
     * syncSelections reads this list when the checkbox is off, and the confirm click replaces its
     * contents.
     */
    private val confirmedFilters = mutableListOf<FilterTypeBean>()//已确认的筛选参数

    private val binding: CheckableListBinding by lazy { createBinding() }
    private val adapter: FilterTypeAdapter by lazy { createAdapter() }

    private fun createBinding(): CheckableListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.j7, null, false)

    private fun createAdapter(): FilterTypeAdapter = FilterTypeAdapter(null)

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.END)

        binding.subtitleText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        val itemList = binding.itemList
        // Animations are set to zero so that toggling a row and calling notifyItemChanged redraws
        // it at once instead of cross-fading.
        disableItemAnimations(itemList)
        itemList.layoutManager = LinearLayoutManager(context)
        adapter.addChildClickViewIds(R.id.q5)
        // Tapping the child view flips the isSelect flag of the whole type row at that position
        // and redraws only that row.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data[position].isSelect = !adapter.data[position].isSelect
            adapter.notifyItemChanged(position)
        }
        itemList.adapter = adapter
    }

    private fun disableItemAnimations(itemList: RecyclerView) {
        // The cast below assumes the list still uses its default animator, which is a
        // SimpleItemAnimator.
        itemList.itemAnimator?.addDuration = 0
        itemList.itemAnimator?.changeDuration = 0
        itemList.itemAnimator?.moveDuration = 0
        itemList.itemAnimator?.removeDuration = 0
        (itemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.p)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.v)
    }

    /**
     * The checkbox is loaded from UserPrefs first, because its state decides which saved list the
     * selections are read from.
     */
    fun syncSelections(list: MutableList<FilterTypeBean>) {
        binding.checkBox.isChecked = UserPrefs.isWarrantFilterOn()
        when (adapter.data.size) {
            // On the first call the given list is marked and then becomes the adapter's data, so
            // later calls work on these same objects.
            0 -> {
                for (i in list.indices) {
                    val args = collectArgsByType(list[i].type, if (binding.checkBox.isChecked) UserPrefs.getWarrantFilters() else confirmedFilters)
                    // Matches are only set to true. Options missing from the saved set keep
                    // whatever flag they already had.
                    if (args.size > 0) {
                        list[i].args?.let {
                            for (j in it.indices) {
                                for (k in args.indices) {
                                    // Options are matched by id. For example, a saved type "A"
                                    // holding option id 2 marks option 2 of the list's type "A"
                                    // and leaves its options 1 and 3 as they were.
                                    if (args[k].id == it[j].id) {
                                        it[j].isSelect = true
                                    }
                                }
                            }
                        }
                    }
                }
                adapter.setList(list)
            }
            else -> {
                val adapterList = adapter.data
                for (i in adapterList.indices) {
                    val args = collectArgsByType(adapterList[i].type, if (binding.checkBox.isChecked) UserPrefs.getWarrantFilters() else confirmedFilters)
                    if (args.size > 0) {
                        adapterList[i].args?.let {
                            for (j in it.indices) {
                                for (k in args.indices) {
                                    if (args[k].id == it[j].id) {
                                        it[j].isSelect = true
                                    }
                                }
                            }
                        }
                    } else {
                        // A type with no saved options has all of its options cleared.
                        adapterList[i].args?.forEach {
                            it.isSelect = false
                        }
                    }
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     *按照类型集合所有入参,即类型下的所有子项
     */
    private fun collectArgsByType(type: String?, list: List<FilterTypeBean>?): List<FilterBean> {
        var args = mutableListOf<FilterBean>()
        if (list != null) {
            for (i in list.indices) {
                if (type == list[i].type) {
                    args.addAll(list[i].args ?: mutableListOf())
                    break
                }
            }
        }
        return args
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.Xe -> {  // 清空
                var hasChange: Boolean
                // hasChange is reset for each row, so only rows where at least one option actually
                // changed are redrawn.
                adapter.data.forEachIndexed { index, filterTypeBean ->
                    hasChange = false
                    filterTypeBean.args?.forEachIndexed { i, bean ->  // 标记所有选中项为未选中
                        if (bean.isSelect) {
                            bean.isSelect = false
                            hasChange = true
                        }
                    }
                    if (hasChange) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            R.id.M2 -> {  // 确定
                dismiss()
                // Every type is included, even one with nothing selected. For example, types A
                // (options 1 and 2, with 2 selected) and B (nothing selected) give [A:[2], B:[]].
                // The option objects are the adapter's own instances.
                val args: MutableList<FilterTypeBean> = mutableListOf()
                adapter.data.forEachIndexed { index, item ->
                    val selectedArgs = mutableListOf<FilterBean>()
                    args.add(FilterTypeBean(adapter.data[index].type, adapter.data[index].name, selectedArgs))
                    item.args?.forEachIndexed { i, bean ->
                        if (bean.isSelect) {
                            selectedArgs.add(bean)
                        }
                    }
                }
                callBack.onFilterConfirmed(args)
                //更新偏好设置
                UserPrefs.saveWarrantFilterSwitch(binding.checkBox.isChecked)
                // Stored filters are overwritten only while the checkbox is on. Turning it off
                // leaves the old stored list in place, but syncSelections then reads
                // confirmedFilters instead.
                if (binding.checkBox.isChecked) {
                    UserPrefs.saveWarrantFilters(args)
                }
                confirmedFilters.clear()
                confirmedFilters.addAll(args)
            }
        }
    }
}
