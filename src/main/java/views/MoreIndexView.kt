/*
 * Shows a quote's statistics as a three-column grid of label and value cells, with a second grid
 * that can be expanded or collapsed. setData, or preData with cached or placeholder values, builds
 * an ordered list of KeyValueBean rows. The rows added after the common six depend on securityType
 * and, for some types, on market. The first six rows go to the always-visible grid and the rest go
 * to exRv. A tap on the view or on any cell flips isShowMore, animates exRv through LayoutUtils
 * and turns the arrow. mQuote keeps the last quote, and updateData reads it again to refresh only
 * rows tagged with a nonzero id; until preData or setData has set mQuote, that refresh does
 * nothing.
 */
package views

import adapter.KeyValueAdapter2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.QuoteCache
import com.chad.library.adapter.base.listener.OnItemClickListener
import bean.KeyValueBean
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import skin.support.widget.SkinCompatLinearLayout
import utils.LayoutUtils
import utils.StockUtils

class MoreIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SkinCompatLinearLayout(context, attrs), OnItemClickListener {

    /**
     * Expanded state of exRv. It starts collapsed and only toggleExpand flips it. setData and
     * preData read it to restore the arrow angle, and updateData reads it to decide whether the
     * hidden grid is refreshed.
     */
    private var isShowMore = false
    /**
     * Last quote shown: setData sets it, and preData sets it from QuoteCache, where it may be
     * null. updateChild reads its fields at call time and returns without changes while it is
     * null. toggleExpand checks its securityType.
     */
    private var mQuote: QuoteBean? = null
    /**
     * Adapter for the always-visible grid, created with no data. It receives the first spanCount *
     * 2 rows, or every row when securityType is "2".
     */
    private val valueAdapter by lazy { KeyValueAdapter2(null) }
    /**
     * Adapter for exRv. It holds the rows past the first six, or null data when there are none.
     */
    private val moreValueAdapter by lazy { KeyValueAdapter2(null) }
    /**
     * Column count of the visible grid. spanCount * 2 = 6 is the number of rows kept in that grid,
     * which makes two lines of three.
     */
    private val spanCount = 3

    /**
     * Looked up lazily, so it must not be read before init has inflated the layout.
     */
    private val exRv: RecyclerView by lazy {
        findViewById(R.id.n5)
    }

    /**
     * Turned to 180 degrees while expanded and to 0 while collapsed. For securityType "2" it is
     * hidden instead.
     */
    private val arrow by lazy {
        findViewById<ImageView>(R.id.I)
    }

    init {
        orientation = VERTICAL
        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        // This call must come before every findViewById and lazy view lookup below.
        LayoutInflater.from(context).inflate(R.layout.B8, this, true)
        findViewById<RecyclerView>(R.id.sj).apply {
            StockUtils.setupRecycler(this)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Three columns, so the six visible rows form two lines of three, filled left to
            // right.
            layoutManager = GridLayoutManager(context, spanCount)
            // A tap on a cell does nothing specific to that cell. It toggles the collapsible grid,
            // like a tap on the view.
            valueAdapter.setOnItemClickListener(this@MoreIndexView)

            adapter = valueAdapter
        }
        // Same setup for the collapsible grid, which LayoutUtils.expand and collapse show and
        // hide.
        exRv.apply {
            StockUtils.setupRecycler(this)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = GridLayoutManager(context, 3)
            moreValueAdapter.setOnItemClickListener(this@MoreIndexView)
            adapter = moreValueAdapter
        }
        // A click on the view itself also toggles the collapsible grid.
        setOnClickListener {
            toggleExpand()
        }
    }

    /**
     * Position and adapter are ignored: any cell in either grid toggles expansion.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        toggleExpand()
    }

    /**
     * Flips isShowMore, then animates exRv to match. The arrow is turned only when mQuote's
     * securityType is not "2". When mQuote is null the test is null != "2", which is true, so the
     * arrow still turns.
     */
    private fun toggleExpand() {
        isShowMore = !isShowMore
        if (isShowMore) {
            LayoutUtils.expand(exRv)
        } else {
            LayoutUtils.collapse(exRv)
        }
        if (mQuote?.securityType != "2") {
            arrow.rotation = if (isShowMore) 180f else 0f
        }
    }

