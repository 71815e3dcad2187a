/*
 * Binds StockBaseBean rows to a quote line: name, latest price, and change and change percent
 * colored by direction, plus a mini intraday chart drawn from TimelineCache. The full convert
 * writes every view. The payload overload redraws only the parts each payload names, so callers
 * can push price or chart refreshes without rebinding the whole row. Both paths derive the change
 * from the quote's latestPrice and close and format it with the quote's precision.
 */
package adapter

import android.view.View
import app.TimelineCache
import bean.StockBaseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView
import views.chart.MiniDayLineView

class StockQuoteAdapter(list: MutableList<StockBaseBean>?) : BaseQuickAdapter<StockBaseBean, BaseViewHolder>(R.layout.E3, list) {

    override fun convert(holder: BaseViewHolder, item: StockBaseBean) {
        // A row where isNull is true shows R.id.tb, hides R.id.e8 and returns before any quote
        // field is read.
        if (item.isNull) {
            holder.setGone(R.id.tb, false).setGone(R.id.e8, true)
            return
        } else {
            holder.setGone(R.id.tb, true).setGone(R.id.e8, false)
        }
        // This is fetched before the quote check because both the quote branch and the placeholder
        // branch set its text and color.
        val tvPrice = holder.getView<DinTextView>(R.id.o9)
        with(StockUtils) {
            item.quote?.run {
                holder.setText(R.id.Ob, getOrDefaultText(context, name))
                tvPrice.text = latestPrice.formatDecimal(precision)
                val swChartView = holder.getView<MiniDayLineView>(R.id.R1)
                // diff is the absolute change from close, and scale is the relative one. A zero
                // close gives scale 0 instead of dividing by zero. For latestPrice 10.5 and close
                // 10, diff is 0.5 and scale is 0.05, shown as 5 followed by a percent sign, after
                // the sign prefix.
                val diff = latestPrice - close
                val scale = if (close == 0.0) 0.0 else diff / close
                holder.setText(R.id.c6, "${diff.plusSign()}${(scale * 100).formatPrice2()}%")
                    .setText(R.id.W1, "${diff.plusSign()}${diff.formatDecimal(precision)}")
                // The direction of diff picks one color for all three text views: q9 for a rise,
                // R8 for a fall, and H4 when unchanged.
                when {
                    diff > 0 -> {
                        holder.setTextColor(R.id.W1, context.getColorCompat(R.color.q9))
                        holder.setTextColor(R.id.c6, context.getColorCompat(R.color.q9))
                        tvPrice.setTextColor(context.getColorCompat(R.color.q9))
                    }

                    diff < 0 -> {
                        holder.setTextColor(R.id.W1, context.getColorCompat(R.color.R8))
                        holder.setTextColor(R.id.c6, context.getColorCompat(R.color.R8))
                        tvPrice.setTextColor(context.getColorCompat(R.color.R8))
                    }

                    else -> {
                        holder.setTextColor(R.id.W1, context.getColorCompat(R.color.H4))
                        holder.setTextColor(R.id.c6, context.getColorCompat(R.color.H4))
                        tvPrice.setTextColor(context.getColorCompat(R.color.H4))
                    }
                }
                // The chart is drawn only when the cache holds a non-empty timeline for this
                // instrument. It is configured first, then given the points together with close
                // and latestPrice. Otherwise INVISIBLE keeps its space, so the row height does not
                // change.
                val timeLine = TimelineCache.getTimeline(item.instrument)
                if (timeLine != null && !timeLine.list.isNullOrEmpty()) {
                    swChartView.initConfig(item.market ?: "", precision, item.greyFlag ?: 3, false)
                    swChartView.setKEntities(timeLine.list, close, latestPrice)
                    swChartView.visibility = View.VISIBLE
                    swChartView.visibility = View.VISIBLE
                } else {
                    swChartView.visibility = View.INVISIBLE
                }
            } ?: run {
                holder.setText(R.id.Ob, "--")
                tvPrice.text = "--"
                holder.setText(R.id.c6, "--").setText(R.id.W1, "--")
                holder.setTextColor(R.id.W1, context.getColorCompat(R.color.H4))
                holder.setTextColor(R.id.c6, context.getColorCompat(R.color.H4))
                tvPrice.setTextColor(context.getColorCompat(R.color.H4))
            }
        }
    }

