/*
 * Binds PlateNameBean rows to a market badge and name for the leadUp entry, the plate name, and
 * the gain as a signed percentage colored by its sign.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.PlateNameBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class PlateAdapter2(list: MutableList<PlateNameBean>?) : BaseQuickAdapter<PlateNameBean, BaseViewHolder>(R.layout.m4, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateNameBean) {
        with(StockUtils) {
            setMarketBadge(holder.getView<TextView>(R.id.Aa), item.leadUp?.market ?: "")
            // A missing leadUp yields an empty market and name. These go through setMarketBadge
            // and getOrDefaultText instead of null.
            holder.setText(R.id.Pb, getOrDefaultText(context, item.leadUp?.name ?: ""))
                .setText(R.id.Ob, getOrDefaultText(context, item.name ?: ""))
            // gain is a fraction, and null counts as zero. For example, 0.0123 is multiplied to
            // 1.23 before formatting with a percent sign, while 0 lands in the neutral Z8 color
            // branch.
            val speed = (item.gain ?: 0.0)
            holder.getView<DinTextView>(R.id.Vo)
                .text = "${speed.plusSign()}${(speed * 100).formatPrice2()}%"
            when {
                speed > 0 -> {
                    holder.setTextColor(R.id.Vo, context.getColorCompat(R.color.q9))
                }

                speed < 0 -> {
                    holder.setTextColor(R.id.Vo, context.getColorCompat(R.color.R8))
                }

                else -> {
                    holder.setTextColor(R.id.Vo, context.getColorCompat(R.color.Z8))
                }
            }
        }
    }
}