    /**
     * Fills the visible grid before a full quote arrives, from whatever QuoteCache holds under the
     * key market|symbol; market "US" and symbol "ABC" give "US|ABC". On a cache hit it builds the
     * same six base rows as setData, and on a miss every value is "--". It always empties
     * moreValueAdapter, so extra rows appear only after setData. The arrow here follows the
     * securityType argument, not mQuote.
     */
    fun preData(market: String, securityType: String, symbol: String) {
        val sid = "$market|$symbol"
        // Can be null. mQuote is replaced either way, so a miss also drops any quote kept from an
        // earlier call.
        mQuote = QuoteCache.instance.getQuote(sid)

        val list = mutableListOf<KeyValueBean>()
        // Inside run the receiver is the cached quote, so high, close, open, low, amount, volume
        // and precision read its fields.
        mQuote?.run {
            // The fourth argument is the change against close. It is forced to 0.0 when high is
            // 0.0, instead of giving -close. For example, high 10.5 with close 10.0 gives 0.5. The
            // nonzero R.id tag lets updateChild find and refresh this row later.
            list.add(KeyValueBean(R.id.Kq, StockUtils.getStringRes(context, R.string.oA), StockUtils.formatOrDash(high, precision), if (high == 0.0) 0.0 else high - close))
            list.add(KeyValueBean(R.id.Cq, StockUtils.getStringRes(context, R.string.Db), StockUtils.formatOrDash(open, precision), if (open == 0.0) 0.0 else open - close))
            // The amount row carries an array of parts instead of one string; a zero amount
            // becomes a single "--" part.
            list.add(KeyValueBean(R.id.Gq, StockUtils.getStringRes(context, R.string.Y1), if (amount == 0.0) arrayOf("--") else StockUtils.formatAmountParts(context, amount)))
            list.add(KeyValueBean(R.id.Jq, StockUtils.getStringRes(context, R.string.Iz), StockUtils.formatOrDash(low, precision), if (low == 0.0) 0.0 else low - close))
            list.add(KeyValueBean(R.id.Iq, StockUtils.getStringRes(context, R.string.WB), StockUtils.formatOrDash(close, precision)))
            // this.market is needed: a bare market would resolve to the function parameter, which
            // shadows the quote's field inside run.
            list.add(KeyValueBean(R.id.Fq, StockUtils.getStringRes(context, R.string.e2),
                if (volume == 0.0) arrayOf("--") else StockUtils.formatSignedAmountParts(context, volume, this.market)
            ))
        } ?: run {
            // Cache miss: the same six labels, ids and order as the hit branch, each with the
            // value "--" and no change value.
            list.add(KeyValueBean(R.id.Kq, StockUtils.getStringRes(context, R.string.oA), "--"))
            list.add(KeyValueBean(R.id.Cq, StockUtils.getStringRes(context, R.string.Db), "--"))
            list.add(KeyValueBean(R.id.Gq, StockUtils.getStringRes(context, R.string.Y1), "--"))
            list.add(KeyValueBean(R.id.Jq, StockUtils.getStringRes(context, R.string.Iz), "--"))
            list.add(KeyValueBean(R.id.Iq, StockUtils.getStringRes(context, R.string.WB), "--"))
            list.add(KeyValueBean(R.id.Fq, StockUtils.getStringRes(context, R.string.e2), "--"))
        }
        // Replaces the visible grid's rows with the six rows just built.
        valueAdapter.setNewData(list)
        // Clears the collapsible grid, so rows from an earlier setData are not left under a
        // different quote.
        moreValueAdapter.setNewData(null)

        // INVISIBLE hides the arrow but keeps its layout space, so the layout does not shift
        // between security types.
        if (securityType != "2") {
            // Applies the angle again for the current isShowMore, because the expanded state
            // carries over from earlier calls.
            arrow.rotation = if (isShowMore) 180f else 0f
            arrow.visibility = VISIBLE
        } else {
            arrow.visibility = INVISIBLE
        }
    }

