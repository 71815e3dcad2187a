/*
 * Binds HotStockBean rows for a list with load-more support: title, description, market badge,
 * quote name, latest price and gain. The full convert fills every field, while the payload convert
 * redraws only the quote name, price and gain. That lets a quote refresh be pushed with payload
 * 200 without rebinding the title, description or badge. Both paths share one sign rule: a
 * positive gain uses colour q9 and a plus prefix, a negative one R8, zero Z8, and a missing quote
 * shows "--" in Z8.
 */
package adapter

import android.annotation.SuppressLint
import bean.HotStockBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class HotStockAdapter2(list: MutableList<HotStockBean>?) :
    BaseQuickAdapter<HotStockBean, BaseViewHolder>(R.layout.n4, list), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean) {
        holder.setText(R.id.Vi, item.title)
            .setText(R.id.W3, item.desc)

        // The badge is set before the quote check, so it is filled even when quote is null.
        StockUtils.setMarketBadge(holder.getView(R.id.Aa), item.market)
        val dinTextPrice = holder.getView<DinTextView>(R.id.ae)
        val dinTextGain = holder.getView<DinTextView>(R.id.c6)
        // The elvis branch below runs only when quote is null, because this let block ends in a
        // when that yields Unit rather than null.
        item.quote?.let {
            holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name ?: ""))
            // The price uses the quote's own precision, while the gain below always goes through
            // formatPrice2.
            dinTextPrice.setText(StockUtils.formatDecimal(it.latestPrice, it.precision))
            when {
                it.gain > 0 -> {
                    dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.q9))

                    // gain is a fraction scaled by 100 for display: gain 0.0234 becomes
                    // formatPrice2(2.34), with plusSign in front and "%" after it.
                    dinTextGain.text =
                        StockUtils.plusSign(it.gain) + StockUtils.formatPrice2(it.gain * 100) + "%"

                }

                it.gain < 0 -> {
                    dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    // No prefix is added here, so the shown sign is whatever formatPrice2 writes
                    // for the negative value.
                    dinTextGain.text =
                        StockUtils.formatPrice2(it.gain * 100) + "%"

                }

                else -> {
                    dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    dinTextGain.text = StockUtils.formatPrice2(it.gain * 100) + "%"
                }
            }
        } ?: let {
            // Every quote field is reset to "--" with the neutral colour, so a recycled view does
            // not keep the previous row's price or colour.
            holder.setText(R.id.Ob, "--")
            dinTextPrice.text = "--"
            dinTextGain.text = "--"
            dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean, payloads: List<Any>) {
        // Each payload is checked on its own, and payloads other than 200 change nothing here.
        payloads.forEach {
            // payload 200 refreshes the quote fields
            if (it == 200) {
                val dinTextPrice = holder.getView<DinTextView>(R.id.ae)
                val dinTextGain = holder.getView<DinTextView>(R.id.c6)

                item.quote?.let {
                    holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name ?: ""))
                    dinTextPrice.setText(StockUtils.formatDecimal(it.latestPrice, it.precision))
                    when {
                        it.gain > 0 -> {
                            dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.q9))

                            dinTextGain.text =
                                StockUtils.plusSign(it.gain) + StockUtils.formatPrice2(it.gain * 100) + "%"

                        }

                        it.gain < 0 -> {
                            dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            dinTextGain.text =
                                StockUtils.formatPrice2(it.gain * 100) + "%"

                        }

                        else -> {
                            dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            dinTextGain.text = StockUtils.formatPrice2(it.gain * 100) + "%"
                        }
                    }
                } ?: let {
                    holder.setText(R.id.Ob, "--")
                    dinTextPrice.text = "--"
                    dinTextGain.text = "--"
                    dinTextPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    dinTextGain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }
        }
    }

}
