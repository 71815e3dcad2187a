/*
 * Landscape stock chart screen that reads the instrument and starting tab from the intent, builds
 * a pager of eleven chart fragments and fills a header with quote fields. The one-day, five-day
 * and nine K-line fragments are created lazily from symbol, market, securityType and greyFlag, so
 * those fields must be set before the pager is built. Each resume fetches stock details off the
 * main thread, and for grey flags 2, 3 and 4 hands them to LandQuoteLoader. The quote socket
 * subscription key lives in subscribedInstrument and is dropped on pause. Pushed quotes update the
 * held quote and header in place, and chart crosshair callbacks are forwarded to the P3 view.
 */
package activity

import adapter.FragmentListPagerAdapter2

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import base.BaseLandActivity

import bean.QuoteBean
import bean.StockDetailsBean

import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.MarketIndexBindingBase

import event.QEvent

import fragment.FiveDayFragment
import fragment.KLineFragment
import fragment.StockOneDayFragment

import http.StockQuoteSocket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.internal.CancelAdapt

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import utils.StockKeyBuilder
import utils.StockUtils

class StockDetailLandActivity(private val layoutRes: Int = R.layout.M0) :
    BaseLandActivity<MarketIndexBindingBase>(),CancelAdapt,
    StockOneDayFragment.Callback, FiveDayFragment.ChartListener,
    KLineFragment.MoveListener {

    /**
     * Starting tab index from the "tab" extra; it is applied to the pager and tab strip only once,
     * in setupViewPager.
     */
    private var tabIndex = 0
    internal var symbol = ""
    internal var market = ""
    private var securityType = ""
    /**
     * Decimal places for every price shown; updateQuote replaces it from the quote, and actionQ
     * reuses the last value it set.
     */
    private var precision = 3
    /**
     * Amount divided by volume, kept at 0.0 when volume is not positive so there is no division by
     * zero.
     */
    private var averagePrice = 0.0
    internal var details: StockDetailsBean? = null
    /**
     * Key string currently subscribed on the quote socket, where blank means nothing is
     * subscribed; subscribeQuote compares against it to skip repeat subscriptions.
     */
    private var subscribedInstrument = ""
    /**
     * Defaults to 3 and is overwritten first by the intent and later by the details response. The
     * fragments capture it when they are created, so they keep the intent value even after a fetch
     * changes it.
     */
    internal var greyFlag = 3

    // Tab titles, in the same order as fragments
    private val titles by lazy {
        // The last five titles reuse one string resource, prefixed with 1, 5, 15, 30 and 60. Their
        // positions must line up with the last five K-line fragments.
        arrayListOf(
            StockUtils.getStringRes(this,R.string.p6),
            StockUtils.getStringRes(this,R.string.pt),
            StockUtils.getStringRes(this,R.string.tm),
            StockUtils.getStringRes(this,R.string.Ys),
            StockUtils.getStringRes(this,R.string.vf),
            StockUtils.getStringRes(this,R.string.Wg),
            "1"+StockUtils.getStringRes(this,R.string.uf),
            "5"+StockUtils.getStringRes(this,R.string.uf),
            "15"+StockUtils.getStringRes(this,R.string.uf),
            "30"+StockUtils.getStringRes(this,R.string.uf),
            "60"+StockUtils.getStringRes(this,R.string.uf)
        )
    }

    /**
     * The first access creates all eleven lazy fragments at once, freezing the instrument fields
     * they receive. List positions are the tab indexes used by the "tab" extra.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>(
            timeFragment,
            overviewFragment,
            dailyFragment,
            weeklyFragment,
            monthlyFragment,
            yearlyFragment,
            period10Fragment,
            period11Fragment,
            period12Fragment,
            period13Fragment,
            period14Fragment
        )
    }

    /**
     * Registers this activity as the callback so the chart's highlight events reach onHighlight
     * and cancel.
     */
    private val timeFragment by lazy {
        StockOneDayFragment.newInstance(
            true,
            symbol,
            market,
            securityType,
            greyFlag
        ).apply { callback = this@StockDetailLandActivity }
    }

    /**
     * Registers this activity as the chart listener for the five-day chart.
     */
    private val overviewFragment by lazy {
        FiveDayFragment.newInstance(
            true,
            symbol,
            market,
            securityType,
            greyFlag
        ).apply { chartCallback = this@StockDetailLandActivity }
    }

    /**
     * The K-line fragments differ only in the first integer passed to newInstance. Each registers
     * this activity as its move listener so crosshair moves reach onCrosshairMove.
     */
    private val dailyFragment by lazy {
        KLineFragment.newInstance(1, true, symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val weeklyFragment by lazy {
        KLineFragment.newInstance(7, true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val monthlyFragment by lazy {
        KLineFragment.newInstance(30,true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val yearlyFragment by lazy {
        KLineFragment.newInstance(365, true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val period10Fragment by lazy {
        KLineFragment.newInstance(10, true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val period11Fragment by lazy {
        KLineFragment.newInstance(11, true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val period12Fragment by lazy {
        KLineFragment.newInstance(12, true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val period13Fragment by lazy {
        KLineFragment.newInstance(13, true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }
    private val period14Fragment by lazy {
        KLineFragment.newInstance(14, true,symbol, market, securityType,greyFlag).apply {
            moveListener = this@StockDetailLandActivity
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Exposes the base class binding to code outside this class.
     */
    val binding: MarketIndexBindingBase get() = bindingView

    override fun initView(savedInstanceState: Bundle?) {
        requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        // The extras must be read before setupViewPager, because building the pager triggers the
        // lazy fragments that copy these fields. Symbol and market fall back to an empty string,
        // and securityType falls back to "1".
        getIntentExtras().also { bundle ->
            symbol = bundle.getString("symbol").orEmpty()
            market = bundle.getString("market").orEmpty()
            securityType = bundle.getString("securityType", "1")
            greyFlag = bundle.getInt("greyFlag", 3)
            tabIndex = bundle.getInt("tab", 0)
        }
        // Pads the header on the left by the status bar inset so its content is not covered in
        // landscape.
        val hi = StockUtils.getStatusBarInset(this)
        bindingView.M3.setPadding(hi, 0, 0, 0)
        setupViewPager()
        bindingView.G3.setOnClickListener { finish() }
    }

    override fun initData() {
        // Placeholder details built from the intent values so that later code has a non-null bean
        // before the fetch returns. updateQuote does nothing while its quote is null.
        details = StockDetailsBean("0", "0").also {
            it.market = market
            it.securityType = securityType
            it.symbol = symbol
        }
        updateQuote(details?.quote)
    }

    override fun network(status: Int) {
        // Loads only while data is not yet initiated, and only for status 1.
        if (!isDataInitiated) {
            when (status) {
                1 -> loadData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops socket pushes while the screen is not visible. A later subscribeQuote sees the
        // cleared key and subscribes again.
        unsubscribeQuote()
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a new details fetch, not just the first one.
        loadData()
    }
    /**
     * Posts symbol, market and securityType to detailFetchCoroutine on the IO dispatcher. Only a
     * response with code 1 replaces details; any other code leaves the current bean and greyFlag
     * untouched.
     */
    private fun loadData() {
        lifecycleScope.launch {
            val postData = hashMapOf<String, Any>().also {
                it["symbol"] = symbol
                it["market"] = market
                it["securityType"] = securityType
            }
            withContext(Dispatchers.IO) {
                detailFetchCoroutine(this@StockDetailLandActivity, true, this@StockDetailLandActivity, postData)
            }.takeIf { it.code == 1 }?.also { response ->
                details = response.data
                details?.also { bean ->
                    greyFlag = bean.greyFlag ?: 3
                    if (greyFlag==3||greyFlag==2||greyFlag==4){
                        loadDetails()
                    }
                }
                // The symbol header is refreshed on the main thread whenever the response was
                // accepted, whatever the grey flag.
                withContext(Dispatchers.Main) { updateStockSymbolBinding() }
            }
        }
    }

    private fun loadDetails() {
        // Does nothing while details is null. Otherwise the loader runs in its own coroutine tied
        // to this activity's lifecycle.
        details?.let { detailsBean ->
            lifecycleScope.launch { LandQuoteLoader(detailsBean, this@StockDetailLandActivity).load() }
        }
    }

    private fun setupViewPager() {
        // The null adapter check makes this run only once. offscreenPageLimit equals the fragment
        // count, so all eleven pages stay alive, and both pager and tab strip jump to tabIndex
        // without animation.
        if (bindingView.W3.adapter == null) {
            bindingView.W3.adapter = FragmentListPagerAdapter2(supportFragmentManager, fragments)
            bindingView.W3.offscreenPageLimit = fragments.size
            bindingView.U3.setViewPager(bindingView.W3, titles.toTypedArray())
            bindingView.W3.setCurrentItem(tabIndex, false)
            bindingView.U3.setCurrentTab(tabIndex, false)
        }
    }

    /**
     * Colours by the sign of a difference, with one colour each for positive, negative and zero.
     * For example, a high of 10.5 against a close of 10.0 gives +0.5 and the first colour.
     */
    private fun colorByChange(view: TextView, value: Double) {
        when {
            value > 0 -> view.setTextColor(StockUtils.getColorCompat(this,R.color.q9))
            value < 0 -> view.setTextColor(StockUtils.getColorCompat(this,R.color.R8))
            else -> view.setTextColor(StockUtils.getColorCompat(this,R.color.Z8))
        }
    }

    internal fun subscribeQuote() {
        lifecycleScope.launch {
            // Security type "2" subscribes only the "Q" key. Any other type subscribes "Q" and "T"
            // keys joined by a comma.
            val target = if (securityType == "2")
                StockKeyBuilder.buildQuoteKey(market, securityType, symbol,greyFlag, "Q")
            else StockKeyBuilder.buildQuoteKey(market, securityType, symbol,greyFlag, "Q") + "," + StockKeyBuilder.buildQuoteKey(
                market, securityType, symbol,greyFlag, "T")

            // An unchanged key means no socket traffic at all. When switching instruments, the old
            // key is unsubscribed first and the coroutine waits 100 ms before the new subscribe.
            if (target != subscribedInstrument) {
                // Drop the previous subscription before switching to the new instrument
                if (subscribedInstrument.isNotBlank()) {
                    unsubscribeQuote()
                    delay(100L)
                }
                subscribedInstrument = target
                StockQuoteSocket.instance.subscribe("SUBSCRIBE", subscribedInstrument)
            }
        }
    }

    private fun unsubscribeQuote() {
        // Sends the current key, even if it is blank, and then clears it so the next
        // subscribeQuote treats the key as new.
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", subscribedInstrument)
        subscribedInstrument = ""
    }

    @SuppressLint("SetTextI18n")
    internal fun updateQuote(quote: QuoteBean?) {
        // A null quote leaves the header untouched. For example, an amount of 1,000,000 over a
        // volume of 50,000 gives an average price of 20.0.
        quote?.also { data ->
            precision = data.precision
            averagePrice = if (data.volume > 0) data.amount.div(data.volume) else 0.0
            bindingView.R3.text = StockUtils.getOrDefaultText(this,data.name)
            StockUtils.setMarketBadge(bindingView.Q3, data.market)
            bindingView.L3.text = StockUtils.formatDecimal(data.latestPrice, precision)
            // Signed change, four spaces, then the signed gain as a percentage. Gain is stored as
            // a fraction, so 0.025 is multiplied to 2.5 before formatting.
            bindingView.H3.text =
                StockUtils.plusSign(data.chg) + StockUtils.formatDecimal(
                    data.chg,
                    precision
                ) + "    " + StockUtils.plusSign(data.gain) + StockUtils.formatPrice2(data.gain * 100) + "%"
            bindingView.J3.text = StockUtils.formatDecimal(data.high, precision)
            bindingView.S3.text = StockUtils.formatDecimal(data.open, precision)
            bindingView.O3.text = StockUtils.formatDecimal(data.low, precision)
            bindingView.I3.text = StockUtils.formatDecimal(data.close, precision)
            bindingView.X3.text = StockUtils.formatSignedAmount(this, data.volume, data.market)
            bindingView.F3.text = StockUtils.formatAmount(this, data.amount)

            // Every coloured field is compared with the close value, so a price equal to it gets
            // the neutral colour.
            colorByChange(bindingView.L3, data.latestPrice - data.close)
            colorByChange(bindingView.H3, data.latestPrice - data.close)
            colorByChange(bindingView.J3, data.high - data.close)
            colorByChange(bindingView.O3, data.low - data.close)
            colorByChange(bindingView.S3, data.open - data.close)
        }
    }

    override fun onHighlight(curItem: KEntity, last: Double, market: String, req: Int) {
        // Forwards the time-line highlight to the P3 view, which shows the values under the
        // cursor.
        bindingView.P3.updateTimeLineModel(curItem, last, market, req)
    }

    override fun cancel() {
        bindingView.P3.cancel()
    }

    override fun onCrosshairMove(
        curItem: KEntity,
        entity: KEntity?,
        type: String,
        market: String,
        req: Int
    ) {
        // Forwards K-line crosshair data, including the optional second entity, to the same P3
        // view.
        bindingView.P3.updateKLineModel(curItem, entity, type, market, req)
    }

    /**
     * Runs on the main thread and is ignored until details carries a quote. A push applies only
     * when its instrument equals market and symbol joined by "|", for example "M|S".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionQ(event:QEvent){
        details?.quote?.also { quote ->
            event.webSocketBean?.also { pushed ->
                if (pushed.instrument == "$market|$symbol"){
                    quote.latestTime = pushed.latestTime
                    quote.latestPrice = pushed.latestPrice
                    // The change is recomputed from the pushed close. Gain is recomputed only when
                    // that close is above zero, otherwise the previous gain stays.
                    quote.chg = pushed.latestPrice - pushed.close
                    quote.amount = pushed.amount
                    quote.volume = pushed.volume
                    if (pushed.close > 0.0) quote.gain = StockUtils.divideDecimal((pushed.latestPrice - pushed.close), pushed.close)
                    if (pushed.volume>0)averagePrice = (pushed.amount.div(pushed.volume))
                    bindingView.L3.text = StockUtils.formatDecimal(pushed.latestPrice, precision)
                    bindingView.H3.text =
                        StockUtils.plusSign(quote.chg) + StockUtils.formatDecimal(
                            quote.chg,
                            precision
                        ) + "    " + StockUtils.plusSign(quote.chg) + StockUtils.formatPrice2(
                            quote.gain * 100
                        ) + "%"
                    // High only moves up and low only moves down, so a push inside the known range
                    // leaves them as they are. Open and close are replaced on any difference.
                    if (pushed.high > quote.high) {
                        quote.high = pushed.high
                        bindingView.J3.text = StockUtils.formatDecimal(quote.high, precision)
                    }
                    if (pushed.low < quote.low) {
                        quote.low = pushed.low
                        bindingView.O3.text = StockUtils.formatDecimal(quote.low, precision)
                    }
                    if (pushed.open != quote.open) {
                        quote.open = pushed.open
                        bindingView.S3.text = StockUtils.formatDecimal(quote.open, precision)
                    }
                    if (pushed.close != quote.close) {
                        quote.close = pushed.close
                        bindingView.I3.text = StockUtils.formatDecimal(quote.close, precision)
                    }
                    bindingView.X3.text = StockUtils.formatSignedAmount(this, quote.volume, quote.market)
                    bindingView.F3.text = StockUtils.formatAmount(this, quote.amount)
                    // The colours are reapplied after the updates, so they compare against the
                    // close that was just pushed.
                    colorByChange(bindingView.L3, quote.latestPrice - quote.close)
                    colorByChange(bindingView.H3, quote.latestPrice - quote.close)
                    colorByChange(bindingView.J3, quote.high - quote.close)
                    colorByChange(bindingView.O3, quote.low - quote.close)
                    colorByChange(bindingView.S3, quote.open - quote.close)
                }
            }
        }
    }

}
