/*
 * Binds one TRS limit record row. The row shows name, symbol, amount with currency and creation
 * time, then a status label with its own color and leading icon, and an optional reasons line. The
 * adapter also implements LoadMoreModule, so the list can load further pages of records.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import bean.TRSLimitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class TrsLimitAdapter(data: MutableList<TRSLimitBean>?) :
    BaseQuickAdapter<TRSLimitBean, BaseViewHolder>(R.layout.k3, data), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TRSLimitBean) {
        // createTime is multiplied by 1000 before formatting, so it is read as seconds; a value of
        // 1 becomes 1000 milliseconds.
        holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.name))
            .setText(R.id.ji, item.symbol.orEmpty())
            .setText(R.id.An, StockUtils.formatTwoDecimals(item.investmentAmount) + " " + item.currency)
            .setText(R.id.Ei, DateUtils.formatInDefaultZone(item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss"))
        val statusView = holder.getView<TextView>(R.id.Dh)
        // Statuses 1 and 2 each get their own text and icon. Any other value falls to the third
        // style. Status 2 takes its color through StockUtils.getColor, and the other two through
        // getColorCompat. The icon is set only at the start position.
        when (item.status) {
            1 -> {
                statusView.text = StockUtils.getStringRes(context, R.string.yy)
                statusView.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.Hh, 0, 0, 0)
            }

            2 -> {
                statusView.text = StockUtils.getStringRes(context, R.string.st)
                statusView.setTextColor(StockUtils.getColor(context, R.color.W8))
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.Rh, 0, 0, 0)
            }

            else -> {
                statusView.text = StockUtils.getStringRes(context, R.string.wo)
                statusView.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.Gh, 0, 0, 0)
            }
        }
        // Every branch sets both the text and the visibility, because recycled rows would
        // otherwise keep a previous item's reason. A null or blank reason, such as "  ", clears
        // the text and hides the view.
        val reasonsView = holder.getView<TextView>(R.id.Qe)
        item.reasons?.let {
            if (it.isNotBlank()) {
                // Shown as the localized label, a colon and a space, then the reason text.
                reasonsView.text = StockUtils.getStringRes(context, R.string.Cn) + ": " + it
                reasonsView.visibility = View.VISIBLE
            } else {
                reasonsView.text = ""
                reasonsView.visibility = View.GONE
            }
        } ?: run {
            reasonsView.text = ""
            reasonsView.visibility = View.GONE
        }
    }
}
