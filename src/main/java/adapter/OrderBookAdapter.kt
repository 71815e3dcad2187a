/*
 * Renders order-book rows from WDBean: a price and a volume, a depth number outside US, and for
 * HKEX also the order count item.no. The layout is fixed in the constructor from market and type,
 * and both convert overloads switch on the same market to find the views that layout holds. Prices
 * are formatted with the shared precision and coloured against basePrice; updatePricing changes
 * both and triggers a price-only partial rebind. The payload overload refreshes only what each
 * payload names and flashes the change strips through startBlink or startBlinkSecond, which keep
 * an ObjectAnimator in the view's tag and restart it.
 */
package adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import bean.WDBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView
import kotlin.math.floor

/**
 * 盘口列表
 */


class OrderBookAdapter(
    data: MutableList<WDBean>?,
    val market: String,
    type: Int
) : BaseQuickAdapter<WDBean, BaseViewHolder>(
    when (market) {

        "US" -> {
            // Type 1 selects V4, T4 or R4 and any other type selects U4, S4 or Q4. Markets other
            // than US and HKEX share the R4/Q4 pair, so market "CN" with type 2 inflates Q4.
            if (type == 1) {
                R.layout.V4
            } else {
                R.layout.U4
            }
        }
        "HKEX" -> {
            if (type == 1) {
                R.layout.T4
            } else {
                R.layout.S4
            }
        }
        else -> {
            if (type == 1) {
                R.layout.R4
            } else {
                R.layout.Q4
            }
        }
    }, data
) {

    // Decimal places passed to StockUtils.formatDecimal for every price; 3 until updatePricing
    // sets another value.
    private var precision = 3
    // Reference price for colouring: a row priced above it gets q9, below it R8, equal Z8. With
    // the initial 0.0 every positive price counts as above it.
    private var basePrice = 0.0

    /**
     * 开始盘口闪烁
     * @param view
     */
    private fun startBlink(view: View) {
        // Alpha runs 0 → 1 → 0 over 600 ms, so the view is hidden again when each flash ends. A
        // new animator is built and tagged when the view has no view animation set.
        // setAutoCancel(true) lets a later ObjectAnimator on the same target and property cancel
        // this one. A running or started animator is cancelled before start, so a quick second
        // update restarts the flash from its beginning.
        if (view.animation == null) {
            val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f)
            animator.duration = 600
            animator.setAutoCancel(true)
            view.tag = animator
        }
        val tag = view.tag
        if (tag is ObjectAnimator) {
            val animator = tag
            if (animator.isRunning() || animator.isStarted()) {
                animator.cancel()
            }
            animator.start()
        }
    }

    // Same steps as startBlink. The payload paths use this one for the bn strip and startBlink for
    // the HKEX uc strip.
    private fun startBlinkSecond(view: View) {
        if (view.animation == null) {
            val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f)
            animator.duration = 600
            animator.setAutoCancel(true)
            view.tag = animator
        }
        val tag = view.tag
        if (tag is ObjectAnimator) {
            val animator = tag
            if (animator.isRunning() || animator.isStarted()) {
                animator.cancel()
            }
            animator.start()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean) {
        // Full bind. Each branch looks up only the views its market's layout holds: US rows never
        // look up hc or tc, and markets other than HKEX never look up tc. The change strips are
        // not touched here.
        when (market) {

            "US" -> {
                // US rows show only price and size; no depth-number column is filled.
                val tvPrice = holder.getView<DinTextView>(R.id.ae)
                val tvSize = holder.getView<DinTextView>(R.id.an)

                // A zero price shows "-" but still goes through the colour test below, so with
                // basePrice 0.0 it takes Z8.
                if (item.price == 0.0) {
                    tvPrice.text = "-"
                } else {
                    tvPrice.text = StockUtils.formatDecimal((item.price), precision)
                }

                if (item.price > basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
                } else if (item.price < basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
                } else {
                    tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
                }

                // Volume 0 shows "-"; a US volume goes to formatAmount unscaled.
                if (item.vol == 0.toDouble()) {
                    tvSize.text = "-"
                } else {
                    tvSize.text = StockUtils.formatAmount(context, item.vol)
                }
            }

            "HKEX" -> {
                val tvOrderCount = holder.getView<TextView>(R.id.hc)
                val tvPrice = holder.getView<DinTextView>(R.id.ae)
                val tvSize = holder.getView<DinTextView>(R.id.an)
                val tvOrderNum = holder.getView<DinTextView>(R.id.tc)

                // The hc column shows the row's depth number.
                tvOrderCount.text = item.depthNo.toString()

                if (item.price == 0.0) {
                    tvPrice.text = "-"
                } else {
                    tvPrice.text = StockUtils.formatDecimal((item.price), precision)
                }

                if (item.price > basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
                } else if (item.price < basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
                } else {
                    tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
                }

                if (item.vol == 0.toDouble()) {
                    tvSize.text = "-"
                } else {
                    tvSize.text = StockUtils.formatAmount(context, item.vol)
                }

                // A null order count prints "0" rather than being left blank.
                tvOrderNum.text = item.no?.toString() ?: "0"
            }

            else -> {
                val tvOrderCount = holder.getView<TextView>(R.id.hc)
                val tvPrice = holder.getView<DinTextView>(R.id.ae)
                val tvSize = holder.getView<DinTextView>(R.id.an)

                tvOrderCount.text = item.depthNo.toString()

                if (item.price == 0.0) {
                    tvPrice.text = "-"
                } else {
                    tvPrice.text = StockUtils.formatDecimal(item.price, precision)
                }

                if (item.price > basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
                } else if (item.price < basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
                } else {
                    tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
                }

                // Only an exact 0 shows "-". For example, vol 1250 reaches formatAmount as 12.0
                // (1250 / 100 = 12.5, floored), and any vol from 1 to 99 reaches it as 0.0, which
                // is formatted instead of shown as "-".
                if (item.vol == 0.toDouble()) {
                    tvSize.text = "-"
                } else {
                    tvSize.text = StockUtils.formatAmount(context, floor(item.vol / 100))
                }
            }
        }


        // The first row gets X2, the first depth row highlight (as DepthAdapter's), and every other
        // row gets p9. Both branches set the colour because rows are recycled.
        if (holder.layoutPosition == 0) {
            holder.itemView.setBackgroundColor(
            StockUtils.getColorCompat(
                context!!,
                R.color.X2
            )
        )
        } else {
            holder.itemView.setBackgroundColor(
            StockUtils.getColorCompat(
                context!!,
                R.color.p9
            )
        )
        }


    }

    // Partial rebind, where each payload names what changed. Payload 1 refreshes price, volume,
    // the HKEX order count and the change strips. R.id.ae refreshes only the price text and
    // colour, R.id.an the volume and the bn strip, and R.id.tc, on HKEX only, the order count and
    // the uc strip. The strips flash only from this path.
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payloads are handled in list order. Several can arrive in one bind when RecyclerView
        // merges pending notifications, and a payload matching none of the branches is skipped.
        payloads.forEach {
            if (it == 1) {
                when (market) {

                    "US" -> {
                        val tvPrice = holder.getView<DinTextView>(R.id.ae)
                        val viewBh = holder.getView<View>(R.id.bn)
                        val tvSize = holder.getView<DinTextView>(R.id.an)


                        if (item.price == 0.0) {
                            tvPrice.text = "-"
                        } else {
                            tvPrice.text = StockUtils.formatDecimal(item.price, precision)
                        }


                        if (item.price > basePrice) {
                            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
                        } else if (item.price < basePrice) {
                            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
                        } else {
                            tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
                        }


                        if (item.vol == 0.toDouble()) {
                            tvSize.text = "-"
                        } else {
                            tvSize.text = StockUtils.formatAmount(context, item.vol)
                        }

                        // The bn strip is coloured F8 when is_duo, otherwise R6 when is_di. With
                        // neither flag it keeps its previous background but still flashes. When
                        // is_bh is false, alpha 0 hides it.
                        if (item.is_bh) {
                            if (item.is_duo) {
                                viewBh.setBackgroundResource(R.color.F8)
                            } else if (item.is_di) {
                                viewBh.setBackgroundResource(R.color.R6)
                            }
                            startBlinkSecond(viewBh)
                        } else {
                            viewBh.alpha = 0.toFloat()
                        }
                    }

                    "HKEX" -> {
                        val tvPrice = holder.getView<DinTextView>(R.id.ae)
                        val viewBh = holder.getView<View>(R.id.bn)
                        val tvSize = holder.getView<DinTextView>(R.id.an)
                        // HKEX has a second strip, uc, driven by is_bh2, is_duo2 and is_di2 and
                        // placed with the order count in tc.
                        val viewTcBh = holder.getView<View>(R.id.uc)
                        val tvOrderNum = holder.getView<DinTextView>(R.id.tc)


                        if (item.price == 0.0) {
                            tvPrice.text = "-"
                        } else {
                            tvPrice.text =
                                StockUtils.formatDecimal(item.price, precision)
                        }

                        if (item.price > basePrice) {
                            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
                        } else if (item.price < basePrice) {
                            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
                        } else {
                            tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
                        }

                        if (item.vol == 0.toDouble()) {
                            tvSize.text = "-"
                        } else {
                            tvSize.text = StockUtils.formatAmount(context, item.vol)
                        }

                        // Payload 1 on HKEX refreshes the order count as well; the separate
                        // R.id.tc payload sets the same text.
                        tvOrderNum.text = item.no?.toString() ?: "0"

                        if (item.is_bh) {
                            if (item.is_duo) {
                                viewBh.setBackgroundResource(R.color.F8)
                            } else if (item.is_di) {
                                viewBh.setBackgroundResource(R.color.R6)
                            }
                            startBlinkSecond(viewBh)
                        } else {
                            viewBh.alpha = 0.toFloat()
                        }

                        if (item.is_bh2) {
                            if (item.is_duo2) {
                                viewTcBh.setBackgroundResource(R.color.F8)
                            } else if (item.is_di2) {
                                viewTcBh.setBackgroundResource(R.color.R6)
                            }
                            startBlink(viewTcBh)
                        } else {
                            viewTcBh.alpha = 0.toFloat()
                        }

                    }

                    else -> {
                        val tvPrice = holder.getView<DinTextView>(R.id.ae)
                        val viewBh = holder.getView<View>(R.id.bn)
                        val tvSize = holder.getView<DinTextView>(R.id.an)

                        if (item.price == 0.0) {
                            tvPrice.text = "-"
                        } else {
                            tvPrice.text =
                                StockUtils.formatDecimal(item.price, precision)
                        }

                        if (item.price > basePrice) {
                            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
                        } else if (item.price < basePrice) {
                            tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
                        } else {
                            tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
                        }


                        if (item.vol == 0.toDouble()) {
                            tvSize.text = "-"
                        } else {
                            tvSize.text = StockUtils.formatAmount(
                                context!!,
                                floor(item.vol / 100)
                            )
                        }
                        // Other markets share the bn strip logic of US and HKEX but have no uc
                        // strip.
                        if (item.is_bh) {
                            if (item.is_duo) {
                                viewBh.setBackgroundResource(R.color.F8)
                            } else if (item.is_di) {
                                viewBh.setBackgroundResource(R.color.R6)
                            }
                            startBlinkSecond(viewBh)
                        } else {
                            viewBh.alpha = 0.toFloat()
                        }
                    }
                }


            } else if (it == R.id.ae) {
                // Path used by updatePricing: only the price text and colour change, and volume
                // and strips stay as they were.
                val tvPrice = holder.getView<DinTextView>(R.id.ae)

                if (item.price == 0.0) {
                    tvPrice.text = "-"
                } else {
                    tvPrice.text = StockUtils.formatDecimal(item.price, precision)
                }

                if (item.price > basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.q9))
                } else if (item.price < basePrice) {
                    tvPrice.setTextColor(StockUtils.getColorCompat(context!!, R.color.R8))
                } else {
                    tvPrice.setTextColor(StockUtils.getColor(context!!, R.color.Z8))
                }

            } else if (it == R.id.an) {
                // Volume payload for any market; the /100 scaling is chosen inline from market
                // rather than through the market switch.
                val viewBh = holder.getView<View>(R.id.bn)
                val tvSize = holder.getView<DinTextView>(R.id.an)

                if (item.vol == 0.toDouble()) {
                    tvSize.text = "-"
                } else {
                    // As in the full bind, volumes outside US and HKEX are divided by 100 and
                    // floored; US and HKEX show vol unchanged.
                    tvSize.text = StockUtils.formatAmount(context, if ("HKEX" !=
                                  market && "US" != market
                           ) floor(item.vol / 100) else item.vol)
                }

                if (item.is_bh) {
                    if (item.is_duo) {
                        viewBh.setBackgroundResource(R.color.F8)
                    } else if (item.is_di) {
                        viewBh.setBackgroundResource(R.color.R6)
                    }
                    startBlinkSecond(viewBh)
                } else {
                    viewBh.alpha = 0.toFloat()
                }

            } else if (it == R.id.tc && "HKEX" == market

            ) {
                // Reached only when market is HKEX, because only that layout has tc and uc; for
                // other markets an R.id.tc payload does nothing.
                val viewTcBh = holder.getView<View>(R.id.uc)
                val tvOrderNum = holder.getView<DinTextView>(R.id.tc)

                tvOrderNum.text = item.no?.toString() ?: "0"
                if (item.is_bh2) {
                    if (item.is_duo2) {
                        viewTcBh.setBackgroundResource(R.color.F8)
                    } else if (item.is_di2) {
                        viewTcBh.setBackgroundResource(R.color.R6)
                    }
                    startBlink(viewTcBh)
                } else {
                    viewTcBh.alpha = 0.toFloat()
                }
            }
        }
    }


    //刷新小数位
    fun updatePricing(
        precision: Int, basePrice: Double
    ) {
        // Exact Double comparison: a repeat call with the same precision and basePrice skips the
        // rebind, while a change in either value, even basePrice alone, rebinds every row.
        if (precision == this.precision && basePrice == this.basePrice) {
            return
        }

        this.precision = precision
        this.basePrice = basePrice
        // Each data index is notified with payload R.id.ae, so bound rows go through the
        // price-only branch of the payload overload; 10 rows give 10 notifications.
        for (i in 0 until data.size) {
            notifyItemChanged(i, R.id.ae)
        }
    }
}