    /**
     * Called for partial updates with the payloads given to notifyItemChanged. Each recognised
     * payload refreshes its own part of the row, and unknown payloads are ignored. The isNull and
     * missing-quote handling of the full bind is not repeated here, so a null quote leaves the row
     * unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: StockBaseBean, payloads: List<Any>) {
        with(StockUtils) {
            payloads.forEach { payload ->
                when (payload) {
                    // Price payload: recomputes diff and scale as the full bind does and updates
                    // price, change and percent with their colors, leaving the name and chart
                    // alone.
                    R.id.o9 -> {
                        item.quote?.run {
                            val diff = latestPrice - close
                            val scale = if (close == 0.0) 0.0 else diff / close
                            val tvPrice = holder.getView<DinTextView>(R.id.o9)
                            tvPrice.text = latestPrice.formatDecimal(precision)
                            holder.setText(R.id.c6, "${diff.plusSign()}${(scale * 100).formatPrice2()}%").setText(R.id.W1, "${diff.plusSign()}${diff.formatDecimal(precision)}")
                            when {
                                diff > 0 -> {
                                    holder.setTextColor(R.id.W1, context.getColorCompat(R.color.q9))
                                    holder.setTextColor(R.id.c6, context.getColorCompat(R.color.q9))
                                    tvPrice.setTextColor(context.getColorCompat(R.color.q9))
                                }

                                diff < 0 -> {
                                    holder.setTextColor(R.id.W1, context.getColorCompat(R.color.R8))
                                    holder.setTextColor(R.id.c6, context.getColorCompat(R.color.R8))
                                    tvPrice.setTextColor(context.getColorCompat(R.color.R8))
                                }

                                else -> {
                                    holder.setTextColor(R.id.W1, context.getColorCompat(R.color.H4))
                                    holder.setTextColor(R.id.c6, context.getColorCompat(R.color.H4))
                                    tvPrice.setTextColor(context.getColorCompat(R.color.H4))
                                }
                            }
                        }
                    }

                    // 200: refresh the name together with the quote
                    200 -> {
                        item.quote?.run {
                            holder.setText(R.id.Ob, getOrDefaultText(context, name))
                            val diff = latestPrice - close
                            val scale = if (close == 0.0) 0.0 else diff / close
                            val tvPrice = holder.getView<DinTextView>(R.id.o9)
                            tvPrice.text = latestPrice.formatDecimal(precision)
                            // Here the sign prefix and the color follow scale rather than diff.
                            // They agree when close is positive, while a zero close makes scale 0
                            // and selects the neutral H4 color.
                            holder.setText(R.id.c6, "${scale.plusSign()}${(scale * 100).formatPrice2()}%").setText(R.id.W1, "${scale.plusSign()}${diff.formatDecimal(precision)}")
                            when {
                                scale > 0 -> {
                                    holder.setTextColor(R.id.W1, context.getColorCompat(R.color.q9))
                                    holder.setTextColor(R.id.c6, context.getColorCompat(R.color.q9))
                                    tvPrice.setTextColor(context.getColorCompat(R.color.q9))
                                }

                                scale < 0 -> {
                                    holder.setTextColor(R.id.W1, context.getColorCompat(R.color.R8))
                                    holder.setTextColor(R.id.c6, context.getColorCompat(R.color.R8))
                                    tvPrice.setTextColor(context.getColorCompat(R.color.R8))
                                }

                                else -> {
                                    holder.setTextColor(R.id.W1, context.getColorCompat(R.color.H4))
                                    holder.setTextColor(R.id.c6, context.getColorCompat(R.color.H4))
                                    tvPrice.setTextColor(context.getColorCompat(R.color.H4))
                                }
                            }
                        }
                    }

                    // Chart payload: redraws the mini chart from the current TimelineCache entry,
                    // or makes it INVISIBLE when none is cached. Nothing happens without a quote.
                    R.id.R1 -> {
                        item.quote?.run {
                            val swChartView = holder.getView<MiniDayLineView>(R.id.R1)
                            val timeLine = TimelineCache.getTimeline(item.instrument)
                            if (timeLine != null && !timeLine.list.isNullOrEmpty()) {
                                swChartView.initConfig(item.market ?: "", precision, item.greyFlag ?: 3, false)
                                swChartView.setKEntities(timeLine.list, close, latestPrice)
                                swChartView.visibility = View.VISIBLE
                            } else {
                                swChartView.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
}
