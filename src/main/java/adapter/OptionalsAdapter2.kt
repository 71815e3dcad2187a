/*
 * Turns a list of OptionalsBean rows into watch-list views. The adapter reads each bean's type and
 * hands the row to the provider registered under that number. That provider copies quote fields
 * into views through StockUtils formatting, using "--" where a value is missing or exactly zero,
 * and it picks colours from quote.gain and decides from greyFlag, market and marketStatus which
 * fields are filled and whether r0 and the bidding views show. The chart style also reads intraday
 * points from the shared TimelineCache by instrument, and the two scroll styles keep a horizontal
 * offset and a list of their V7 views that outside code reads and writes. The companion's
 * refreshFlash is called from the payload paths of all five providers to blink the o0 icon.
 */
package adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.TimelineCache
import bean.OptionalsBean
import bean.TimeLineListBean
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView
import views.PingTextView
import views.chart.MiniDayLineView

/**
 * Watch-list adapter with one bean per row and five row styles chosen by OptionalsBean.type. Each
 * provider does a full bind in convert and partial updates in convert with payloads, keyed by 200 or by
 * a view id.
 */
class OptionalsAdapter2 : BaseProviderMultiAdapter<OptionalsBean>(null), LoadMoreModule {

    /**
     * Held in a property rather than created inline like types 0 to 2, so code outside the adapter
     * can reach scrollViewList and setScrollX on the same instance that binds type 3 rows. The
     * init block below reads this property, which creates the provider during construction. The
     * lazy delegate must stay declared above init, because Kotlin runs property initializers and
     * init blocks in source order and an earlier read would find the delegate not yet set.
     */
    val scrollQuoteProvider: ScrollQuoteProvider by lazy {
        ScrollQuoteProvider(3, R.layout.B4)
    }

    /**
     * Same arrangement for type 4 rows: one shared instance, created when init registers it, whose
     * scroll list and offset outside code can use.
     */
    val scrollOptionalProvider: ScrollOptionalProvider by lazy {
        ScrollOptionalProvider(4, R.layout.C4)
    }

    /**
     * Registers five providers under view types 0 to 4. The number passed to each constructor, not
     * the order of these calls, is what getItemType's result is matched against, so a bean must
     * carry one of these five numbers to get a layout.
     */
    init {
        addItemProvider(ShortOptionalProvider(0, R.layout.E4))
        addItemProvider(ChartOptionalProvider(1, R.layout.I4))
        addItemProvider(CompactOptionalProvider(2, R.layout.D4))
        addItemProvider(scrollQuoteProvider)
        addItemProvider(scrollOptionalProvider)
    }

    /**
     * Row style comes straight from the bean's type field with no range check, so changing a
     * bean's type and notifying the adapter moves that row to another provider and layout.
     */
    override fun getItemType(data: List<OptionalsBean>, position: Int): Int {
        return data[position].type
    }

    /**
     * Type 0 rows: name, symbol, market badge, latest price in ae, one change field in c6 and, for
     * US rows, the bidding views t0, s0 and q0. The full bind sets the row from the bean, while
     * the payload overload redraws only the views named by each payload.
     */
    class ShortOptionalProvider(itemViewType: Int, viewLayoutId: Int) : BaseItemProvider<OptionalsBean>() {

        /**
         * 返回当前 item 的 [ViewType]
         */
        override val itemViewType: Int = itemViewType

        /**
         * 返回当前 item 的 [Layout]
         */
        override val layoutId: Int = viewLayoutId


