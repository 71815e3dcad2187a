/*
 * Lists KeyValueBean values as text rows, coloured R.color.V3 when the item's isSelect is set and
 * R.color.y9 otherwise. A full bind sets the text and the colour, while the payload bind only
 * recolours. setSelectedPosition stores an index and asks every row to rebind.
 */
package adapter

import android.widget.TextView
import bean.KeyValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

/**
 * 通过调用 notifyItemChanged(position) 通知局部刷新时，会拿到结果 payloads = []（空集合）
 *
 */
class KeyValueAdapter(data: MutableList<KeyValueBean>?) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.b5,data) {

    /**
     * This field is only compared against to skip repeat calls; binding never reads it.
     */
    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: KeyValueBean) {
        val textView = helper.getView<TextView>(R.id.Rj)
        textView.setText(item.value?:"")
        textView.setTextColor(StockUtils.getColorCompat(context,if (item.isSelect) R.color.V3 else R.color.y9))
    }

    /**
     * The payload contents are ignored, so any partial refresh just reapplies the colour from
     * isSelect.
     */
    override fun convert(holder: BaseViewHolder, item: KeyValueBean, payloads: List<Any>) {
        val textView = holder.getView<TextView>(R.id.Rj)
        textView.setTextColor(StockUtils.getColorCompat(context,if (item.isSelect) R.color.V3 else R.color.y9))
    }

    /**
     * This rebinds all rows but changes no bean, so colours only move if callers have already set
     * isSelect on the beans.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position
            for (i in 0 until data.size) {
                notifyItemChanged(i)
            }
        }
    }
}
