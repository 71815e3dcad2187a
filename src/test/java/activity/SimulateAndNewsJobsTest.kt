package activity

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.webkit.WebView
import com.github.chart.StockChart
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sylelix.mp.R
import fragment.SimulateAccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import utils.StockUtils

/**
 * Simulated trading from the home menu (the account's assets, a buy through fast trading shown in its lists) and a
 * news article opened from the home tab's news list, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SimulateAndNewsJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    /** From the start to the simulated account, its HK assets shown. */
    private fun simulatedTrading(): SimulateTradingActivity {
        val main = app.signedIn()
        app.tap(app.tab(main, main.getString(R.string.EE)))
        assertTrue(app.waitUntil { app.findText(main.window.decorView, "Simulated trading") != null })
        app.tapRow(main.window.decorView, "Simulated trading")
        val sim = app.follow(main, SimulateTradingActivity::class.java)
        assertTrue("the HK account's assets", app.waitUntil { app.findText(sim.window.decorView, "1,000,000.00") != null })
        return sim
    }

    private val inst get() = app.backend.market.instruments.first { it.marketType == "HK" && it.securityType == "1" }

    /** Fast trading: [inst] picked on the search screen opens the simulated order screen. */
    private fun orderScreen(sim: SimulateTradingActivity): Pair<SearchActivity, SimulateFirmBargainActivity> {
        app.tapRow(sim.window.decorView, sim.getString(R.string.fast_trading))
        val search = app.follow(sim, SearchActivity::class.java)
        search.bindingView.searchInput.setText(inst.symbol)
        assertTrue(app.waitUntil { search.bindingView.searchRv.childCount > 0 })
        app.tap(search.bindingView.searchRv.getChildAt(0))
        app.idle()
        return search to app.follow(search, SimulateFirmBargainActivity::class.java)
    }

    /** Submits the order: an off-tick price asks first, its confirm goes on to the order confirmation. */
    private fun submit(buy: SimulateFirmBargainActivity) {
        app.tap(buy.bindingView.btnSubmit)
        check(app.waitUntil { app.dialogWith(R.id.Ff) != null || app.dialogWith(R.id.J3) != null })
        app.dialogWith(R.id.Ff)?.let { app.tap(it) }
        check(app.waitUntil { app.dialogWith(R.id.J3) != null })
        app.tap(app.dialogWith(R.id.J3))
    }

    @Test
    fun aSimulatedBuyFromFastTradingShowsInTheAccount() {
        val sim = simulatedTrading()
        val (_, buy) = orderScreen(sim)
        assertTrue("the account's buying power", app.waitUntil { buy.bindingView.editNum.hint?.contains(Regex("[1-9]")) == true })
        // pulling the screen reloads it, and the pull ends once it has
        val pull = buy.bindingView.refreshLayout
        pull.autoRefresh()
        check(app.waitUntil { pull.state != RefreshState.None })
        assertTrue("the pull ends", app.waitUntil { pull.state == RefreshState.None })
        // with nothing held the Sell switch keeps the order a buy
        app.tap(buy.bindingView.tvSell)
        assertEquals(buy.getString(R.string.Of), buy.bindingView.btnSubmit.text.toString())
        app.tap(buy.bindingView.tvBuy)
        // One lot more on the empty quantity gives one lot
        app.tap(buy.bindingView.btnAddNum)
        submit(buy)
        assertTrue("the order screen closes", app.waitUntil { buy.isFinishing })

        // Back on the account, its resume refreshes the lists.
        val account = sim.supportFragmentManager.fragments.filterIsInstance<SimulateAccountFragment>().first { it.isResumed && it.isVisible }
        val shown = listOf("Positions(1)", "Orders(1)")
        assertTrue("the order shows in the account", app.waitUntil { shown.any { app.findText(account.binding.root, it) != null } })
        // a pull reloads the account and ends once its answer is in
        val accountPull = account.binding.refreshLayout
        accountPull.autoRefresh()
        check(app.waitUntil { accountPull.isRefreshing }) { "the pull did not start" }
        assertTrue("the pull ends", app.waitUntil { !accountPull.isRefreshing })
    }

    @Test
    fun aBlankQuantityIsRefusedALimitOrderUsesItsPriceResetStartsTheAccountOverAndDeleteRemovesIt() {
        val sim = simulatedTrading()
        val (search, buy) = orderScreen(sim)
        assertTrue(app.waitUntil { buy.bindingView.editNum.hint?.contains(Regex("[1-9]")) == true })
        app.tap(buy.bindingView.btnSubmit)
        assertTrue(app.toasted(buy.getString(R.string.rE)))

        // A limit order: picked from the price types, at a price below the market so that it waits.
        app.tap(buy.bindingView.priceTypeLayout)
        val picker = app.latestDialog()!!
        fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }
        find(picker.window!!.decorView, NumberPicker::class.java)!!.value = 1
        app.tap(app.findText(picker.window!!.decorView, buy.getString(android.R.string.ok)))
        assertEquals(buy.getString(R.string.bv), buy.bindingView.tvPriceType.text.toString())
        val price = Math.floor(app.backend.market.price(inst) * 0.9)
        buy.bindingView.editPrice.setText(String.format("%.3f", price))
        buy.bindingView.editNum.setText("${inst.lotSize}")
        submit(buy)
        assertTrue("the order screen closes", app.waitUntil { buy.isFinishing })
        val account = app.backend.trading.accounts.first { it.kind == "simulate" && it.marketType == "HK" }
        assertEquals(1, account.orders.single().priceType)
        assertEquals(price, account.orders.single().price, 0.0005)

        // The records list the order on their orders page; the trades page lists fills, and this one has none.
        search.finish()
        app.idle()
        app.tapRow(sim.window.decorView, sim.getString(R.string.trade_record))
        val records = app.follow(sim, SimulateTradeRecordActivity::class.java)
        app.tap(records, records.getString(R.string.Iw))
        assertTrue("the records list the order", app.waitUntil { app.findText(records.window.decorView, inst.symbol) != null })
        assertTrue("no trade without a fill", app.findText(records.window.decorView, "1970-01-01") == null)
        records.finish()
        app.idle()

        // Reset, confirmed, brings the account back to its start.
        val page = sim.supportFragmentManager.fragments.filterIsInstance<SimulateAccountFragment>().first { it.isResumed && it.isVisible }
        assertTrue(app.waitUntil { page.assetId != 0 })
        // The order, still waiting, is withdrawn from the account's orders
        app.tap(sim, "Orders(1)")
        check(app.tapUntil({ page.binding.rvEntrust.getChildAt(0) }) { app.dialogWith(R.id.u7) != null })
        // its popup draws the order's five-day line beside its actions
        val chart = app.dialogWith(R.id.five_day_chart)!!
        assertTrue("the five-day chart", app.waitUntil { find(chart, StockChart::class.java)?.getConfig()?.entities?.isNotEmpty() == true && app.unseen(chart) == null })
        app.tap(app.dialogWith(R.id.u7))
        assertTrue(app.waitUntil { app.dialogWith(R.id.tv_sure) != null })
        app.tap(app.dialogWith(R.id.tv_sure))
        assertTrue("the order is withdrawn", app.waitUntil { account.orders.single().status == 4 && app.shows(sim, "Orders(0)") })
        // The account picker lists the market's account; the one picked is the one reset.
        app.tap(app.findText(page.binding.root, sim.getString(R.string.simulate_switch_account)))
        val hk = sim.getString(R.string.Pf, sim.getString(R.string.y9))
        assertTrue("the picker lists the account", app.waitUntil { app.findText(page.binding.root, hk) != null })
        app.tapRow(page.binding.root, hk)
        assertEquals(View.GONE, page.binding.assetLayout.visibility)
        assertEquals(account.id.toInt(), page.assetId)
        app.tap(app.findText(page.binding.root, sim.getString(R.string.simulate_reset_account)))
        assertTrue(app.waitUntil { app.dialogWith(R.id.tv_confirm) != null })
        app.tap(app.dialogWith(R.id.tv_confirm))
        assertTrue("the account starts over", app.waitUntil { account.orders.isEmpty() && app.findText(page.binding.root, "Orders(1)") == null })
        // The picker's delete icon deletes the account; the list then reloads
        app.tap(app.findText(page.binding.root, sim.getString(R.string.simulate_switch_account)))
        assertTrue(app.waitUntil { page.binding.assetLayout.visibility == View.VISIBLE && page.binding.rvAsset.childCount > 0 })
        app.tap(page.binding.rvAsset.getChildAt(0).findViewById(R.id.iv_delete))
        assertTrue("the account is deleted", app.waitUntil { app.backend.trading.accounts.none { it === account } })
    }

    @Test
    fun theAssetDetailShowsTheAccountAndItsProfitLine() {
        val sim = simulatedTrading()
        app.tapRow(sim.window.decorView, sim.getString(R.string.asset_details))
        val detail = app.follow(sim, SimulateAssetDetailActivity::class.java)
        assertTrue("the available cash", app.waitUntil { detail.bindingView.subValueText.text == StockUtils.formatGrouped(1000000.0) })
        assertTrue("the available cash has its caption", app.shows(detail, detail.getString(R.string.detail_available_cash)))
        assertTrue("the account's currency", detail.bindingView.hintText.text.endsWith("(HKD)"))
        assertNull("the profit curve shows", app.unseen(detail.bindingView.dayProfitView))

        // One month is drawn at the start; three months picked asks its line and draws it over its days
        fun lines() = ShadowLog.getLogs().count { it.msg.contains("/simulate.v1/asset/profit/line?") }
        fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }
        fun drawn() = find(detail.bindingView.dayProfitView, StockChart::class.java)?.getConfig()?.entities?.size ?: 0
        assertTrue("one month drawn", app.waitUntil { drawn() in 1..31 })
        val asked = lines()
        app.tap(detail, detail.getString(R.string.profit_range_quarter))
        assertTrue("three months asked and drawn", app.waitUntil { lines() > asked && drawn() > 31 })
    }

    @Test
    fun aHomeNewsItemOpensTheArticle() {
        val main = app.startToMain()
        assertTrue("the news tabs name their channels", app.waitUntil { app.findText(main.window.decorView, main.getString(R.string.Kw)) != null })
        val news = app.backend.market.news()
        assertTrue(app.waitUntil { news.any { app.findText(main.window.decorView, it["title"] as String) != null } })
        val article = news.first { app.findText(main.window.decorView, it["title"] as String) != null }
        app.tapRow(main.window.decorView, article["title"] as String)
        val web = app.follow(main, WebViewActivity::class.java)
        assertTrue("the article's detail is fetched from the news node", app.waitUntil {
            ShadowLog.getLogsForTag("HttpEvent").any { it.msg.startsWith("/f10.v1/news/info") } && app.latestDialog() == null
        })
        val webView = web.bindingView.G3.getChildAt(0) as WebView
        assertEquals(article["url"], shadowOf(webView).lastLoadedUrl)
        assertEquals("the article's text is shown", article["content"], shadowOf(webView).lastLoadDataWithBaseURL?.data)
        // Under Robolectric a WebView is measured but keeps a 0 px frame: the frame that holds it takes the screen below the bar
        assertNull("the page takes the screen", app.unseen(web.bindingView.G3))
        app.tap(((web.bindingView.root as ViewGroup).getChildAt(0) as views.BaseBar).back)
        assertTrue("its back control leaves it", web.isFinishing)
    }
}