        /**
         * Full bind. Cf background, name and symbol are set first in one chained call, then the
         * price block is chosen by greyFlag: 2, 3 or 4 shows quote data, or dashes when quote is
         * null, and any other value, null included, shows R.string.q5 and dashes. The four views
         * Rl, kg, Rf and s7 are set last from boolean flags, so they are updated whichever branch
         * ran.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {

            // putSort 0 picks R.color.p, any other value R.color.l. The name uses quote.name when
            // it is not blank, otherwise item.name: a null quote, a null quote.name or a
            // quote.name of "  " all end at item.name, and getOrDefaultText receives whichever
            // won. A null symbol is shown as an empty string.
            helper
                .setBackgroundResource(
                    R.id.Cf,
                    if (item.putSort == 0) R.color.p else R.color.l
                )
                .setText(
                    R.id.Ob,
                    StockUtils.getOrDefaultText(context, item.quote?.name?.let { if (!it.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)
                ) // 优先显示接口查询结果
                .setText(R.id.ji, item.symbol ?: "")


            // Views are fetched before the branch because the quote branch, the no-quote branch
            // and the else branch all write to them.
            val tvCurrentPrice = helper.getView<DinTextView>(R.id.ae)
            val tvGainPrice = helper.getView<DinTextView>(R.id.c6)
            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)

            // The badge is updated from item.market before the greyFlag check, so it changes even
            // for rows whose quote fields end up dashed.
            StockUtils.setMarketBadge(helper.getView(R.id.Aa), item.market)

            // Only 2, 3 and 4 reach the quote branch. greyFlag is nullable, as the "?: 3" fallback
            // in ChartOptionalProvider shows, and a null value matches no constant here and goes
            // to else.
            when (item.greyFlag) {
                3, 2, 4 -> {
                    item.quote?.let {
                        // A latestPrice of exactly 0.0 is shown as "--"; any other value,
                        // negatives included, is formatted with the quote's own precision.
                        tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                        // showField "chg" switches c6 to the absolute change; any other value,
                        // null included, shows gain as a percent. Example: gain 0.0123 is passed
                        // to formatPrice2 as 1.23, followed by "%", with plusSign's text in front.
                        if (item.showField == "chg") {
                            tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                        } else {
                            tvGainPrice.text = StockUtils.plusSign(it.gain) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                        }
                        // Colour follows gain, not chg: above zero uses q9 text and U6 background,
                        // below zero R8 and E4, and exactly zero uses Z8 and a6. A NaN gain fails
                        // both comparisons and also lands on Z8 and a6.
                        if (it.gain > 0) {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            tvGainPrice.setBackgroundResource(R.drawable.U6)
                        } else if (it.gain < 0) {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            tvGainPrice.setBackgroundResource(R.drawable.E4)
                        } else {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            tvGainPrice.setBackgroundResource(R.drawable.a6)
                        }

                        // Bidding views are shown only for market "US" with marketStatus other
                        // than 2. marketStatus 1 puts R.string.rh into t0 and any other non-2
                        // value puts R.string.nh. Non-US rows and status 2 hide r0 and s0, so a
                        // recycled view does not keep an earlier row's bidding text.
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.visibility = View.VISIBLE

                            // The "--" test compares a nullable value: with biddingInfo null the
                            // comparison is false, so s0 shows formatDecimal of 0.0 rather than
                            // dashes; only an explicit biddingPrice of 0.0 gives "--".
                            tvBiddingPrice.setText(if (it.biddingInfo?.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(it.biddingInfo?.biddingPrice ?: 0.0, it.precision))
                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                            // q0 gets the bidding gain as a percent, built like the main gain:
                            // biddingGain 0.025 becomes plusSign's text, then formatPrice2(2.5),
                            // then "%". A null biddingInfo feeds 0.0 into both calls.
                            helper.setText(R.id.q0, "${StockUtils.plusSign(it.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((it.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                        } else {
                            helper.setGone(R.id.r0, true)
                            tvBiddingPrice.visibility = View.GONE
                        }
                    } ?: run {
                        // No quote while greyFlag is 2, 3 or 4: price and change become dashes
                        // with Z8 text and a6 background. The US bidding views stay visible with
                        // dashes here, whereas the else branch below hides them.
                        tvCurrentPrice.text = "--"
                        tvGainPrice.text = "--"
                        tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                        tvGainPrice.setBackgroundResource(R.drawable.a6)

                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.visibility = View.VISIBLE
                            tvBiddingPrice.text = "--"

                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                            helper.setText(R.id.q0, "--")
                        } else {
                            helper.setGone(R.id.r0, true)
                            tvBiddingPrice.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // 其他行情状态，显示--
                    tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                    // Price is dashed and c6 carries the q5 text set just above. r0 and s0 are
                    // hidden whatever the market, unlike the no-quote branch.
                    tvCurrentPrice.text = "--"
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvGainPrice.setBackgroundResource(R.drawable.a6)

                    helper.setGone(R.id.r0, true)
                    tvBiddingPrice.visibility = View.GONE
                }
            }

            // setGone with a negated flag shows a view when its flag is true: isWarning true
            // leaves Rl visible, false removes it from layout. These run after the when, so no
            // branch skips them.
            helper.setGone(R.id.Rl, !item.isWarning)
            helper.setGone(R.id.kg, !item.isSupportShort)
            helper.setGone(R.id.Rf, !item.isSupportFinance)
            helper.setGone(R.id.s7, !item.isDelay)
        }

        /**
         * Partial bind. Payloads in the list are handled one after another in order, and values
         * not matched below are ignored, so a caller can combine several ids in one notification.
         * Rl, kg, Rf, s7 and the market badge are not touched here.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                when (payload) {
                    // Payload 200 refreshes name, icon, price, change, colour and bidding views
                    // together, and does nothing when quote is null, leaving the previous texts on
                    // screen.
                    200 -> {
                        item.quote?.let {
                            helper.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name?.let { name -> if (!name.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)) // 优先显示接口查询结果
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)

                            // o0 gets e7 when isUP is true and a7 otherwise, then refreshFlash
                            // blinks it. The full bind does not set o0, so its drawable comes from
                            // these payload paths.
                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            // The full bind prints prices for greyFlag 2, 3 or 4; this path prints
                            // them only when greyFlag is 3, and 2, 4 and null get the q5 text and
                            // dashes.
                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                                tvCurrentPrice.text = "--"
                            } else {
                                tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                                if (item.showField == "chg") {
                                    tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                                } else {
                                    tvGainPrice.text = StockUtils.plusSign(it.gain) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                                }
                            }

                            // Colour is chosen from gain separately from the greyFlag test above,
                            // with the same three cases as the full bind.
                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setBackgroundResource(R.drawable.U6)
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setBackgroundResource(R.drawable.E4)
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setBackgroundResource(R.drawable.a6)
                            }

                            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                            // Same US and marketStatus rule as the full bind, but s0 is formatted
                            // without the "--" test: a biddingPrice of 0.0, or a null biddingInfo,
                            // prints as formatDecimal of 0.0.
                            if ("US" == item.market && item.marketStatus != 2) {
                                helper.setGone(R.id.r0, false)
                                tvBiddingPrice.visibility = View.VISIBLE
                                if (item.marketStatus == 1) {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                } else {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                }
                                tvBiddingPrice.text = StockUtils.formatDecimal(it.biddingInfo?.biddingPrice ?: 0.0, it.precision)
                                helper.setText(R.id.q0, "${StockUtils.plusSign(it.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((it.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                            } else {
                                helper.setGone(R.id.r0, true)
                                tvBiddingPrice.visibility = View.GONE
                            }
                        }
                    }
                    // Payload R.id.ae does the price, change, icon and colour work of payload 200,
                    // without the name and without showing bidding views.
                    R.id.ae -> {
                        item.quote?.let {
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)

                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                                tvCurrentPrice.text = "--"
                            } else {
                                tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                                if (item.showField == "chg") {
                                    tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                                } else {
                                    tvGainPrice.text = StockUtils.plusSign(it.gain) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                                }
                            }

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setBackgroundResource(R.drawable.U6)
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setBackgroundResource(R.drawable.E4)
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setBackgroundResource(R.drawable.a6)
                            }

                            // For a quote whose market is "US", s0 and r0 are hidden rather than
                            // refreshed. This test reads quote.market, while the other branches
                            // read item.market.
                            if (it.market == "US") {
                                helper.setGone(R.id.s0, true)
                                    .setGone(R.id.r0, true)
                            }
                        }
                    }
                    // Payload R.id.s0 updates bidding texts for US rows. It hides r0 when the
                    // price works out to 0.0 but sets neither r0 nor s0 visible when it is
                    // nonzero, so visibility stays as the last bind left it.
                    R.id.s0 -> {
                        if ("US" == item.market) {
                            // marketStatus 2 forces the price to 0.0, as does a missing quote or
                            // biddingInfo. Example: status 2 with biddingPrice 12.5 still takes
                            // the hiding branch.
                            val biddingPrice = if (item.marketStatus != 2) item.quote?.biddingInfo?.biddingPrice ?: 0.0 else 0.0
                            if (biddingPrice == 0.0) {
                                helper.setGone(R.id.r0, true)
                            } else {
                                val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                                val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                                if (item.marketStatus == 1) {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                } else {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                }
                                // Precision falls back to 3 when quote is null.
                                tvBiddingPrice.text = StockUtils.formatDecimal(biddingPrice, item.quote?.precision ?: 3)
                                helper.setText(R.id.q0, "${StockUtils.plusSign(item.quote?.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((item.quote?.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                            }
                        } else {
                            helper.setGone(R.id.r0, true)
                        }
                    }
                    // Payload R.id.c6 rewrites only the change text, with the same greyFlag 3 and
                    // showField rules as payload 200; c6's background and ae's colour keep their
                    // previous values. A null quote changes nothing.
                    R.id.c6 -> {
                        item.quote?.let {
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)
                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                            } else if (item.showField == "chg") {
                                tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                            } else {
                                tvGainPrice.text = StockUtils.plusSign(it.gain) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                            }
                        }
                    }
                    // Payload R.id.Cf re-applies the putSort background alone, so a putSort change
                    // can repaint rows without touching any quote view.
                    R.id.Cf -> {
                        helper.setBackgroundResource(
                            R.id.Cf,
                            if (item.putSort == 0) R.color.p else R.color.l
                        )
                    }
                }
            }
        }

    }

    /**
     * Type 1 rows: the type 0 fields plus a MiniDayLineView in R1 drawn from TimelineCache. Its
     * payload overload also accepts R.id.R1 to redraw just the line.
     */
    class ChartOptionalProvider(itemViewType: Int, viewLayoutId: Int) : BaseItemProvider<OptionalsBean>() {

        /**
         * 返回当前 item 的 [ViewType]
         */
        override val itemViewType: Int = itemViewType

        /**
         * 返回当前 item 的 [Layout]
         */
        override val layoutId: Int = viewLayoutId

