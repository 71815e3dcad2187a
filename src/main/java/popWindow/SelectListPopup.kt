/*
 * Shows a single-choice list of KeyValueBean items in a RecyclerView and reports the tapped item
 * through OnSelectListener. The caller loads the data with setDataById or setDataByKey, which mark
 * the matching items as selected before handing the list to KeyValueAdapter. A tap closes the
 * popup, moves the isSelect flag in the adapter's data to the tapped row and then calls onSelect.
 */
package popWindow

import adapter.KeyValueAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bean.KeyValueBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SelectPopupBinding
import razerdp.basepopup.BasePopupWindow

class SelectListPopup(val mContext: Context, val callBack: OnSelectListener) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding: SelectPopupBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.b7, null, false)
    }

    private val adapter: KeyValueAdapter by lazy {
        KeyValueAdapter(null).apply {
            setOnItemClickListener { _, view, position ->
                this@SelectListPopup.dismiss()
                // Finds the previously selected row, or -1 when none is marked. Example: with
                // index 2 selected, a tap on row 0 sets data[0] on and data[2] off and refreshes
                // both rows with payload 1; tapping row 2 again changes nothing but still reports
                // it.
                val currentSelectedIndex = this.data.indexOfFirst { it.isSelect }
                if (position != currentSelectedIndex) {
                    // 选中新的位置
                    this.data[position].isSelect = true
                    notifyItemChanged(position, 1)
                    // 取消之前选中的位置
                    if (currentSelectedIndex != -1) {
                        this.data[currentSelectedIndex].isSelect = false
                        notifyItemChanged(currentSelectedIndex, 1)
                    }
                }
                selectedItem = this.getItem(position)

                selectedItem?.let { callBack.onSelect(it) }
            }
        }
    }

    private var selectedItem: KeyValueBean? = null
    var selectedPosition = 0
    init {
        setContentView(binding.root)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

    }

    fun setDataById(position: Int, id: Int, data: MutableList<KeyValueBean>) {
        this.selectedPosition = position
        // Every item whose id equals the argument is marked and all others are cleared, so
        // duplicate ids give several marked rows and no match gives none.
        data.forEach { item ->
            item.isSelect = item.id == id
        }
        adapter.setSelectedPosition(position)
        adapter.setList(data)
    }
    fun setDataByKey(position: Int, key: String, data: MutableList<KeyValueBean>) {
        this.selectedPosition = position
        data.forEach { item ->
            item.isSelect = item.key == key
        }
        adapter.setSelectedPosition(position)
        adapter.setList(data)
    }
    interface OnSelectListener {
        fun onSelect(item: KeyValueBean)
    }
}
