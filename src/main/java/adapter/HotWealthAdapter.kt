/*
 * Binds HotWealthBean rows into the R.layout.F4 list item: the principal amount, the quote name,
 * the latest price and the percentage change, with price and change coloured by the sign of
 * quote.gain. The full convert sets every view. The payload convert is the partial-refresh path,
 * and only for a payload equal to 200 it repeats the quote part while leaving the principal text
 * as it was. A missing quote puts "--" in the name, price and change views, coloured Z8.
 */
package adapter

import android.annotation.SuppressLint
import bean.HotWealthBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class HotWealthAdapter @JvmOverloads constructor(
    list: MutableList<HotWealthBean>? = null,
): BaseQuickAdapter<HotWealthBean, BaseViewHolder>(
    R.layout.F4, list
), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotWealthBean) {
        // nominalPrincipal is scaled by 10000 before formatting, and null counts as 0, so 1.5 is
        // passed to formatAmount as 15000.0.
        holder.setText(R.id.pg, StockUtils.formatAmount(context, (item.nominalPrincipal ?: 0.0) * 10000))
        val tvPrice = holder.getView<DinTextView>(R.id.ae)
        val tvRate = holder.getView<DinTextView>(R.id.c6)
        val quote = item.quote
        if(quote != null) {
            holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name ?: ""))
            tvPrice?.text = StockUtils.formatDecimal(quote.latestPrice, quote.precision)
            // The branches split on the sign of gain. A gain of exactly 0, or NaN (which fails
            // both comparisons), falls to the else branch and takes Z8.
            when {
                quote.gain > 0 -> {
                    tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    // gain is turned into a percent by multiplying by 100, so 0.0235 gives
                    // formatPrice2(2.35) followed by "%". Only this positive branch adds the
                    // plusSign prefix.
                    tvRate?.text =  "${StockUtils.plusSign(quote.gain)}${StockUtils.formatPrice2(quote.gain * 100)}%"
                }
                quote.gain < 0 -> {
                    tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    tvRate?.text = "${StockUtils.formatPrice2(quote.gain * 100)}%"
                }
                else -> {
                    tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvRate?.text = "${StockUtils.formatPrice2(quote.gain * 100)}%"
                }
            }
        }else{
            holder.setText(R.id.Ob, "--")
            tvPrice?.text = "--"
            tvRate?.text = "--"
            tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotWealthBean, payloads: List<Any>) {
        // Each payload is checked on its own, so a list holding 200 twice rebinds twice. Payloads
        // other than 200 change nothing, and the views keep what the last bind set.
        for (payload in payloads) {
            if (payload == 200) {
                val tvPrice = holder.getView<DinTextView>(R.id.ae)
                val tvRate = holder.getView<DinTextView>(R.id.c6)
                val quote = item.quote
                if(quote != null) {
                    // This is the same quote binding as the full convert, but the principal text
                    // in R.id.pg is not touched here.
                    holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name ?: ""))
                    tvPrice?.text = StockUtils.formatDecimal(quote.latestPrice, quote.precision)
                    when {
                        quote.gain > 0 -> {
                            tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            tvRate?.text = "${StockUtils.plusSign(quote.gain)}${StockUtils.formatPrice2(quote.gain * 100)}%"
                        }
                        quote.gain < 0 -> {
                            tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            tvRate?.text = "${StockUtils.formatPrice2(quote.gain * 100)}%"
                        }
                        else -> {
                            tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            tvRate?.text = "${StockUtils.formatPrice2(quote.gain * 100)}%"
                        }
                    }
                }else{
                    holder.setText(R.id.Ob, "--")
                    tvPrice?.text = "--"
                    tvRate?.text = "--"
                    tvPrice?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvRate?.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }
        }
    }
}