        /**
         * Full bind with the same order and branches as type 0; each branch also decides R1's
         * visibility, and the line is drawn only when a quote exists and the cache holds a
         * non-empty list.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {

            helper
                .setBackgroundResource(
                    R.id.Cf,
                    if (item.putSort == 0) R.color.p else R.color.l
                )
                .setText(
                    R.id.Ob,
                    StockUtils.getOrDefaultText(context, item.quote?.name?.let { if (!it.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)
                ) // 优先显示接口查询结果
                .setText(R.id.ji, item.symbol ?: "")


            val tvCurrentPrice = helper.getView<DinTextView>(R.id.ae)
            val tvGainPrice = helper.getView<DinTextView>(R.id.c6)
            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
            val miniDayLineView = helper.getView<MiniDayLineView>(R.id.R1)

            StockUtils.setMarketBadge(helper.getView(R.id.Aa), item.market)

            when (item.greyFlag) {
                3, 2, 4 -> {
                    item.quote?.let {
                        tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                        if (item.showField == "chg") {
                            tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                        } else {
                            tvGainPrice.text = StockUtils.plusSign(it.chg) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                        }
                        if (it.gain > 0) {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            tvGainPrice.setBackgroundResource(R.drawable.U6)
                        } else if (it.gain < 0) {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            tvGainPrice.setBackgroundResource(R.drawable.E4)
                        } else {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            tvGainPrice.setBackgroundResource(R.drawable.a6)
                        }

                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.visibility = View.VISIBLE

                            tvBiddingPrice.setText(if (it.biddingInfo?.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(it.biddingInfo?.biddingPrice ?: 0.0, it.precision))
                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                            helper.setText(R.id.q0, "${StockUtils.plusSign(it.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((it.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                        } else {
                            helper.setGone(R.id.r0, true)
                            tvBiddingPrice.visibility = View.GONE
                        }

                        // 分时线数据取自缓存，无数据时隐藏
                        val dayLine: TimeLineListBean? = TimelineCache.getTimeline(item.instrument)
                        // The cache is read by item.instrument each time this branch runs, so the
                        // line shows whatever the cache holds at bind time. A null entry, a null
                        // list or an empty list hides R1, so a recycled row does not keep an
                        // earlier row's points.
                        if (dayLine != null && !dayLine.list.isNullOrEmpty()) {
                            // initConfig runs before setKEntities, with a null market passed as
                            // "". greyFlag is 2, 3 or 4 inside this branch, so that number, not
                            // the fallback 3, is what the view receives.
                            miniDayLineView.initConfig(
                                item.market ?: "",
                                it.precision,
                                item.greyFlag ?: 3,
                                false
                            )
                            // The cached list goes in together with the quote's close and
                            // latestPrice, and R1 is made visible only after both calls.
                            miniDayLineView.setKEntities(dayLine.list, it.close, it.latestPrice)
                            miniDayLineView.visibility = View.VISIBLE
                        } else {
                            miniDayLineView.visibility = View.GONE
                        }
                    } ?: run {
                        tvCurrentPrice.text = "--"
                        tvGainPrice.text = "--"
                        tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                        tvGainPrice.setBackgroundResource(R.drawable.a6)

                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.visibility = View.VISIBLE
                            tvBiddingPrice.text = "--"

                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                            helper.setText(R.id.q0, "--")
                        } else {
                            helper.setGone(R.id.r0, true)
                            tvBiddingPrice.visibility = View.GONE
                        }

                        // Without a quote there is no precision for initConfig, so R1 is hidden
                        // even if the cache has points for this instrument.
                        miniDayLineView.visibility = View.GONE
                    }
                }
                else -> {
                    // 其他行情状态，显示--
                    tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                    tvCurrentPrice.text = "--"
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvGainPrice.setBackgroundResource(R.drawable.a6)

                    helper.setGone(R.id.r0, true)
                    tvBiddingPrice.visibility = View.GONE
                    // R1 is hidden here too, so greyFlag values other than 2, 3 and 4, null
                    // included, show no intraday line after a full bind.
                    miniDayLineView.visibility = View.GONE
                }
            }

            helper.setGone(R.id.Rl, !item.isWarning)
            helper.setGone(R.id.kg, !item.isSupportShort)
            helper.setGone(R.id.Rf, !item.isSupportFinance)
            helper.setGone(R.id.s7, !item.isDelay)
        }

        /**
         * Partial bind for type 1: the type 0 payloads plus R.id.R1, handled in list order, with
         * unknown values skipped.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                when (payload) {
                    200 -> {
                        item.quote?.let {
                            helper.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name?.let { name -> if (!name.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)) // 优先显示接口查询结果
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)

                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                                tvCurrentPrice.text = "--"
                            } else {
                                tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                                if (item.showField == "chg") {
                                    tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                                } else {
                                    tvGainPrice.text = StockUtils.plusSign(it.gain) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                                }
                            }

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setBackgroundResource(R.drawable.U6)
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setBackgroundResource(R.drawable.E4)
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setBackgroundResource(R.drawable.a6)
                            }
                        }
                        // Here the bidding block sits outside the quote let, so it runs for
                        // payload 200 even when quote is null: a US row with marketStatus not 2
                        // then shows s0 as formatDecimal(0.0, 3) and q0 with a 0.0 gain.
                        val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                        val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                        if ("US" == item.market && item.marketStatus != 2) {
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.visibility = View.VISIBLE
                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                            tvBiddingPrice.text = StockUtils.formatDecimal(item.quote?.biddingInfo?.biddingPrice ?: 0.0, item.quote?.precision ?: 3)
                            helper.setText(R.id.q0, "${StockUtils.plusSign(item.quote?.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((item.quote?.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                        } else {
                            helper.setGone(R.id.r0, true)
                            tvBiddingPrice.visibility = View.GONE
                        }
                    }
                    R.id.ae -> {
                        item.quote?.let {
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)

                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                                tvCurrentPrice.text = "--"
                            } else {
                                tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                                if (item.showField == "chg") {
                                    tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                                } else {
                                    tvGainPrice.text = StockUtils.plusSign(it.gain) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                                }
                            }

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setBackgroundResource(R.drawable.U6)
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setBackgroundResource(R.drawable.E4)
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setBackgroundResource(R.drawable.a6)
                            }

                            if (it.market == "US") {
                                helper.setGone(R.id.s0, true)
                                    .setGone(R.id.r0, true)
                            }
                        }
                    }
                    R.id.s0 -> {
                        if ("US" == item.market) {
                            val biddingPrice = if (item.marketStatus != 2) item.quote?.biddingInfo?.biddingPrice ?: 0.0 else 0.0
                            if (biddingPrice == 0.0) {
                                helper.setGone(R.id.r0, true)
                            } else {
                                val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                                val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                                if (item.marketStatus == 1) {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                } else {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                }
                                tvBiddingPrice.text = StockUtils.formatDecimal(biddingPrice, item.quote?.precision ?: 3)
                                helper.setText(R.id.q0, "${StockUtils.plusSign(item.quote?.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((item.quote?.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                            }
                        } else {
                            helper.setGone(R.id.r0, true)
                        }
                    }
                    // Payload R.id.R1 redraws the line from the cache with the same non-empty rule
                    // and initConfig arguments as the full bind. With quote null R1 is left as it
                    // was, and greyFlag is not checked in this branch.
                    R.id.R1 -> {
                        item.quote?.let {
                            val miniDayLineView = helper.getView<MiniDayLineView>(R.id.R1)
                            val dayLine: TimeLineListBean? = TimelineCache.getTimeline(item.instrument)
                            if (dayLine != null && !dayLine.list.isNullOrEmpty()) {
                                miniDayLineView.initConfig(
                                    item.market ?: "",
                                    it.precision,
                                    item.greyFlag ?: 3,
                                    false
                                )
                                miniDayLineView.setKEntities(
                                    dayLine.list,
                                    it.close, it.latestPrice
                                )
                                miniDayLineView.visibility = View.VISIBLE
                            } else {
                                miniDayLineView.visibility = View.GONE
                            }
                        }
                    }
                    // Payload R.id.c6 rewrites the change text only, following showField and the
                    // greyFlag 3 test; with quote null nothing changes.
                    R.id.c6 -> {
                        item.quote?.let {
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)
                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                            } else if (item.showField == "chg") {
                                tvGainPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                            } else {
                                tvGainPrice.text = StockUtils.plusSign(it.gain) + "${StockUtils.formatPrice2(it.gain * 100)}%"
                            }
                        }
                    }
                    R.id.Cf -> {
                        helper.setBackgroundResource(
                            R.id.Cf,
                            if (item.putSort == 0) R.color.p else R.color.l
                        )
                    }
                }
            }
        }

    }

    /**
     * Type 2 rows: price in ae plus a separate absolute change W1 and percent gain c6, and for US
     * rows a bidding change p0 next to s0. Both convert overloads colour the text of ae and W1 by
     * gain and give c6 a background by gain.
     */
    class CompactOptionalProvider(itemViewType: Int, viewLayoutId: Int) : BaseItemProvider<OptionalsBean>() {

        /**
         * 返回当前 item 的 [ViewType]
         */
        override val itemViewType: Int = itemViewType

        /**
         * 返回当前 item 的 [Layout]
         */
        override val layoutId: Int = viewLayoutId

