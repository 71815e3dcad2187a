/*
 * Lists NodeBean entries with a localized name, a latency label and a selection icon. The label's
 * text and color come from delayTime buckets, and the icon swaps between two drawables on
 * isSelect. The payload overload treats view ids as payloads, R.id.T3 to redo only the latency
 * label and R.id.Ag to redo only the icon, so callers can refresh one part of a row without a full
 * rebind.
 */
package adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.LanguageConfig
import bean.NodeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

/**
 * @Description: 节点列表
 */
class NodeListAdapter(list: MutableList<NodeBean>?) : BaseQuickAdapter<NodeBean, BaseViewHolder>(R.layout.z4, list),
    LoadMoreModule {
    /**
     * Read once through LanguageConfig.getLanguage on first use, then kept for this adapter's
     * lifetime; a language change after that is not seen by this instance.
     */
    private val placeholder by lazy { loadPlaceholder() }

    private fun loadPlaceholder():String{
        return LanguageConfig.getLanguage()
    }

    override fun convert(holder: BaseViewHolder, item: NodeBean) {
        // If the localized name is empty or only whitespace, the row shows "--".
        holder.setText(R.id.Ob, StockUtils.getTransLocalized(item.name,placeholder).ifBlank { "--" })
        val delayTv = holder.getView<TextView>(R.id.T3)
        // A delayTime of 0 clears the text but keeps whatever text color the recycled view last
        // had.
        if (item.delayTime == 0L) {
            delayTv.text = ""
        } else {
            // Buckets: 1–49 gives Eb, 50–99 gives Ud, 100–199 gives yx, and anything else,
            // including 200 and negative values, gives Yo. For example, 120 lands in the third
            // bucket.
            if (item.delayTime in 1 until 50) {
                delayTv.text = StockUtils.getStringRes(context, R.string.Eb)
                delayTv.setTextColor(Color.parseColor("#2EB85E"))
            } else if (item.delayTime in 50 until 100) {
                delayTv.text = StockUtils.getStringRes(context, R.string.Ud)
                // This color string has eight hex digits, so its first pair is alpha: the same
                // color as the first bucket's with partial transparency.
                delayTv.setTextColor(Color.parseColor("#802EB85E"))
            } else if (item.delayTime in 100 until 200) {
                delayTv.text = StockUtils.getStringRes(context, R.string.yx)
                delayTv.setTextColor(Color.parseColor("#FF853D"))
            } else {
                delayTv.text = StockUtils.getStringRes(context, R.string.Yo)
                delayTv.setTextColor(Color.parseColor("#EB5350"))
            }
        }
        val selectIcon = holder.getView<ImageView>(R.id.Ag)
        selectIcon.background = if (item.isSelect) StockUtils.getDrawable2(context, R.drawable.xe) else StockUtils.getDrawable2(context, R.drawable.ye)
    }

    override fun convert(holder: BaseViewHolder, item: NodeBean, payloads: List<Any>) {
        for (payload in payloads) {
            // Payloads are compared with Int view ids, so callers must pass R.id.T3 or R.id.Ag;
            // any other value is skipped.
            if (payload == R.id.T3) {
                val delayTv = holder.getView<TextView>(R.id.T3)
                if (item.delayTime == 0L) {
                    delayTv.text = ""
                } else {
                    if (item.delayTime in 1 until 50) {
                        delayTv.text = StockUtils.getStringRes(context, R.string.Eb)
                        delayTv.setTextColor(Color.parseColor("#2EB85E"))
                    } else if (item.delayTime in 50 until 100) {
                        delayTv.text = StockUtils.getStringRes(context, R.string.Ud)
                        delayTv.setTextColor(Color.parseColor("#802EB85E"))
                    } else if (item.delayTime in 100 until 200) {
                        delayTv.text = StockUtils.getStringRes(context, R.string.yx)
                        delayTv.setTextColor(Color.parseColor("#FF853D"))
                    } else {
                        delayTv.text = StockUtils.getStringRes(context, R.string.Yo)
                        delayTv.setTextColor(Color.parseColor("#EB5350"))
                    }
                }
            } else if (payload == R.id.Ag) {
                val selectIcon = holder.getView<ImageView>(R.id.Ag)
                selectIcon.background = if (item.isSelect) StockUtils.getDrawable2(context, R.drawable.xe) else StockUtils.getDrawable2(context, R.drawable.ye)
            }
        }
    }
}
