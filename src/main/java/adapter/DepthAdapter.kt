/*
 * Binds order-book depth rows (WDBean) into RecyclerView items, choosing one of six layouts from
 * the market code and the style flag given at construction. The full convert fills in the price
 * and volume, plus the level number for markets other than US and the no count for HKEX. It
 * colours the price against preClose and shades the top row differently. The payload convert
 * redraws only what a payload names: 1 redraws the market's fields and flashes the change markers,
 * R.id.ae the price, R.id.an the volume with its marker, and R.id.tc the HKEX count with its
 * second marker. updatePricing changes the shared precision and preClose, then sends R.id.ae
 * payloads to every row so that only prices are redrawn.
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
 * 盘口买卖盘报价适配器
 *
 * @param data 买卖盘报价列表数据
 * @param market 市场代码（HKEX、US 等）
 * @param style 为 1 时使用另一套布局
 */
class DepthAdapter(data: MutableList<WDBean>?, val market: String, style: Int) :
    BaseQuickAdapter<WDBean, BaseViewHolder>(
        when (market) {
            "HKEX" -> if (style == 1) R.layout.N4 else R.layout.M4
            "US" -> if (style == 1) R.layout.P4 else R.layout.O4
            else -> if (style == 1) R.layout.L4 else R.layout.K4
        }, data) {

    // Height of a bound row, read from the first holder whose itemView already reports a non-zero
    // height. Before layout it stays 0, and the next convert tries again. It is public and is not
    // written anywhere else in this class.
    var itemHeight: Int = 0
    // Number of decimals passed to StockUtils.formatDecimal for every price. It is 3 until
    // updatePricing supplies another value.
    private var pricePrecision: Int = 3
    // Reference price that each row's price is compared with to pick its text colour. It is 0.0
    // until updatePricing runs, so before that any positive price takes the q9 colour.
    private var preClose = 0.0

    // Full bind of a row. It picks views by market because only the HKEX layouts are asked for the
    // tc count and the US branch uses neither hc nor tc. A price or volume of 0.0 shows "-"
    // instead of a formatted number. The row background is set only here, so payload refreshes
    // keep the colour chosen by the last full bind.
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean) {
        // Only the first non-zero measurement is kept, and later rows cannot overwrite it.
        if (itemHeight == 0) {
            itemHeight = holder.itemView.height
        }
        when (market) {
            "HKEX" -> {
                val tv_item_sepc_depth_no = holder.getView<TextView>(R.id.hc)
                val tv_item_sepc_price = holder.getView<DinTextView>(R.id.ae)
                val tv_item_sepc_volume = holder.getView<DinTextView>(R.id.an)
                val tv_item_sepc_no = holder.getView<DinTextView>(R.id.tc)
                // depthNo is shown through toString, with no number formatting.
                tv_item_sepc_depth_no.text = item.depthNo.toString()
                // 当前价格
                if (item.price == 0.0) {
                    tv_item_sepc_price.text = "-"
                } else {
                    tv_item_sepc_price.text = StockUtils.formatDecimal(item.price, pricePrecision)
                }
                // The colour is chosen even when the price shows "-". With preClose 12.5, a price
                // of 0.0 is lower and gets R8, 13.0 gets q9, and exactly 12.5 gets Z8, which is
                // resolved through getColor instead of getColorCompat.
                if (item.price > preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.price < preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    tv_item_sepc_price.setTextColor(StockUtils.getColor(context, R.color.Z8))
                }
                if (item.vol == 0.0) {
                    tv_item_sepc_volume.text = "-"
                } else {
                    // HKEX volume is formatted as delivered, unlike the default branch, which
                    // divides it first.
                    tv_item_sepc_volume.text = StockUtils.formatAmount(context, item.vol)
                }
                // A null no is shown as 0.
                tv_item_sepc_no.text = "${item.no ?: 0}"
            }
            "US" -> {
                // US rows bind only the price and the volume.
                val tv_item_sepc_price = holder.getView<DinTextView>(R.id.ae)
                val tv_item_sepc_volume = holder.getView<DinTextView>(R.id.an)
                // 当前价格
                if (item.price == 0.0) {
                    tv_item_sepc_price.text = "-"
                } else {
                    tv_item_sepc_price.text = StockUtils.formatDecimal(item.price, pricePrecision)
                }
                if (item.price > preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.price < preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    tv_item_sepc_price.setTextColor(StockUtils.getColor(context, R.color.Z8))
                }
                if (item.vol == 0.0) {
                    tv_item_sepc_volume.text = "-"
                } else {
                    tv_item_sepc_volume.text = StockUtils.formatAmount(context, item.vol)
                }
            }
            else -> {
                val tv_item_sepc_depth_no = holder.getView<TextView>(R.id.hc)
                val tv_item_sepc_price = holder.getView<DinTextView>(R.id.ae)
                val tv_item_sepc_volume = holder.getView<DinTextView>(R.id.an)
                tv_item_sepc_depth_no.text = item.depthNo.toString()
                // 当前价格
                if (item.price == 0.0) {
                    tv_item_sepc_price.text = "-"
                } else {
                    tv_item_sepc_price.text = StockUtils.formatDecimal(item.price, pricePrecision)
                }
                if (item.price > preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.price < preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    tv_item_sepc_price.setTextColor(StockUtils.getColor(context, R.color.Z8))
                }
                if (item.vol == 0.0) {
                    tv_item_sepc_volume.text = "-"
                } else {
                    // Markets other than HKEX and US divide the volume by 100 and drop the
                    // fraction before formatting: vol 12345.0 becomes floor(123.45) = 123.0.
                    tv_item_sepc_volume.text = StockUtils.formatAmount(context, floor(item.vol / 100))
                }
            }
        }
        // layoutPosition 0 is the top row and gets X2; every other row gets p9.
        if (holder.layoutPosition == 0) {
            holder.itemView.setBackgroundColor(StockUtils.getColorCompat(context, R.color.X2))
        } else {
            holder.itemView.setBackgroundColor(StockUtils.getColorCompat(context, R.color.p9))
        }

    }

    // Partial bind for payloads passed to notifyItemChanged. The payloads are handled one after
    // another, so several payloads on one row apply in list order. Each payload is compared by
    // equality with the Int 1 and with the view ids ae, an and tc; any other payload is ignored
    // here.
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WDBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            // 刷新闪烁
            if (payload == 1) {
                when (market) {
                    "HKEX" -> {
                        val tv_item_sepc_price = holder.getView<DinTextView>(R.id.ae)
                        val v_item_sepc_zb = holder.getView<View>(R.id.bn)
                        val tv_item_sepc_volume = holder.getView<DinTextView>(R.id.an)
                        val v_item_sepc_zb2 = holder.getView<View>(R.id.uc)
                        val tv_item_sepc_no = holder.getView<DinTextView>(R.id.tc)
                        // 当前价格
                        if (item.price == 0.0) {
                            tv_item_sepc_price.text = "-"
                        } else {
                            tv_item_sepc_price.text = StockUtils.formatDecimal(item.price, pricePrecision)
                        }
                        // 当前价格
                        if (item.price > preClose) {
                            tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                        } else if (item.price < preClose) {
                            tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                        } else {
                            tv_item_sepc_price.setTextColor(StockUtils.getColor(context, R.color.Z8))
                        }
                        if (item.vol == 0.0) {
                            tv_item_sepc_volume.text = "-"
                        } else {
                            tv_item_sepc_volume.text = StockUtils.formatAmount(context, item.vol)
                        }
                        tv_item_sepc_no.text = "${item.no ?: 0}"

                        // When is_bh is true, the bn marker is tinted F8 for is_duo or R6 for
                        // is_di and then flashed. If neither flag holds, it keeps its previous
                        // tint but still flashes. When is_bh is false, the marker is hidden with
                        // alpha 0.
                        if (item.is_bh()) {
                            if (item.is_duo()) {
                                v_item_sepc_zb.setBackgroundResource(R.color.F8)
                            } else if (item.is_di()) {
                                v_item_sepc_zb.setBackgroundResource(R.color.R6)
                            }
                            // 闪烁
                            blinkView(v_item_sepc_zb)
                        } else {
                            v_item_sepc_zb.alpha = 0f
                        }
                        // The second marker, uc, follows the same rule, using is_bh2, is_duo2,
                        // is_di2 and blinkSecondaryView.
                        if (item.is_bh2()) {
                            if (item.is_duo2()) {
                                v_item_sepc_zb2.setBackgroundResource(R.color.F8)
                            } else if (item.is_di2()) {
                                v_item_sepc_zb2.setBackgroundResource(R.color.R6)
                            }
                            // 闪烁
                            blinkSecondaryView(v_item_sepc_zb2)
                        } else {
                            v_item_sepc_zb2.alpha = 0f
                        }
                    }
                    "US" -> {
                        val tv_item_sepc_price = holder.getView<DinTextView>(R.id.ae)
                        val v_item_sepc_zb = holder.getView<View>(R.id.bn)
                        val tv_item_sepc_volume = holder.getView<DinTextView>(R.id.an)
                        // 当前价格
                        if (item.price == 0.0) {
                            tv_item_sepc_price.text = "-"
                        } else {
                            tv_item_sepc_price.text = StockUtils.formatDecimal(item.price, pricePrecision)
                        }
                        // 当前价格
                        if (item.price > preClose) {
                            tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                        } else if (item.price < preClose) {
                            tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                        } else {
                            tv_item_sepc_price.setTextColor(StockUtils.getColor(context, R.color.Z8))
                        }
                        if (item.vol == 0.0) {
                            tv_item_sepc_volume.text = "-"
                        } else {
                            tv_item_sepc_volume.text = StockUtils.formatAmount(context, item.vol)
                        }
                        if (item.is_bh()) {
                            if (item.is_duo()) {
                                v_item_sepc_zb.setBackgroundResource(R.color.F8)
                            } else if (item.is_di()) {
                                v_item_sepc_zb.setBackgroundResource(R.color.R6)
                            }
                            // 闪烁
                            blinkView(v_item_sepc_zb)
                        } else {
                            v_item_sepc_zb.alpha = 0f
                        }
                    }
                    else -> {
                        val tv_item_sepc_price = holder.getView<DinTextView>(R.id.ae)
                        val v_item_sepc_zb = holder.getView<View>(R.id.bn)
                        val tv_item_sepc_volume = holder.getView<DinTextView>(R.id.an)
                        // 当前价格
                        if (item.price == 0.0) {
                            tv_item_sepc_price.text = "-"
                        } else {
                            tv_item_sepc_price.text = StockUtils.formatDecimal(item.price, pricePrecision)
                        }
                        // 当前价格
                        if (item.price > preClose) {
                            tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                        } else if (item.price < preClose) {
                            tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                        } else {
                            tv_item_sepc_price.setTextColor(StockUtils.getColor(context, R.color.Z8))
                        }
                        if (item.vol == 0.0) {
                            tv_item_sepc_volume.text = "-"
                        } else {
                            // This is the same divide-by-100 as the full bind, so a payload
                            // refresh shows the same number as a full one.
                            tv_item_sepc_volume.text = StockUtils.formatAmount(context, floor(item.vol / 100))
                        }
                        if (item.is_bh()) {
                            if (item.is_duo()) {
                                v_item_sepc_zb.setBackgroundResource(R.color.F8)
                            } else if (item.is_di()) {
                                v_item_sepc_zb.setBackgroundResource(R.color.R6)
                            }
                            // 闪烁
                            blinkView(v_item_sepc_zb)
                        } else {
                            v_item_sepc_zb.alpha = 0f
                        }
                    }
                }
                // 刷新价格
            } else if (payload == R.id.ae) {
                // Price-only refresh, sent by updatePricing to every row. It redraws the text and
                // colour with the current pricePrecision and preClose and leaves the volume and
                // markers alone.
                val tv_item_sepc_price = holder.getView<DinTextView>(R.id.ae)
                // 当前价格
                if (item.price == 0.0) {
                    tv_item_sepc_price.text = "-"
                } else {
                    tv_item_sepc_price.text = StockUtils.formatDecimal(item.price, pricePrecision)
                }
                // 当前价格
                if (item.price > preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (item.price < preClose) {
                    tv_item_sepc_price.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    tv_item_sepc_price.setTextColor(StockUtils.getColor(context, R.color.Z8))
                }
                // 刷新数量
            } else if (payload == R.id.an) {
                // A volume refresh also drives the bn marker, so a changed volume can flash the
                // row.
                val v_item_sepc_zb = holder.getView<View>(R.id.bn)
                val tv_item_sepc_volume = holder.getView<DinTextView>(R.id.an)
                if (item.vol == 0.0) {
                    tv_item_sepc_volume.text = "-"
                } else {
                    // The market test mirrors the full bind. HKEX and US pass vol unchanged;
                    // others pass floor(vol / 100), so 250.0 becomes 2.0.
                    tv_item_sepc_volume.text = StockUtils.formatAmount(
                        context, if ("HKEX" != market && "US" != market)
                            floor(item.vol / 100) else item.vol
                    )
                }
                if (item.is_bh()) {
                    if (item.is_duo()) {
                        v_item_sepc_zb.setBackgroundResource(R.color.F8)
                    } else if (item.is_di()) {
                        v_item_sepc_zb.setBackgroundResource(R.color.R6)
                    }
                    // 闪烁
                    blinkView(v_item_sepc_zb)
                } else {
                    v_item_sepc_zb.alpha = 0f
                }
                // 刷新数量2
            } else if (payload == R.id.tc && "HKEX" == market) {
                // Reached only when the adapter's market is HKEX, the only market whose branches
                // use tc and uc. For any other market, a tc payload does nothing.
                val v_item_sepc_zb2 = holder.getView<View>(R.id.uc)
                val tv_item_sepc_no = holder.getView<DinTextView>(R.id.tc)
                tv_item_sepc_no.text = "${item.no ?: 0}"

                if (item.is_bh2()) {
                    if (item.is_duo2()) {
                        v_item_sepc_zb2.setBackgroundResource(R.color.F8)
                    } else if (item.is_di2()) {
                        v_item_sepc_zb2.setBackgroundResource(R.color.R6)
                    }
                    // 闪烁
                    blinkSecondaryView(v_item_sepc_zb2)
                } else {
                    v_item_sepc_zb2.alpha = 0f
                }
            }
        }
    }

    // 对视图做一次透明度闪烁动画，动画缓存在 tag 中
    private fun blinkView(view: View) {
        // view.animation holds only an Animation started through startAnimation, never an
        // ObjectAnimator. Unless such an animation is set, this builds a new animator on each call
        // and replaces the one in tag.
        if (view.animation == null) {
            // Alpha goes 0 → 1 → 0 over 600 ms, so the marker ends invisible, matching the alpha 0
            // used when there is no change to show.
            val oa = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f)
            oa.duration = 600
            // With auto-cancel on, starting another ObjectAnimator on the same view and property
            // cancels this one, so two animators do not drive the marker's alpha at once.
            oa.setAutoCancel(true)
            view.tag = oa
        }
        if (view.tag != null && view.tag is ObjectAnimator) {
            val oa = view.tag as ObjectAnimator
            // A flash already in progress is cancelled and started again from the beginning, so
            // repeated updates within 600 ms restart the blink instead of being skipped.
            if (oa.isRunning || oa.isStarted) {
                oa.cancel()
            }
            oa.start()
        }
    }

    // 与 blinkView 相同，用于第二个标记视图
    private fun blinkSecondaryView(view: View) {
        // Each marker view keeps its own animator in its own tag, so bn and uc can flash
        // independently of each other.
        if (view.animation == null) {
            val oa = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f)
            oa.duration = 600
            oa.setAutoCancel(true)
            view.tag = oa
        }
        if (view.tag != null && view.tag is ObjectAnimator) {
            val oa = view.tag as ObjectAnimator
            if (oa.isRunning || oa.isStarted) {
                oa.cancel()
            }
            oa.start()
        }
    }

    // The new precision and reference price are stored, and rows refreshed, only when at least one
    // value differs, so repeated calls with the same values cause no redraw. For example, moving
    // preClose from 10.0 to 12.0 turns a row priced 11.0 from q9 to R8.
    fun updatePricing(pricePrecision: Int, preClose: Double) {
        if (this.pricePrecision != pricePrecision || this.preClose != preClose) {
            this.pricePrecision = pricePrecision
            this.preClose = preClose
            // data.indices covers every row the adapter currently holds, and an empty list sends
            // no notifications.
            for (index in data.indices) {
                notifyItemChanged(index, R.id.ae)
            }
        }
    }
}