        /**
         * Full bind with the same greyFlag branches as type 0. Here chg and gain are both written,
         * each to its own view, so showField is not read.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {

            helper
                .setBackgroundResource(
                    R.id.Cf,
                    if (item.putSort == 0) R.color.p else R.color.l
                )
                .setText(
                    R.id.Ob,
                    StockUtils.getOrDefaultText(context, item.quote?.name?.let { if (!it.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)
                ) // 优先显示接口查询结果
                .setText(R.id.ji, item.symbol ?: "")


            val tvCurrentPrice = helper.getView<DinTextView>(R.id.ae)
            val tvGainPrice = helper.getView<DinTextView>(R.id.c6)
            val tvChgPrice = helper.getView<DinTextView>(R.id.W1)
            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
            val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
            StockUtils.setMarketBadge(helper.getView(R.id.Aa), item.market)

            when (item.greyFlag) {
                3, 2, 4 -> {
                    item.quote?.let {
                        tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                        // W1 is dashed when latestPrice is 0.0 even if chg is nonzero, tying the
                        // change text to the price; c6 is not tied this way and prints gain as a
                        // percent in every quote case.
                        tvChgPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                        tvGainPrice.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
                        if (it.gain > 0) {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            tvGainPrice.setBackgroundResource(R.drawable.U6)
                        } else if (it.gain < 0) {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            tvGainPrice.setBackgroundResource(R.drawable.E4)
                        } else {
                            tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            tvGainPrice.setBackgroundResource(R.drawable.a6)
                        }

                        // US rows with marketStatus other than 2 show r0, s0 and p0. The "--" test
                        // is an equality on a nullable value, so a null biddingInfo goes to the
                        // else branch and formats 0.0 for both s0 and p0.
                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.visibility = View.VISIBLE
                            tvBiddingChg.visibility = View.VISIBLE
                            if (it.biddingInfo?.biddingPrice == 0.0) {
                                tvBiddingPrice.text = "--"   // 数据为0时显示为--
                                tvBiddingChg.text = "--"
                            } else {
                                tvBiddingPrice.text = StockUtils.formatDecimal(it.biddingInfo?.biddingPrice ?: 0.0, it.precision)
                                // p0 gets the absolute bidding change with plusSign's text in
                                // front, using the quote precision as s0 does; biddingChg 0.4 at
                                // precision 2 goes to formatDecimal as 0.4 with 2.
                                tvBiddingChg.text = "${StockUtils.plusSign(it.biddingInfo?.biddingChg ?: 0.0)}${StockUtils.formatDecimal(it.biddingInfo?.biddingChg ?: 0.0, it.precision)}"
                            }

                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                            helper.setText(R.id.q0, "${StockUtils.plusSign(it.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((it.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                        } else {
                            helper.setGone(R.id.r0, true)
                            tvBiddingPrice.visibility = View.GONE
                            tvBiddingChg.visibility = View.GONE
                        }
                    } ?: run {
                        // Without a quote the three price views are dashed in Z8. For US rows
                        // whose marketStatus is not 2 the bidding views stay visible with dashes;
                        // otherwise they are hidden.
                        tvCurrentPrice.text = "--"
                        tvGainPrice.text = "--"
                        tvChgPrice.text = "--"
                        tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                        tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                        tvGainPrice.setBackgroundResource(R.drawable.a6)

                        if (item.market == "US" && item.marketStatus != 2) {
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.visibility = View.VISIBLE
                            tvBiddingChg.visibility = View.VISIBLE
                            tvBiddingPrice.text = "--"
                            tvBiddingChg.text = "--"

                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                            helper.setText(R.id.q0, "--")
                        } else {
                            helper.setGone(R.id.r0, true)
                            tvBiddingPrice.visibility = View.GONE
                            tvBiddingChg.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // 其他行情状态，显示--
                    tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                    // Other greyFlag values: c6 shows the q5 text, ae and W1 show dashes in Z8,
                    // and r0, s0 and p0 are hidden for every market.
                    tvCurrentPrice.text = "--"
                    tvChgPrice.text = "--"
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvGainPrice.setBackgroundResource(R.drawable.a6)

                    helper.setGone(R.id.r0, true)
                    tvBiddingPrice.visibility = View.GONE
                    tvBiddingChg.visibility = View.GONE
                }
            }

            helper.setGone(R.id.Rl, !item.isWarning)
            helper.setGone(R.id.kg, !item.isSupportShort)
            helper.setGone(R.id.Rf, !item.isSupportFinance)
            helper.setGone(R.id.s7, !item.isDelay)
        }

        /**
         * Partial bind for type 2: payloads 200, R.id.ae, R.id.s0 and R.id.Cf are handled, so a
         * R.id.c6 payload has no branch here and leaves the row unchanged.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                when (payload) {
                    200 -> {
                        item.quote?.let {
                            helper.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name?.let { name -> if (!name.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)) // 优先显示接口查询结果
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvChgPrice: DinTextView = helper.getView(R.id.W1)
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)

                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            // With greyFlag 3, W1 prints chg without the full bind's zero-price
                            // dash rule; any other value dashes ae and W1 and puts the q5 text in
                            // c6.
                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                                tvCurrentPrice.text = "--"
                                tvChgPrice.text = "--"
                            } else {
                                tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                                tvChgPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                                tvGainPrice.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
                            }

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setBackgroundResource(R.drawable.U6)
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setBackgroundResource(R.drawable.E4)
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setBackgroundResource(R.drawable.a6)
                            }

                            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                            val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                            // Bidding views follow the US and marketStatus rule, and s0 and p0 are
                            // formatted without "--", so a biddingPrice of 0.0 prints as
                            // formatDecimal of 0.0.
                            if ("US" == item.market && item.marketStatus != 2) {
                                helper.setGone(R.id.r0, false)
                                tvBiddingPrice.visibility = View.VISIBLE
                                tvBiddingChg.visibility = View.VISIBLE
                                if (item.marketStatus == 1) {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                } else {
                                    tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                }
                                tvBiddingPrice.text = StockUtils.formatDecimal(it.biddingInfo?.biddingPrice ?: 0.0, it.precision)
                                tvBiddingChg.text = StockUtils.plusSign(it.biddingInfo?.biddingChg ?: 0.0) + StockUtils.formatDecimal(it.biddingInfo?.biddingChg ?: 0.0, it.precision)
                                helper.setText(R.id.q0, "${StockUtils.plusSign(it.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((it.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                            } else {
                                helper.setGone(R.id.r0, true)
                                tvBiddingPrice.visibility = View.GONE
                                tvBiddingChg.visibility = View.GONE
                            }
                        }
                    }
                    // Payload R.id.ae repeats payload 200's price, colour and icon work without
                    // the name, then hides r0, s0 and p0 for a quote whose market is "US".
                    R.id.ae -> {
                        item.quote?.let {
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvChgPrice: DinTextView = helper.getView(R.id.W1)
                            val tvGainPrice: DinTextView = helper.getView(R.id.c6)

                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            if (item.greyFlag != 3) {
                                tvGainPrice.text = StockUtils.getStringRes(context, R.string.q5)
                                tvChgPrice.text = "--"
                                tvCurrentPrice.text = "--"
                            } else {
                                tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                                tvChgPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                                tvGainPrice.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
                            }

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setBackgroundResource(R.drawable.U6)
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setBackgroundResource(R.drawable.E4)
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setBackgroundResource(R.drawable.a6)
                            }

                            if (it.market == "US") {
                                helper.setGone(R.id.r0, true)
                                    .setGone(R.id.s0, true)
                                    .setGone(R.id.p0, true)
                            }
                        }
                    }
                    // Payload R.id.s0 for type 2 sets both text and visibility: a zero or missing
                    // biddingPrice hides r0, s0 and p0, and a nonzero one fills s0, p0, t0 and q0
                    // and then shows them. marketStatus only picks t0's string, so a status 2 row
                    // can show bidding here; non-US rows are left untouched.
                    R.id.s0 -> {
                        if ("US" == item.market) {
                            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                            val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                            val biddingPrice = item.quote?.biddingInfo?.biddingPrice ?: 0.0
                            if (biddingPrice == 0.0) {
                                //隐藏整个"盘前盘后"区域
                                helper.setGone(R.id.r0, true)
                                tvBiddingPrice.visibility = View.GONE
                                tvBiddingChg.visibility = View.GONE
                            } else {
                                tvBiddingPrice.text = StockUtils.formatDecimal(biddingPrice, item.quote?.precision ?: 3)
                                tvBiddingChg.text = StockUtils.plusSign(item.quote?.biddingInfo?.biddingChg ?: 0.0) + StockUtils.formatDecimal(item.quote?.biddingInfo?.biddingChg ?: 0.0, item.quote?.precision ?: 3)
                                helper.setText(R.id.t0, StockUtils.getStringRes(context, if (item.marketStatus == 1) R.string.rh else R.string.nh))
                                    .setText(R.id.q0, "${StockUtils.plusSign(item.quote?.biddingInfo?.biddingGain ?: 0.0)}${StockUtils.formatPrice2((item.quote?.biddingInfo?.biddingGain ?: 0.0) * 100)}%")
                                // Visibility is switched on after the texts are set, so the views
                                // appear already filled.
                                helper.setGone(R.id.r0, false)
                                tvBiddingPrice.visibility = View.VISIBLE
                                tvBiddingChg.visibility = View.VISIBLE
                            }
                        }
                    }
                    R.id.Cf -> {
                        helper.setBackgroundResource(
                            R.id.Cf,
                            if (item.putSort == 0) R.color.p else R.color.l
                        )
                    }
                }
            }
        }

    }

    /**
     * Type 3 rows with a horizontally scrolled V7 strip holding volume, amount, turnover and
     * market value beside price, percent gain in d6 and change in W1. It keeps an offset and the
     * list of bound V7 views, exposed through scrollViewList and setScrollX, and its payload
     * overload adds an R.id.an payload for the strip figures.
     */
    class ScrollQuoteProvider(itemViewType: Int, viewLayoutId: Int) : BaseItemProvider<OptionalsBean>() {
        /**
         * 返回当前 item 的 [ViewType]
         */
        override val itemViewType: Int = itemViewType

