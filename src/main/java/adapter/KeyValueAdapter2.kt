/*
 * Binds key/value rows with two paths: a full bind that also arranges the layout for the current
 * language, and a partial bind that refreshes only the value texts and their color. Both paths
 * follow the same rules: a values list wins over the single value, and the sign of gain picks the
 * rise, fall or flat color.
 */
package adapter

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.LanguageConfig
import bean.KeyValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

/**
 * Key/value rows: the first value is colored by gain, the second one is shown beside it.
 */
class KeyValueAdapter2(list: MutableList<KeyValueBean>?) :
    BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.item_key_value, list) {

    override fun convert(helper: BaseViewHolder, item: KeyValueBean) {
        val contRl = helper.getView<LinearLayout>(R.id.ll_content)
        val contentUnitRl = helper.getView<LinearLayout>(R.id.ll_value)
        val key = helper.getView<DinTextView>(R.id.tv_value)
        val value = helper.getView<TextView>(R.id.tv_unit)
        // The divider shows only on every third row: positions 0, 3 and 6 show it, while 1, 2, 4
        // and 5 hide it.
        helper.setGone(R.id.divider, helper.layoutPosition % 3 != 0)
        // English stacks key and value vertically with start alignment; any other language puts
        // them side by side with the value aligned to the end.
        if ("en" == LanguageConfig.getLanguage()) {
            contRl.orientation = LinearLayout.VERTICAL
            contentUnitRl.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            contRl.orientation = LinearLayout.HORIZONTAL
            contentUnitRl.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        helper.setText(R.id.tv_key, item.key)
        val values = item.values
        // A null list falls back to item.value and an empty list shows --; the second text stays
        // blank unless at least two values exist, so a list of 12.3 and % fills both.
        if (values != null) {
            if (values.isNotEmpty()) {
                key.text = values[0]
            } else {
                key.text = "--"
            }
            if (values.size > 1) {
                value.text = values[1]
            } else {
                value.text = ""
            }
        } else {
            key.text = item.value
            value.text = ""
        }

        if (item.gain > 0) {
            key.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
        } else if (item.gain < 0) {
            key.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
        } else {
            key.setTextColor(StockUtils.getColorCompat(context, R.color.color_value_flat))
        }
    }

    /**
     * Only the R.id.tv_value payload is handled, and it redoes just the value texts and the gain
     * color, leaving the key text, divider and language layout from the last full bind.
     */
    override fun convert(holder: BaseViewHolder, item: KeyValueBean, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload == R.id.tv_value) {
                val key = holder.getView<DinTextView>(R.id.tv_value)
                val value = holder.getView<TextView>(R.id.tv_unit)
                val values = item.values
                if (values != null) {
                    if (values.isNotEmpty()) {
                        key.text = values[0]
                    } else {
                        key.text = "--"
                    }
                    if (values.size > 1) {
                        value.text = values[1]
                    } else {
                        value.text = ""
                    }
                } else {
                    key.text = item.value
                    value.text = ""
                }
                if (item.gain > 0) {
                    key.setTextColor(StockUtils.getColorCompat(context, R.color.color_rise))
                } else if (item.gain < 0) {
                    key.setTextColor(StockUtils.getColorCompat(context, R.color.color_fall))
                } else {
                    key.setTextColor(StockUtils.getColorCompat(context, R.color.color_value_flat))
                }
            }
        }
    }
}