    /**
     * Rebuilds both grids from a full quote and keeps it in mQuote for updateData. The first six
     * rows match preData's. A when on securityType then appends rows for that type, and the stock
     * types are split further by market. Any other type adds nothing and keeps six rows. Row order
     * decides the grid position, so reordering add calls moves cells between the visible and
     * collapsible grids.
     */
    fun setData(detail: QuoteBean) {
        mQuote = detail
        val list = mutableListOf<KeyValueBean>()
        // Same change-against-close rule as preData: a high of 0.0 gives 0.0, not -close.
        list.add(KeyValueBean(R.id.Kq, StockUtils.getStringRes(context, R.string.oA), StockUtils.formatOrDash(detail.high, detail.precision), if (detail.high == 0.0) 0.0 else detail.high - detail.close))
        list.add(KeyValueBean(R.id.Cq, StockUtils.getStringRes(context, R.string.Db), StockUtils.formatOrDash(detail.open, detail.precision), if (detail.open == 0.0) 0.0 else detail.open - detail.close))
        list.add(KeyValueBean(R.id.Gq, StockUtils.getStringRes(context, R.string.Y1), if (detail.amount == 0.0) arrayOf("--") else StockUtils.formatAmountParts(context, detail.amount)))
        list.add(KeyValueBean(R.id.Jq, StockUtils.getStringRes(context, R.string.Iz), StockUtils.formatOrDash(detail.low, detail.precision), if (detail.low == 0.0) 0.0 else detail.low - detail.close))
        // The close row carries no change value.
        list.add(KeyValueBean(R.id.Iq, StockUtils.getStringRes(context, R.string.WB), StockUtils.formatOrDash(detail.close, detail.precision)))
        list.add(KeyValueBean(R.id.Fq, StockUtils.getStringRes(context, R.string.e2), if (detail.volume == 0.0) arrayOf("--") else StockUtils.formatSignedAmountParts(context, detail.volume, detail.market)))
        // With the six base rows counted, the totals are: "2" 7, SZSE 21, SSE 23, US 18, other
        // stock markets 19, "12" and "11" 20 each, and "13" 19.
        when (detail.securityType) {
            "2" -> {
                // The only extra row for this type. Amplitude has no zero check here, so 0.0 shows
                // as formatPrice2(0.0) followed by %. All seven rows go to the visible grid
                // further down.
                list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.eA), "${StockUtils.formatPrice2(detail.amplitude * 100)}%"))
            }

            "1", "41", "14", "15" -> {
                // The test looks for market as a substring of the joined text. A null market
                // becomes "--", which is not found, and moves on to the US and else checks. A
                // market that passes but is neither SZSE nor SSE, such as "CN", reaches the empty
                // else and keeps only the six base rows.
                if ("SZSE,SSE,CN".contains(detail.market ?: "--")) {
                    when (detail.market) {
                        // A 股 SZ
                        "SZSE" -> {
                            // 总市值
                            list.add(KeyValueBean(R.id.Eq, StockUtils.getStringRes(context, R.string.rC), if (detail.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, detail.marketValue)))
                            // The value is multiplied by 100 and given a % suffix; turnover 0.0123
                            // becomes formatPrice2(1.23) followed by %. Turnover has no zero
                            // check, so 0.0 still shows as a percentage.
                            list.add(KeyValueBean(R.id.Hq, StockUtils.getStringRes(context, R.string.qa), "${StockUtils.formatPrice2(detail.turnover * 100)}%"))
                            // A zero here shows "--" instead of a formatted number. Most fields
                            // below follow the same zero rule.
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sq), if (detail.peTtm == 0.0) "--" else StockUtils.formatPrice2(detail.peTtm)))
                            // Share counts have no zero check and always go through
                            // formatAmountParts.
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sA), StockUtils.formatAmountParts(context, detail.totalShares)))
                            // Price-like values use the quote's own precision through
                            // formatDecimal; ratios use formatPrice2.
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.GD), if (detail.high52w == 0.0) "--" else StockUtils.formatDecimal(detail.high52w, detail.precision)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.qq), if (detail.peStatic == 0.0) "--" else StockUtils.formatPrice2(detail.peStatic)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.Me), StockUtils.formatAmountParts(context, detail.floatShare)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.FD), if (detail.low52w == 0.0) "--" else StockUtils.formatDecimal(detail.low52w, detail.precision)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pq), if (detail.peLyr == 0.0) "--" else StockUtils.formatPrice2(detail.peLyr)))
                            // Only the dividend value goes through format3Decimals, in every
                            // branch that shows it.
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.K8), if (detail.dividend == 0.0) "--" else StockUtils.format3Decimals(detail.dividend)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.eA), if (detail.amplitude == 0.0) "--" else "${StockUtils.formatPrice2(detail.amplitude * 100)}%"))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.Bo), if (detail.pb == 0.0) "--" else StockUtils.formatPrice2(detail.pb)))
                            // Tagged R.id.Lq so updateChild refreshes it with the same zero and
                            // percent rules.
                            list.add(KeyValueBean(R.id.Lq, StockUtils.getStringRes(context, R.string.L8), if (detail.dividendRate == 0.0) "--" else "${StockUtils.formatPrice2(detail.dividendRate * 100)}%"))
                            // The test is written as != 0.0 with the branches swapped, which gives
                            // the same result as the other zero checks.
                            list.add(KeyValueBean(R.id.Dq, StockUtils.getStringRes(context, R.string.ys), if (detail.vwap != 0.0) StockUtils.formatDecimal(detail.vwap, detail.precision) else "--"))

                            // Lot size is the only row built from an Int. Its parts are the number
                            // and the R.string.Z6 text, and it has no zero check.
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pg), arrayOf(detail.lotSize.toString(), StockUtils.getStringRes(context, R.string.Z6))))
                        }

                        // A 股 SH
                        "SSE" -> {
                            // 总市值
                            list.add(KeyValueBean(R.id.Eq, StockUtils.getStringRes(context, R.string.rC), if (detail.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, detail.marketValue)))
                            list.add(KeyValueBean(R.id.Hq, StockUtils.getStringRes(context, R.string.qa), "${StockUtils.formatPrice2(detail.turnover * 100)}%"))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sq), if (detail.peTtm == 0.0) "--" else StockUtils.formatPrice2(detail.peTtm)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sA), StockUtils.formatAmountParts(context, detail.totalShares)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.GD), if (detail.high52w == 0.0) "--" else StockUtils.formatDecimal(detail.high52w, detail.precision)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.qq), if (detail.peStatic == 0.0) "--" else StockUtils.formatPrice2(detail.peStatic)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.Me), StockUtils.formatAmountParts(context, detail.floatShare)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.FD), if (detail.low52w == 0.0) "--" else StockUtils.formatDecimal(detail.low52w, detail.precision)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pq), if (detail.peLyr == 0.0) "--" else StockUtils.formatPrice2(detail.peLyr)))
                            // The limit prices have no zero check and use formatPrice2, not the
                            // quote's precision.
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.Rz), StockUtils.formatPrice2(detail.priceUpLimited)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.eA), if (detail.amplitude == 0.0) "--" else "${StockUtils.formatPrice2(detail.amplitude * 100)}%"))

                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.Bo), if (detail.pb == 0.0) "--" else StockUtils.formatPrice2(detail.pb)))

                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.F3), StockUtils.formatPrice2(detail.priceDownLimited)))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.K8), if (detail.dividend == 0.0) "--" else StockUtils.format3Decimals(detail.dividend)))
                            list.add(KeyValueBean(R.id.Lq, StockUtils.getStringRes(context, R.string.L8), if (detail.dividendRate == 0.0) "--" else "${StockUtils.formatPrice2(detail.dividendRate * 100)}%"))
                            list.add(KeyValueBean(R.id.Dq, StockUtils.getStringRes(context, R.string.ys), if (detail.vwap != 0.0) StockUtils.formatDecimal(detail.vwap, detail.precision) else "--"))
                            list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pg), arrayOf(detail.lotSize.toString(), StockUtils.getStringRes(context, R.string.Z6))))
                        }

                        else -> {}
                    }
                } else if ("US" == detail.market) {
                    // 总市值
                    list.add(KeyValueBean(R.id.Eq, StockUtils.getStringRes(context, R.string.rC), if (detail.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, detail.marketValue)))
                    list.add(KeyValueBean(R.id.Hq, StockUtils.getStringRes(context, R.string.qa), "${StockUtils.formatPrice2(detail.turnover * 100)}%"))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sq), if (detail.peTtm == 0.0) "--" else StockUtils.formatPrice2(detail.peTtm)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sA), StockUtils.formatAmountParts(context, detail.totalShares)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.GD), if (detail.high52w == 0.0) "--" else StockUtils.formatDecimal(detail.high52w, detail.precision)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.qq), if (detail.peStatic == 0.0) "--" else StockUtils.formatPrice2(detail.peStatic)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.eA), "${StockUtils.formatPrice2(detail.amplitude * 100)}%"))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.FD), if (detail.low52w == 0.0) "--" else StockUtils.formatDecimal(detail.low52w, detail.precision)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.Bo), if (detail.pb == 0.0) "--" else StockUtils.formatPrice2(detail.pb)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.K8), if (detail.dividend == 0.0) "--" else StockUtils.format3Decimals(detail.dividend)))
                    list.add(KeyValueBean(R.id.Lq, StockUtils.getStringRes(context, R.string.L8), if (detail.dividendRate == 0.0) "--" else "${StockUtils.formatPrice2(detail.dividendRate * 100)}%"))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pg), arrayOf(detail.lotSize.toString(), StockUtils.getStringRes(context, R.string.Z6))))
                } else {
                    // 总市值
                    list.add(KeyValueBean(R.id.Eq, StockUtils.getStringRes(context, R.string.rC), if (detail.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, detail.marketValue)))
                    list.add(KeyValueBean(R.id.Hq, StockUtils.getStringRes(context, R.string.qa), "${StockUtils.formatPrice2(detail.turnover * 100)}%"))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sq), if (detail.peTtm == 0.0) "--" else StockUtils.formatPrice2(detail.peTtm)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.sA), StockUtils.formatAmountParts(context, detail.totalShares)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.GD), if (detail.high52w == 0.0) "--" else StockUtils.formatDecimal(detail.high52w, detail.precision)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.qq), if (detail.peStatic == 0.0) "--" else StockUtils.formatPrice2(detail.peStatic)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.eA), "${StockUtils.formatPrice2(detail.amplitude * 100)}%"))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.FD), if (detail.low52w == 0.0) "--" else StockUtils.formatDecimal(detail.low52w, detail.precision)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pq), if (detail.peLyr == 0.0) "--" else StockUtils.formatPrice2(detail.peLyr)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.K8), if (detail.dividend == 0.0) "--" else StockUtils.format3Decimals(detail.dividend)))
                    list.add(KeyValueBean(R.id.Lq, StockUtils.getStringRes(context, R.string.L8), if (detail.dividendRate == 0.0) "--" else "${StockUtils.formatPrice2(detail.dividendRate * 100)}%"))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.Bo), if (detail.pb == 0.0) "--" else StockUtils.formatPrice2(detail.pb)))
                    list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pg), arrayOf(detail.lotSize.toString(), StockUtils.getStringRes(context, R.string.Z6))))
                }
            }

            "12" -> {
                // These rows read detail.warrantInfo, which can be null. The test
                // warrantInfo?.callPrice == 0.0 is false when warrantInfo is null, so that case
                // formats the ?: 0.0 fallback instead of showing "--".
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.ro),
                        if (detail.warrantInfo?.callPrice == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.callPrice?:0.0), detail.precision)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.zx),
                        if (detail.warrantInfo?.premium == 0.0) "--" else "${StockUtils.formatPrice2((detail.warrantInfo?.premium?:0.0) * 100)}%"
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.Nb),
                        "--"
                    )
                )
                // Multiplied by 100 and shown with %, like the other ratio rows.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.fc),
                        if (detail.warrantInfo?.backRecoveryPrice == 0.0) "--" else "${StockUtils.formatPrice2((detail.warrantInfo?.backRecoveryPrice?:0.0) * 100)}%"
                    )
                )
                // The nullable leverageRatio goes to formatPrice2 directly, with no ?: fallback,
                // unlike the fields formatted through formatDecimal.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.v7),
                        if (detail.warrantInfo?.leverageRatio == 0.0) "--" else StockUtils.formatPrice2(detail.warrantInfo?.leverageRatio)
                    )
                )
                // 街货占比
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.qb),
                        if (detail.warrantInfo?.streetRatio == 0.0) "--" else "${StockUtils.formatPrice2((detail.warrantInfo?.streetRatio?:0.0) * 100)}%"
                    )
                )
                // 行权价
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.Nv),
                        if (detail.warrantInfo?.exercisePrice == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.exercisePrice?:0.0), detail.precision)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.s9),
                        if (detail.warrantInfo?.exchangeRatio == 0.0) "--" else StockUtils.formatPrice2(detail.warrantInfo?.exchangeRatio)
                    )
                )
                // A zero street volume gives the two-part placeholder ("--", "") that marketValue
                // also uses, not a single "--".
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.sb),
                        if (detail.warrantInfo?.streetVolume == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, detail.warrantInfo?.streetVolume?:0.0)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.a4),
                        if (detail.warrantInfo?.makePeace == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.makePeace?:0.0), detail.precision)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.t9),
                        if (detail.warrantInfo?.exchangePrice == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.exchangePrice?:0.0), detail.precision)
                    )
                )

                // isNullOrBlank is true when warrantInfo is null, when the date is null and when
                // the date is blank, so all three cases show "--". orEmpty only turns the nullable
                // date into a String.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.b5),
                        if (detail.warrantInfo?.maturityDate.isNullOrBlank()) "--" else detail.warrantInfo?.maturityDate.orEmpty()
                    )
                )
                // 上次交易日
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.LA),
                        if (detail.warrantInfo?.lastTradeDate.isNullOrBlank()) "--" else detail.warrantInfo?.lastTradeDate.orEmpty()
                    )
                )
                // Lot size ends this block, as it does in the stock branches.
                list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pg), arrayOf(detail.lotSize.toString(),StockUtils.getStringRes(context, R.string.Z6))))
            }

            "11" -> {

                // Type "11" shares the "12" formatting rules but uses a different order. It drops
                // the callPrice and backRecoveryPrice rows and adds effectiveLeverage,
                // extendedWave and delta.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.a4),
                        if (detail.warrantInfo?.makePeace == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.makePeace?:0.0), detail.precision)
                    )
                )
                // effectiveLeverage uses the quote's precision through formatDecimal, while
                // leverageRatio further down uses formatPrice2.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.Ky),
                        if (detail.warrantInfo?.effectiveLeverage == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.effectiveLeverage?:0.0), detail.precision)
                    )
                )
                // 街货占比
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.qb),
                        if (detail.warrantInfo?.streetRatio == 0.0) "--" else "${StockUtils.formatPrice2((detail.warrantInfo?.streetRatio?:0.0)*100)}%"
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.zx),
                        if (detail.warrantInfo?.premium == 0.0) "--" else "${StockUtils.formatPrice2((detail.warrantInfo?.premium?:0.0)*100)}%"
                    )
                )
                // extendedWave is also formatted with the quote's precision, and a zero shows
                // "--".
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.jy),
                        if (detail.warrantInfo?.extendedWave == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.extendedWave?:0.0), detail.precision)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.sb),
                        if (detail.warrantInfo?.streetVolume == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, detail.warrantInfo?.streetVolume?:0.0)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.t9),
                        if (detail.warrantInfo?.exchangePrice == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.exchangePrice?:0.0), detail.precision)
                    )
                )

                // Delta
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.C3),
                        if (detail.warrantInfo?.delta == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.delta?:0.0), detail.precision)
                    )
                )
                // 行权价
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.Nv),
                        if (detail.warrantInfo?.exercisePrice == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.exercisePrice?:0.0), detail.precision)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.s9),
                        if (detail.warrantInfo?.exchangeRatio == 0.0) "--" else StockUtils.formatPrice2(detail.warrantInfo?.exchangeRatio)
                    )
                )
                // Same leverageRatio row as in the "12" block.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.v7),
                        if (detail.warrantInfo?.leverageRatio == 0.0) "--" else StockUtils.formatPrice2(detail.warrantInfo?.leverageRatio)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.b5),
                        if (detail.warrantInfo?.maturityDate.isNullOrBlank()) "--" else detail.warrantInfo?.maturityDate.orEmpty()
                    )
                )
                // 上次交易日
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.LA),
                        if (detail.warrantInfo?.lastTradeDate.isNullOrBlank()) "--" else detail.warrantInfo?.lastTradeDate.orEmpty()
                    )
                )
                list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pg), arrayOf(detail.lotSize.toString(),StockUtils.getStringRes(context, R.string.Z6))))
            }

            "13" -> {
                // For "13", strikePrice1, strikePrice2 and effectiveLeverage have no zero check. A
                // zero, or a null warrantInfo, is formatted as 0.0 at the quote's precision.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.Zv),
                        StockUtils.formatDecimal(detail.warrantInfo?.strikePrice1 ?: 0.0, detail.precision)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.Ky),
                        StockUtils.formatDecimal(detail.warrantInfo?.effectiveLeverage ?: 0.0, detail.precision)
                    )
                )
                // inlineFlag 0 selects R.string.Mb. Any other value selects R.string.sc, including
                // null when warrantInfo is null. The first part is left empty.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.Ob),
                        when (detail.warrantInfo?.inlineFlag) {
                            0 -> arrayOf("", StockUtils.getStringRes(context, R.string.Mb))
                            else -> arrayOf("", StockUtils.getStringRes(context, R.string.sc))
                        }
                    )
                )

                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.cq),
                        StockUtils.formatDecimal(detail.warrantInfo?.strikePrice2 ?: 0.0, detail.precision)
                    )
                )
                // Premium follows the same zero and percent rules as in the other warrantInfo
                // blocks.
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.zx),
                        if (detail.warrantInfo?.premium == 0.0) "--" else "${StockUtils.formatPrice2((detail.warrantInfo?.premium?:0.0) * 100)}%"
                    )
                )
                // 街货占比
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.qb),
                        if (detail.warrantInfo?.streetRatio == 0.0) "--" else "${StockUtils.formatPrice2((detail.warrantInfo?.streetRatio?:0.0)*100)}%"
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.jy),
                        if (detail.warrantInfo?.extendedWave == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.extendedWave?:0.0), detail.precision)
                    )
                )
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.v7),
                        if (detail.warrantInfo?.leverageRatio == 0.0) "--" else StockUtils.formatPrice2(detail.warrantInfo?.leverageRatio)
                    )
                )

                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.sb),
                        if (detail.warrantInfo?.streetVolume == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, detail.warrantInfo?.streetVolume?:0.0)
                    )
                )
                // Delta
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.C3),
                        if (detail.warrantInfo?.delta == 0.0) "--" else StockUtils.formatDecimal((detail.warrantInfo?.delta?:0.0), detail.precision)
                    )
                )

                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.b5),
                        if (detail.warrantInfo?.maturityDate.isNullOrBlank()) "--" else detail.warrantInfo?.maturityDate.orEmpty()
                    )
                )
                // 上次交易日
                list.add(
                    KeyValueBean(
                        0,
                        StockUtils.getStringRes(context, R.string.LA),
                        if (detail.warrantInfo?.lastTradeDate.isNullOrBlank()) "--" else detail.warrantInfo?.lastTradeDate.orEmpty()
                    )
                )
                list.add(KeyValueBean(0, StockUtils.getStringRes(context, R.string.pg), arrayOf(detail.lotSize.toString(),StockUtils.getStringRes(context, R.string.Z6))))
            }

            else -> {}
        }


        // Splits the rows between the grids. For a 21-row SZSE list, indices 0 to 5 go to
        // valueAdapter and 6 to 20 go to moreValueAdapter, which makes five lines of three in
        // exRv. securityType "2" skips the split and shows its seven rows in the visible grid.
        if (detail.securityType != "2") {
            // subList returns a view backed by list. list is local and is not changed after this
            // point, so the view stays valid.
            val subList = if (list.size > spanCount * 2) {
                list.subList(0, spanCount * 2)
            } else {
                list
            }
            valueAdapter.setNewData(subList)
            // With six rows or fewer, moreValueAdapter is emptied here.
            if (list.size > spanCount * 2) {
                // Starts at index 6, the first row that valueAdapter does not show.
                val subList2 = list.subList(spanCount * 2, list.size)
                moreValueAdapter.setNewData(subList2)
            } else {
                moreValueAdapter.setNewData(null)
            }
        } else {
            // For "2" the collapsible grid is always emptied, and the arrow is hidden below.
            valueAdapter.setNewData(list)
            moreValueAdapter.setNewData(null)
        }


        // Same arrow rule as preData, but keyed on the quote's own securityType.
        if (detail.securityType != "2") {
            arrow.rotation = if (isShowMore) 180f else 0f
            arrow.visibility = VISIBLE
        } else {
            arrow.visibility = INVISIBLE
        }
    }

    /**
     * Refreshes the shown values in place from mQuote without rebuilding rows, so cell order and
     * the split stay as setData left them. The collapsible grid is refreshed only while expanded.
     * While collapsed, its rows keep their old values until updateData runs while expanded or
     * setData runs again.
     */
    fun updateData() {
        updateChild(valueAdapter)
        if (isShowMore) {
            updateChild(moreValueAdapter)
        }
    }

    /**
     * Walks the adapter's rows. For each nonzero id it recomputes value, values or gain from
     * mQuote with the same formulas as setData. Rows with id 0 stay as built. It returns without
     * changes when mQuote is null, as after a preData cache miss.
     */
    private fun updateChild(adapter: KeyValueAdapter2) {
        val quote  = mQuote ?: return
        adapter.data.forEachIndexed { index, bean ->
            when (bean.id) {
                R.id.Gq -> {
                    // getItem(index) returns the row bean at this index. Its fields are changed in
                    // place and then redrawn by the notify call at the end of the loop.
                    adapter.getItem(index)?.values = if (quote.amount == 0.0) arrayOf("--") else StockUtils.formatAmountParts(context, quote.amount)
                }
                R.id.Fq -> {
                    adapter.getItem(index)?.values = if (quote.volume == 0.0) arrayOf("--") else StockUtils.formatSignedAmountParts(context, quote.volume, quote.market)
                }
                R.id.Kq -> {
                    // Gain follows setData's rule: a high of 0.0 gives a gain of 0.0, otherwise
                    // high - close.
                    adapter.getItem(index)?.gain = if (quote.high == 0.0) 0.0 else quote.high - quote.close
                    adapter.getItem(index)?.value = StockUtils.formatOrDash(quote.high, quote.precision)
                }
                R.id.Jq -> {
                    adapter.getItem(index)?.gain = if (quote.low == 0.0) 0.0 else quote.low - quote.close
                    adapter.getItem(index)?.value = StockUtils.formatOrDash(quote.low, quote.precision)
                }
                R.id.Cq -> {
                    adapter.getItem(index)?.gain = if (quote.open == 0.0) 0.0 else quote.open - quote.close
                    adapter.getItem(index)?.value = StockUtils.formatOrDash(quote.open, quote.precision)
                }
                // The close row has no gain, so only its text is refreshed.
                R.id.Iq -> {
                    adapter.getItem(index)?.value = StockUtils.formatOrDash(quote.close, quote.precision)
                }
                // Turnover keeps no zero check here either, as in setData.
                R.id.Hq -> {
                    adapter.getItem(index)?.value = "${StockUtils.formatPrice2(quote.turnover * 100)}%"
                }
                R.id.Lq -> {
                    adapter.getItem(index)?.value = if (quote.dividendRate == 0.0) "--" else "${StockUtils.formatPrice2(quote.dividendRate * 100)}%"
                }
                R.id.Eq -> {
                    adapter.getItem(index)?.values = if (quote.marketValue == 0.0) arrayOf("--", "") else StockUtils.formatAmountParts(context, quote.marketValue)
                }
                R.id.Dq -> {
                    // Same result as setData's swapped test: a zero vwap shows "--".
                    adapter.getItem(index)?.value = if (quote.vwap == 0.0) "--" else StockUtils.formatDecimal(quote.vwap, quote.precision)
                }
                else -> {
                    // Quote 找不到的字段，不做处理
                }
            }

            // 部分字段无需更新
            if (bean.id != 0) {
                // Every nonzero id used in setData and preData is handled above, so this notifies
                // exactly the rows just updated, with R.id.Bl as the change payload.
                adapter.notifyItemChanged(index, R.id.Bl)
            }
        }
    }
}