        /**
         * 返回当前 item 的 [Layout]
         */
        override val layoutId: Int = viewLayoutId
        /**
         * Every bound V7 is appended once and nothing here removes it; a recycled row view that is
         * rebound is not added again.
         */
        private val scrollViews = ArrayList<View>()
        /**
         * Offset applied to V7 in each full bind. It starts at 0 and changes only through
         * setScrollX, which does not move views already bound.
         */
        private var scrollX = 0
        /**
         * Returns the field itself rather than a copy, so callers see views added by later binds
         * and can scroll the rows already registered.
         */
        fun scrollViewList(): ArrayList<View> {
            return scrollViews
        }

        /**
         * Stores the offset for rows bound afterwards; to move rows already on screen, a caller
         * has to scroll the views from scrollViewList too, or rebind them.
         */
        fun setScrollX(scrollX: Int) {
            this.scrollX = scrollX
        }

        /**
         * Full bind. The scroll offset is applied first, then name, symbol and badge, then all
         * strip figures in one branch that needs greyFlag 2, 3 or 4 and a non-null quote;
         * otherwise the figures are dashed and their units cleared.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
            // scrollTo sets V7's content offset, so a recycled row moves to the current offset
            // instead of keeping the one it had for its earlier item.
            helper.getView<LinearLayout>(R.id.V7).scrollTo(scrollX, 0)
            if (!scrollViews.contains(helper.getView(R.id.V7))) scrollViews.add(helper.getView(R.id.V7))

            helper
                .setBackgroundResource(
                    R.id.Cf,
                    if (item.putSort == 0) R.color.p else R.color.l
                )
                .setText(
                    R.id.Ob,
                    StockUtils.getOrDefaultText(context, item.quote?.name?.let { if (!it.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)
                ) // 优先显示接口查询结果
                .setText(R.id.ji, item.symbol ?: "")

            StockUtils.setMarketBadge(helper.getView(R.id.Aa), item.market)

            val tvCurrentPrice = helper.getView<DinTextView>(R.id.ae)
            val tvGainPrice: DinTextView = helper.getView(R.id.d6)
            val tvChgPrice: DinTextView = helper.getView(R.id.W1)
            val tvVolume: DinTextView = helper.getView(R.id.an)
            val tvVolumeUnit: PingTextView = helper.getView(R.id.dn)
            val tvAmount: DinTextView = helper.getView(R.id.y)
            val tvAmountUnit: PingTextView = helper.getView(R.id.A)
            val tvTurnover: DinTextView = helper.getView(R.id.A7)
            val tvMarketValue: DinTextView = helper.getView(R.id.Yp)
            val tvMarketValueUnit: PingTextView = helper.getView(R.id.bq)
            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
            val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
            val tvBiddingGain: DinTextView = helper.getView(R.id.q0)

            val quote = item.quote
            // greyFlag is compared with ==, so a null greyFlag fails all three tests. quote is
            // read once into a local so the null check covers the whole branch through a smart
            // cast.
            if ((item.greyFlag == 3 || item.greyFlag == 2 || item.greyFlag == 4) && quote != null) {
                tvCurrentPrice.text = if (quote.latestPrice == 0.0) "--" else StockUtils.formatDecimal(quote.latestPrice, quote.precision)
                tvGainPrice.text = "${StockUtils.plusSign(quote.gain)}${StockUtils.formatPrice2(quote.gain * 100)}%"
                tvChgPrice.text = StockUtils.plusSign(quote.chg) + StockUtils.formatDecimal(quote.chg, quote.precision)
                // Volume goes through formatSignedAmountParts with the market, and the result is
                // read as [0] for the number text and [1] for the unit text. Exactly 0.0 skips
                // formatting and gives "--" with an empty unit.
                val splitNum = if (quote.volume == 0.0) arrayOf("--", "") else StockUtils.formatSignedAmountParts(context, quote.volume, item.market)
                tvVolume.text = splitNum[0]
                tvVolumeUnit.text = splitNum[1]
                // Amount and market value use formatAmountParts, which takes no market, with the
                // same 0.0 rule.
                val splitNumAmount = if (quote.amount == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, quote.amount)
                tvAmount.text = splitNumAmount[0]
                tvAmountUnit.text = splitNumAmount[1]
                // Turnover is a fraction turned into a percent: 0.035 becomes formatPrice2(3.5)
                // followed by "%". Exactly 0.0 shows "--", unlike gain, which prints a zero
                // percent.
                tvTurnover.text = if (quote.turnover == 0.0) "--" else "${StockUtils.formatPrice2(quote.turnover * 100)}%"
                val splitNumMarketValue = if (quote.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, quote.marketValue)
                tvMarketValue.text = splitNumMarketValue[0]
                tvMarketValueUnit.text = splitNumMarketValue[1]

                // In this style gain colours the text of ae, d6 and W1; none of them gets a
                // background the way c6 does in types 0 to 2.
                if (quote.gain > 0) {
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (quote.gain < 0) {
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }

                if (item.market == "US" && item.marketStatus != 2) {
                    val biddingInfo = quote.biddingInfo
                    // The bidding area needs a US row, marketStatus other than 2 and a
                    // biddingInfo with a nonzero price. Otherwise the area is hidden.
                    if (biddingInfo != null && biddingInfo.biddingPrice != 0.0) {
                        if (biddingInfo.biddingPrice != 0.0) {
                            tvBiddingPrice.visibility = View.VISIBLE
                            tvBiddingChg.visibility = View.VISIBLE
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.text = if (biddingInfo.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(biddingInfo.biddingPrice, quote.precision)
                            // Within the shown branch, biddingChg and biddingGain of exactly 0.0
                            // each print "--", checked one by one, while the price itself is
                            // nonzero here.
                            tvBiddingChg.text = if (biddingInfo.biddingChg == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingChg)}${StockUtils.formatDecimal(biddingInfo.biddingChg, quote.precision)}"
                            tvBiddingGain.text = if (biddingInfo.biddingGain == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingGain)}${StockUtils.formatPrice2(biddingInfo.biddingGain * 100)}%"
                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                        }
                    } else {
                        tvBiddingPrice.visibility = View.GONE
                        tvBiddingChg.visibility = View.GONE
                        helper.setGone(R.id.r0, true)
                    }
                } else {
                    tvBiddingPrice.visibility = View.GONE
                    tvBiddingChg.visibility = View.GONE
                    helper.setGone(R.id.r0, true)
                }
            } else {
                // 其他行情状态或无行情，显示--
                tvCurrentPrice.text = "--"
                tvGainPrice.text = "--"
                tvChgPrice.text = "--"
                tvVolume.text = "--"
                tvVolumeUnit.text = ""
                tvAmount.text = "--"
                tvAmountUnit.text = ""
                tvTurnover.text = "--"
                tvMarketValue.text = "--"
                tvMarketValueUnit.text = ""
                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))

                tvBiddingPrice.visibility = View.GONE
                tvBiddingChg.visibility = View.GONE
                helper.setGone(R.id.r0, true)
            }

            // As in the other styles these flags are applied outside the quote branch.
            helper.setGone(R.id.Rl, !item.isWarning)
            helper.setGone(R.id.kg, !item.isSupportShort)
            helper.setGone(R.id.Rf, !item.isSupportFinance)
            helper.setGone(R.id.s7, !item.isDelay)
        }

        /**
         * Partial bind for type 3: payloads 200, R.id.ae, R.id.an, R.id.s0 and R.id.Cf. None of
         * these branches checks greyFlag, so a payload paints quote values even on a row the full
         * bind dashed, and the scroll offset is not re-applied here.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                when (payload) {
                    // Payload 200 rewrites price, change, colours, the four strip figures and the
                    // bidding views from the quote, and changes nothing when quote is null. Unlike
                    // R.id.ae it does not call refreshFlash.
                    200 -> {
                        item.quote?.let {
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.d6)
                            val tvChgPrice: DinTextView = helper.getView(R.id.W1)
                            val volume: DinTextView = helper.getView(R.id.an)
                            val volumeUnit: PingTextView = helper.getView(R.id.dn)
                            val amount: DinTextView = helper.getView(R.id.y)
                            val amountUnit: PingTextView = helper.getView(R.id.A)
                            val turnover: DinTextView = helper.getView(R.id.A7)
                            val marketValue: DinTextView = helper.getView(R.id.Yp)
                            val marketValueUnit: PingTextView = helper.getView(R.id.bq)
                            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                            val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                            val tvBiddingGain: DinTextView = helper.getView(R.id.q0)

                            tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                            tvGainPrice.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
                            tvChgPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                            val splitNum = if (it.volume == 0.0) arrayOf("--", "") else StockUtils.formatSignedAmountParts(context, it.volume, item.market)
                            volume.text = splitNum[0]
                            volumeUnit.text = splitNum[1]
                            val splitNumAmount = if (it.amount == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, it.amount)
                            amount.text = splitNumAmount[0]
                            amountUnit.text = splitNumAmount[1]
                            turnover.text = if (it.turnover == 0.0) "--" else "${StockUtils.formatPrice2(it.turnover * 100)}%"
                            val splitNumMarketValue = if (it.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, it.marketValue)
                            marketValue.text = splitNumMarketValue[0]
                            marketValueUnit.text = splitNumMarketValue[1]

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            }

                            if (item.market == "US" && item.marketStatus != 2) {
                                val biddingInfo = it.biddingInfo
                                // A null biddingInfo on a US row with marketStatus not 2 leaves
                                // s0, p0 and r0 as they were, where the full bind would hide them.
                                if (biddingInfo != null) {
                                    if (biddingInfo.biddingPrice == 0.0) {
                                        tvBiddingPrice.visibility = View.GONE
                                        tvBiddingChg.visibility = View.GONE
                                        helper.setGone(R.id.r0, true)
                                    } else {
                                        tvBiddingPrice.visibility = View.VISIBLE
                                        tvBiddingChg.visibility = View.VISIBLE
                                        helper.setGone(R.id.r0, false)
                                        tvBiddingPrice.text = if (biddingInfo.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(biddingInfo.biddingPrice, it.precision)
                                        tvBiddingChg.text = if (biddingInfo.biddingChg == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingChg)}${StockUtils.formatDecimal(biddingInfo.biddingChg, it.precision)}"
                                        tvBiddingGain.text = if (biddingInfo.biddingGain == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingGain)}${StockUtils.formatPrice2(biddingInfo.biddingGain * 100)}%"
                                        if (item.marketStatus == 1) {
                                            tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                        } else {
                                            tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                        }
                                    }
                                }
                            } else {
                                tvBiddingPrice.visibility = View.GONE
                                tvBiddingChg.visibility = View.GONE
                                helper.setGone(R.id.r0, true)
                            }
                        }
                    }
                    // Payload R.id.ae updates price, gain and change with the icon flash, then
                    // hides the bidding views for quotes whose market is "US".
                    R.id.ae -> {
                        item.quote?.let {
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.d6)
                            val tvChgPrice: DinTextView = helper.getView(R.id.W1)

                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                            tvGainPrice.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
                            tvChgPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            }


                            if (it.market == "US") { // 美股隐藏盘前盘后区域
                                val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                                val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                                tvBiddingPrice.visibility = View.GONE
                                tvBiddingChg.visibility = View.GONE
                                helper.setGone(R.id.r0, true)
                            }
                        }
                    }
                    // Payload R.id.an refreshes only the strip figures, with the same zero-to-dash
                    // and number-and-unit split as the full bind; colours and bidding views are
                    // untouched.
                    R.id.an -> {
                        item.quote?.let {
                            val volume: DinTextView = helper.getView(R.id.an)
                            val volumeUnit: PingTextView = helper.getView(R.id.dn)
                            val amount: DinTextView = helper.getView(R.id.y)
                            val amountUnit: PingTextView = helper.getView(R.id.A)
                            val turnover: DinTextView = helper.getView(R.id.A7)
                            val marketValue: DinTextView = helper.getView(R.id.Yp)
                            val marketValueUnit: PingTextView = helper.getView(R.id.bq)
                            val splitNum = if (it.volume == 0.0) arrayOf("--", "") else StockUtils.formatSignedAmountParts(context, it.volume, item.market)
                            volume.text = splitNum[0]
                            volumeUnit.text = splitNum[1]
                            val splitNumAmount = if (it.amount == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, it.amount)
                            amount.text = splitNumAmount[0]
                            amountUnit.text = splitNumAmount[1]
                            turnover.text = if (it.turnover == 0.0) "--" else "${StockUtils.formatPrice2(it.turnover * 100)}%"
                            val splitNumMarketValue = if (it.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, it.marketValue)
                            marketValue.text = splitNumMarketValue[0]
                            marketValueUnit.text = splitNumMarketValue[1]
                        }
                    }
                    // Payload R.id.s0 handles US rows that have a biddingInfo: zero price hides
                    // s0, p0 and r0, nonzero shows and fills them. marketStatus only picks t0's
                    // string, and non-US rows or a null biddingInfo leave the views unchanged.
                    R.id.s0 -> {
                        if (item.market == "US") {
                            val biddingInfo = item.quote?.biddingInfo
                            if (biddingInfo != null) {
                                val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                                val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                                val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                                val tvBiddingGain: DinTextView = helper.getView(R.id.q0)
                                if (biddingInfo.biddingPrice == 0.0) {
                                    //隐藏整个"盘前盘后"区域
                                    tvBiddingPrice.visibility = View.GONE
                                    tvBiddingChg.visibility = View.GONE
                                    helper.setGone(R.id.r0, true)
                                } else {
                                    // 显示整个"盘前盘后"区域
                                    tvBiddingPrice.visibility = View.VISIBLE
                                    tvBiddingChg.visibility = View.VISIBLE
                                    helper.setGone(R.id.r0, false)

                                    tvBiddingPrice.text = if (biddingInfo.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(biddingInfo.biddingPrice, item.quote?.precision ?: 3)
                                    tvBiddingChg.text = if (biddingInfo.biddingChg == 0.0) "--" else StockUtils.plusSign(biddingInfo.biddingChg) + StockUtils.formatDecimal(biddingInfo.biddingChg, item.quote?.precision ?: 3)
                                    tvBiddingGain.text = if (biddingInfo.biddingGain == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingGain)}${StockUtils.formatPrice2(biddingInfo.biddingGain * 100)}%"

                                    if (item.marketStatus == 1) {
                                        tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                    } else {
                                        tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                    }
                                }
                            }
                        }
                    }
                    R.id.Cf -> {
                        helper.setBackgroundResource(
                            R.id.Cf,
                            if (item.putSort == 0) R.color.p else R.color.l
                        )
                    }
                }
            }
        }

    }

    /**
     * Type 4 rows: the type 3 strip and payload set, plus a start margin on K9 taken from
     * StockUtils.measureMarginStart in each full bind.
     */
    class ScrollOptionalProvider(itemViewType: Int, viewLayoutId: Int) : BaseItemProvider<OptionalsBean>() {
        /**
         * 返回当前 item 的 [ViewType]
         */
        override val itemViewType: Int = itemViewType

