/*
 * Binds OptionalsBean rows showing a market badge, quote name, symbol, a selection icon and one
 * change figure. Depending on showField, the figure is either the absolute change or the percent
 * gain, and its colour follows the sign of gain. The payload convert supports two partial
 * refreshes. Payload 200 redraws the quote name and figure, and payload R.id.Cg redraws the
 * selection icon, so either one can change without rebinding the rest of the row.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import bean.OptionalsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class OptionalsAdapter3(list: MutableList<OptionalsBean>?) :
    BaseQuickAdapter<OptionalsBean, BaseViewHolder>(R.layout.H4, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OptionalsBean) {
        StockUtils.setMarketBadge(holder.getView(R.id.Aa), item.market)
        // A null symbol falls back to "", which clears any text left over from a recycled row.
        holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name))
            .setText(R.id.ji, item.symbol ?: "")

        // isSelect picks drawable ld when set and id otherwise, and the payload convert repeats
        // this for payload R.id.Cg.
        holder.getView<ImageView>(R.id.Cg)
            .setImageDrawable(StockUtils.getDrawable2(context, if (item.isSelect) R.drawable.ld else R.drawable.id))

        val view = holder.getView<DinTextView>(R.id.Vo)
        item.quote?.apply {
            // "chg" shows the absolute change, the previous close (latestPrice / (1 + gain)) times
            // gain, at the quote's precision. For example, price 51 and gain 0.02 give 1. Any other
            // showField shows gain * 100 with "%".
            if (item.showField == "chg") {
                view.text =
                    StockUtils.plusSign(gain) + StockUtils.formatDecimal(
                        latestPrice * gain / (1 + gain),
                        precision
                    )
            } else {
                // In percent mode, gain 0.015 becomes formatPrice2(1.5) followed by "%", with
                // plusSign(gain) in front.
                view.text = StockUtils.plusSign(gain) + StockUtils.formatPrice2(gain * 100) + "%"
            }
            when {
                // The colour depends only on the sign of gain and not on showField, so both
                // display modes share it.
                gain > 0 -> {
                    view.setTextColor(StockUtils.getColorCompat(context, R.color.q9))

                }

                gain < 0 -> {
                    view.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                }

                else -> {
                    view.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }
        } ?: let {
            // With a null quote the figure is blanked to "--" in colour Z8, while the name above
            // still went through getOrDefaultText.
            view.text = "--"
            view.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
        // One update can carry several payloads, and each matching one triggers its own refresh.
        payloads.forEach {
            // payload 200 refreshes the quote fields
            if (it == 200) {
                holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name))

                val view = holder.getView<DinTextView>(R.id.Vo)
                item.quote?.apply {
                    if (item.showField == "chg") {
                        view.text =
                            StockUtils.plusSign(gain) + StockUtils.formatDecimal(
                                latestPrice * gain / (1 + gain),
                                precision
                            )
                    } else {
                        view.text =
                            StockUtils.plusSign(gain) + StockUtils.formatPrice2(gain * 100) + "%"
                    }
                    when {
                        gain > 0 -> {
                            view.setTextColor(StockUtils.getColorCompat(context, R.color.q9))

                        }

                        gain < 0 -> {
                            view.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                        }

                        else -> {
                            view.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                        }
                    }
                } ?: let {
                    view.text = "--"
                    view.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }

            // This payload redraws only the selection icon, for example after isSelect is toggled.
            if (it == R.id.Cg) {
                holder.getView<ImageView>(R.id.Cg)
                    .setImageDrawable(StockUtils.getDrawable2(context, if (item.isSelect) R.drawable.ld else R.drawable.id))
            }
        }
    }
}
