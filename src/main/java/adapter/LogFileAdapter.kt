/*
 * Binds one log file row. It shows the file's last-modified time as month-day text, adds a
 * localized suffix when that time is near today, and passes the item's selection state to the
 * skinned text view.
 */
package adapter

import android.annotation.SuppressLint
import bean.LogInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import java.util.TimeZone
import utils.DateUtils
import utils.StockUtils
import views.skinView.SkinTextView

class LogFileAdapter(data: MutableList<LogInfoBean>?) :
    BaseQuickAdapter<LogInfoBean, BaseViewHolder>(R.layout.Q3, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LogInfoBean) {
        val timeView = holder.getView<SkinTextView>(R.id.Rj)
        item.file?.let {
            // Both times are checked in the device's default time zone. When
            // DateUtils.isNearSameDay is true, the label is the MM-dd text, then a space, then the
            // localized string in parentheses.
            if (DateUtils.isNearSameDay(it.lastModified(), System.currentTimeMillis(), TimeZone.getDefault())){
                timeView.text = DateUtils.formatInDefaultZone(it.lastModified(), "MM-dd") + " (${StockUtils.getStringRes(context, R.string.mc)})"
            } else {
                timeView.text = DateUtils.formatInDefaultZone(it.lastModified(), "MM-dd")
            }
        } ?: run {
            timeView.text = "no exists"
        }
        // Set on every bind whether or not the file exists, so a row always follows its own item's
        // selection.
        timeView.isSelect = item.isSelect
    }
}