        /**
         * 返回当前 item 的 [Layout]
         */
        override val layoutId: Int = viewLayoutId

        /**
         * Same rule as the other scroll list: each bound view is appended once.
         */
        private val scrollViews = ArrayList<View>()
        /**
         * Offset for type 4 rows, kept apart from the type 3 provider's offset, so a caller that
         * wants both styles at the same position has to set both.
         */
        private var scrollX = 0

        /**
         * Returns the type 4 list itself, separate from the type 3 list.
         */
        fun scrollViewList(): ArrayList<View> {
            return scrollViews
        }

        /**
         * Affects only rows bound after the call.
         */
        fun setScrollX(scrollX: Int) {
            this.scrollX = scrollX
        }

        /**
         * Full bind: offset and registration first, then the K9 margin, then the same name, badge,
         * strip and bidding logic as type 3.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean) {
            helper.getView<LinearLayout>(R.id.V7).scrollTo(scrollX, 0)
            if (!scrollViews.contains(helper.getView(R.id.V7))) scrollViews.add(helper.getView(R.id.V7))

            val content = helper.getView<LinearLayout>(R.id.K9)
            // The margin is applied only when K9's layoutParams are RelativeLayout.LayoutParams;
            // with any other params type K9 keeps the margin it already has.
            if (content.layoutParams is RelativeLayout.LayoutParams) {
                val contentLayoutParams = content.layoutParams as RelativeLayout.LayoutParams
                // The params object is changed and then set back on the view, because
                // View.setLayoutParams requests a new layout, which changing the object alone does
                // not.
                contentLayoutParams.setMarginStart(getMarginStart())
                content.layoutParams = contentLayoutParams
            }

            helper
                .setBackgroundResource(
                    R.id.Cf,
                    if (item.putSort == 0) R.color.p else R.color.l
                )
                .setText(
                    R.id.Ob,
                    StockUtils.getOrDefaultText(context, item.quote?.name?.let { if (!it.isNullOrBlank()) item.quote?.name else item.name } ?: item.name)
                ) // 优先显示接口查询结果
                .setText(R.id.ji, item.symbol ?: "")

            StockUtils.setMarketBadge(helper.getView(R.id.Aa), item.market)

            val tvCurrentPrice = helper.getView<DinTextView>(R.id.ae)
            val tvGainPrice: DinTextView = helper.getView(R.id.d6)
            val tvChgPrice: DinTextView = helper.getView(R.id.W1)
            val tvVolume: DinTextView = helper.getView(R.id.an)
            val tvVolumeUnit: PingTextView = helper.getView(R.id.dn)
            val tvAmount: DinTextView = helper.getView(R.id.y)
            val tvAmountUnit: PingTextView = helper.getView(R.id.A)
            val tvTurnover: DinTextView = helper.getView(R.id.A7)
            val tvMarketValue: DinTextView = helper.getView(R.id.Yp)
            val tvMarketValueUnit: PingTextView = helper.getView(R.id.bq)
            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
            val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
            val tvBiddingGain: DinTextView = helper.getView(R.id.q0)

            // Same gate as type 3: greyFlag 2, 3 or 4 and a non-null quote, read once into a
            // local.
            val quote = item.quote
            if ((item.greyFlag == 3 || item.greyFlag == 2 || item.greyFlag == 4) && quote != null) {
                tvCurrentPrice.text = if (quote.latestPrice == 0.0) "--" else StockUtils.formatDecimal(quote.latestPrice, quote.precision)
                tvGainPrice.text = "${StockUtils.plusSign(quote.gain)}${StockUtils.formatPrice2(quote.gain * 100)}%"
                tvChgPrice.text = StockUtils.plusSign(quote.chg) + StockUtils.formatDecimal(quote.chg, quote.precision)
                val splitNum = if (quote.volume == 0.0) arrayOf("--", "") else StockUtils.formatSignedAmountParts(context, quote.volume, item.market)
                tvVolume.text = splitNum[0]
                tvVolumeUnit.text = splitNum[1]
                val splitNumAmount = if (quote.amount == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, quote.amount)
                tvAmount.text = splitNumAmount[0]
                tvAmountUnit.text = splitNumAmount[1]
                tvTurnover.text = if (quote.turnover == 0.0) "--" else "${StockUtils.formatPrice2(quote.turnover * 100)}%"
                val splitNumMarketValue = if (quote.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, quote.marketValue)
                tvMarketValue.text = splitNumMarketValue[0]
                tvMarketValueUnit.text = splitNumMarketValue[1]

                if (quote.gain > 0) {
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                } else if (quote.gain < 0) {
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                } else {
                    tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }

                if (item.market == "US" && item.marketStatus != 2) {
                    val biddingInfo = quote.biddingInfo
                    // As in type 3, a null biddingInfo or one with price 0.0 hides the area.
                    if (biddingInfo != null && biddingInfo.biddingPrice != 0.0) {
                        if (biddingInfo.biddingPrice != 0.0) {
                            tvBiddingPrice.visibility = View.VISIBLE
                            tvBiddingChg.visibility = View.VISIBLE
                            helper.setGone(R.id.r0, false)
                            tvBiddingPrice.text = if (biddingInfo.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(biddingInfo.biddingPrice, quote.precision)
                            tvBiddingChg.text = if (biddingInfo.biddingChg == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingChg)}${StockUtils.formatDecimal(biddingInfo.biddingChg, quote.precision)}"
                            tvBiddingGain.text = if (biddingInfo.biddingGain == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingGain)}${StockUtils.formatPrice2(biddingInfo.biddingGain * 100)}%"
                            if (item.marketStatus == 1) {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                            } else {
                                tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                            }
                        }
                    } else {
                        tvBiddingPrice.visibility = View.GONE
                        tvBiddingChg.visibility = View.GONE
                        helper.setGone(R.id.r0, true)
                    }
                } else {
                    tvBiddingPrice.visibility = View.GONE
                    tvBiddingChg.visibility = View.GONE
                    helper.setGone(R.id.r0, true)
                }
            } else {
                // 其他行情状态或无行情，显示--
                tvCurrentPrice.text = "--"
                tvGainPrice.text = "--"
                tvChgPrice.text = "--"
                tvVolume.text = "--"
                tvVolumeUnit.text = ""
                tvAmount.text = "--"
                tvAmountUnit.text = ""
                tvTurnover.text = "--"
                tvMarketValue.text = "--"
                tvMarketValueUnit.text = ""
                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))

                tvBiddingPrice.visibility = View.GONE
                tvBiddingChg.visibility = View.GONE
                helper.setGone(R.id.r0, true)
            }

            helper.setGone(R.id.Rl, !item.isWarning)
            helper.setGone(R.id.kg, !item.isSupportShort)
            helper.setGone(R.id.Rf, !item.isSupportFinance)
            helper.setGone(R.id.s7, !item.isDelay)
        }

        /**
         * measureMarginStart runs on the first full bind and its result is kept for the provider's
         * lifetime, so later rows reuse that number without measuring again.
         */
        private val measuredMarginStart by lazy {
            StockUtils.measureMarginStart(context)
        }

        /**
         * Returns the cached margin; the full bind calls it once per row.
         */
        private fun getMarginStart(): Int {
            return measuredMarginStart
        }

        /**
         * Partial bind for type 4, matching type 3 in payload ids and rules: no greyFlag check,
         * and no change to the scroll offset or the K9 margin.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
            for (payload in payloads) {
                when (payload) {
                    200 -> {
                        item.quote?.let {
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.d6)
                            val tvChgPrice: DinTextView = helper.getView(R.id.W1)
                            val volume: DinTextView = helper.getView(R.id.an)
                            val volumeUnit: PingTextView = helper.getView(R.id.dn)
                            val amount: DinTextView = helper.getView(R.id.y)
                            val amountUnit: PingTextView = helper.getView(R.id.A)
                            val turnover: DinTextView = helper.getView(R.id.A7)
                            val marketValue: DinTextView = helper.getView(R.id.Yp)
                            val marketValueUnit: PingTextView = helper.getView(R.id.bq)
                            val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                            val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                            val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                            val tvBiddingGain: DinTextView = helper.getView(R.id.q0)

                            tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                            tvGainPrice.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
                            tvChgPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)
                            val splitNum = if (it.volume == 0.0) arrayOf("--", "") else StockUtils.formatSignedAmountParts(context, it.volume, item.market)
                            volume.text = splitNum[0]
                            volumeUnit.text = splitNum[1]
                            val splitNumAmount = if (it.amount == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, it.amount)
                            amount.text = splitNumAmount[0]
                            amountUnit.text = splitNumAmount[1]
                            turnover.text = if (it.turnover == 0.0) "--" else "${StockUtils.formatPrice2(it.turnover * 100)}%"
                            val splitNumMarketValue = if (it.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, it.marketValue)
                            marketValue.text = splitNumMarketValue[0]
                            marketValueUnit.text = splitNumMarketValue[1]

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            }

                            // Bidding rule as in type 3's payload 200: US with marketStatus not 2
                            // and a biddingInfo present; a null biddingInfo keeps the previous
                            // state.
                            if (item.market == "US" && item.marketStatus != 2) {
                                val biddingInfo = it.biddingInfo
                                if (biddingInfo != null) {
                                    if (biddingInfo.biddingPrice == 0.0) {
                                        tvBiddingPrice.visibility = View.GONE
                                        tvBiddingChg.visibility = View.GONE
                                        helper.setGone(R.id.r0, true)
                                    } else {
                                        tvBiddingPrice.visibility = View.VISIBLE
                                        tvBiddingChg.visibility = View.VISIBLE
                                        helper.setGone(R.id.r0, false)
                                        tvBiddingPrice.text = if (biddingInfo.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(biddingInfo.biddingPrice, it.precision)
                                        tvBiddingChg.text = if (biddingInfo.biddingChg == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingChg)}${StockUtils.formatDecimal(biddingInfo.biddingChg, it.precision)}"
                                        tvBiddingGain.text = if (biddingInfo.biddingGain == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingGain)}${StockUtils.formatPrice2(biddingInfo.biddingGain * 100)}%"
                                        if (item.marketStatus == 1) {
                                            tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                        } else {
                                            tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                        }
                                    }
                                }
                            } else {
                                tvBiddingPrice.visibility = View.GONE
                                tvBiddingChg.visibility = View.GONE
                                helper.setGone(R.id.r0, true)
                            }
                        }
                    }
                    // Payload R.id.ae: price block and icon flash, then the bidding views are
                    // hidden for quotes whose market is "US".
                    R.id.ae -> {
                        item.quote?.let {
                            val icon: ImageView = helper.getView(R.id.o0)
                            val tvCurrentPrice: DinTextView = helper.getView(R.id.ae)
                            val tvGainPrice: DinTextView = helper.getView(R.id.d6)
                            val tvChgPrice: DinTextView = helper.getView(R.id.W1)

                            icon.setBackgroundResource(if (item.isUP) R.drawable.e7 else R.drawable.a7)
                            refreshFlash(icon)

                            tvCurrentPrice.text = if (it.latestPrice == 0.0) "--" else StockUtils.formatDecimal(it.latestPrice, it.precision)
                            tvGainPrice.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
                            tvChgPrice.text = StockUtils.plusSign(it.chg) + StockUtils.formatDecimal(it.chg, it.precision)

                            if (it.gain > 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            } else if (it.gain < 0) {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            } else {
                                tvCurrentPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvGainPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                                tvChgPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            }


                            if (it.market == "US") { // 美股隐藏盘前盘后区域
                                val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                                val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                                tvBiddingPrice.visibility = View.GONE
                                tvBiddingChg.visibility = View.GONE
                                helper.setGone(R.id.r0, true)
                            }
                        }
                    }
                    // Payload R.id.s0: as in type 3, zero price hides, nonzero fills and shows;
                    // non-US rows or a null biddingInfo change nothing.
                    R.id.s0 -> {
                        if (item.market == "US") {
                            val biddingInfo = item.quote?.biddingInfo
                            if (biddingInfo != null) {
                                val tvBiddingStatus: TextView = helper.getView(R.id.t0)
                                val tvBiddingPrice: DinTextView = helper.getView(R.id.s0)
                                val tvBiddingChg: DinTextView = helper.getView(R.id.p0)
                                val tvBiddingGain: DinTextView = helper.getView(R.id.q0)
                                if (biddingInfo.biddingPrice == 0.0) {
                                    //隐藏整个"盘前盘后"区域
                                    tvBiddingPrice.visibility = View.GONE
                                    tvBiddingChg.visibility = View.GONE
                                    helper.setGone(R.id.r0, true)
                                } else {
                                    // 显示整个"盘前盘后"区域
                                    tvBiddingPrice.visibility = View.VISIBLE
                                    tvBiddingChg.visibility = View.VISIBLE
                                    helper.setGone(R.id.r0, false)

                                    tvBiddingPrice.text = if (biddingInfo.biddingPrice == 0.0) "--" else StockUtils.formatDecimal(biddingInfo.biddingPrice, item.quote?.precision ?: 3)
                                    tvBiddingChg.text = if (biddingInfo.biddingChg == 0.0) "--" else StockUtils.plusSign(biddingInfo.biddingChg) + StockUtils.formatDecimal(biddingInfo.biddingChg, item.quote?.precision ?: 3)
                                    tvBiddingGain.text = if (biddingInfo.biddingGain == 0.0) "--" else "${StockUtils.plusSign(biddingInfo.biddingGain)}${StockUtils.formatPrice2(biddingInfo.biddingGain * 100)}%"

                                    if (item.marketStatus == 1) {
                                        tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.rh)
                                    } else {
                                        tvBiddingStatus.text = StockUtils.getStringRes(context, R.string.nh)
                                    }
                                }
                            }
                        }
                    }
                    // Cf background from putSort, as in the full bind.
                    R.id.Cf -> {
                        helper.setBackgroundResource(
                            R.id.Cf,
                            if (item.putSort == 0) R.color.p else R.color.l
                        )
                    }
                }
            }
        }
    }



    /**
     * Called unqualified from the payload paths of all five nested providers. It holds no state of
     * its own; the animator lives in the view's tag.
     */
    companion object {
        // 透明度闪烁一次，提示数据已刷新
        fun refreshFlash(v: View) {
            // View.getAnimation returns a view Animation, not an ObjectAnimator, so this test is
            // true whenever no such Animation is attached, and a fresh animator then replaces
            // whatever the tag held.
            if (null == v.animation) {
                // Keyframes 0, 1, 0 over 1000 ms: with the default interpolator alpha reaches 1 at
                // 500 ms and ends at 0, so the view is left fully transparent after the blink.
                val anim = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f, 0f)
                anim.duration = 1000
                // With auto-cancel on, this animator is cancelled when another ObjectAnimator with
                // the same target and property starts, so two overlapping flashes on one view do
                // not both drive alpha.
                anim.setAutoCancel(true)
                // The animator is kept in the view's tag, so any other code that writes this
                // view's tag replaces it.
                v.tag = anim
            }
            // The tag is read back and type-checked, so a tag holding something other than an
            // ObjectAnimator is skipped instead of cast.
            val anim = v.tag
            if (anim != null && anim is ObjectAnimator) {
                // A running or started animator is cancelled first, so each call restarts the
                // blink from its first frame.
                with(anim) { if (isRunning || isStarted) cancel() }
                anim.start()
            }
        }
    }
}
