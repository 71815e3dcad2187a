/*
 * Checks shared widgets through real flows. A stock's details page is reached by search, and its
 * intraday chart and trade list follow backend pushes. The device list is refreshed by
 * autoRefresh, the logout dialog is confirmed, and the node list page is opened. find() and
 * showsText() are recursive view walks that reach widgets the activity bindings do not expose
 * directly and scan only visible text.
 */
package activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppDefaults
import fragment.StockDetailFragment
import fragment.StockOneDayFragment
import com.github.chart.StockChart
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import views.chart.OneDayView

/**
 * Parts every screen shares, through the jobs that use them: the intraday chart of a stock's details drawing the
 * stand-in's prices and following its pushes; the device list inside its refresh layout; the logout popup's
 * buttons.
 */
@RunWith(RobolectricTestRunner::class)
class SharedPartsJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    /**
     * Depth-first search returning the first view of the given type, the root included; the
     * sequence makes the walk stop at the first hit.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    /**
     * Only views that are VISIBLE count, and a hidden ViewGroup hides all of its children's text;
     * matching is by substring, not equality.
     */
    private fun showsText(view: View, part: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is TextView -> view.text.contains(part)
        view is ViewGroup -> (0 until view.childCount).any { showsText(view.getChildAt(it), part) }
        else -> false
    }

    @Test
    fun theIntradayChartAndItsTradesFollowTheStandInsPushes() {
        // signed in, the quote socket is connected
        val main = app.signedIn()
        app.tap(main.window.decorView.findViewById<View>(R.id.ug))
        val search = app.follow(main, SearchActivity::class.java)
        val stock = app.backend.market.instruments.first { it.symbol == "00700" }
        search.bindingView.searchInput.setText(stock.symbol)
        check(app.waitUntil { app.findText(search.bindingView.searchRv, stock.name) != null })
        app.tapRow(search.bindingView.searchRv, stock.name)
        val details = app.follow(search, StockDetailsActivity::class.java)

        // Returns an empty list while the OneDayView, its StockChart or the config is missing, so
        // waitUntil can poll it before the chart exists; empty entities are dropped.
        fun points() = details.window.decorView.let { find(it, OneDayView::class.java) }?.let { find(it, StockChart::class.java) }
            ?.getConfig()?.entities.orEmpty().filter { !it.isEmpty }
        assertTrue("the intraday chart gets its points", app.waitUntil { points().isNotEmpty() })
        assertTrue(points().all { it.nowPrice > 0 })
        // The last point with data must carry the backend's current price, compared as doubles
        // with a 1e-9 tolerance.
        assertEquals(app.backend.market.price(stock), points().last().nowPrice, 1e-9)

        // the trades beside the line show their direction, bought or sold
        val trades = details.pagerAdapter!!.let { tabs -> (0 until tabs.count).map { tabs.getItem(it) } }.filterIsInstance<StockDetailFragment>()
            .first().chartFragments.filterIsInstance<StockOneDayFragment>().first().bindView.recyclerView
        // Reads the R.id.m4 text of each attached row; rows without that view are skipped by
        // mapNotNull.
        fun directions() = (0 until trades.childCount).mapNotNull { trades.getChildAt(it).findViewById<TextView>(R.id.m4)?.text?.toString() }
        // Both parts are needed: all() on an empty list is true, so the wait first proves that
        // some rows are shown.
        assertTrue("the trades show B or S", app.waitUntil { directions().isNotEmpty() } && directions().all { it == "B" || it == "S" })

        // a pushed quote moves the line's last point (the one with data, before the rest of the day's empty places)
        check(app.waitUntil { app.backend.subscriptions().any { it.startsWith("HKEX|1|Q|00700") } }) { "the page did not subscribe the quote" }
        // The subscription is confirmed before the push, so the page is already subscribed to
        // 00700 when the price changes.
        app.backend.push()
        assertTrue("the last point takes the pushed price", app.waitUntil { points().last().closePrice == app.backend.market.price(stock) })
        // two trades pushed in a burst: the trade list, rebuilt as its first page, shows the newest on top, as the header does
        fun shown() = String.format(java.util.Locale.ENGLISH, "%.2f", app.backend.market.price(stock))
        // Reads the price text at the first n positions through the layout manager; a position not
        // laid out gives null, which keeps the list unequal until both rows exist.
        fun prices(n: Int) = (0 until n).map { trades.layoutManager!!.findViewByPosition(it)?.findViewById<TextView>(R.id.Uj)?.text?.toString() }
        app.backend.push()
        // older is the price after the first push; after the second, rows 0 and 1 must read the
        // new price and then the older one.
        val older = shown()
        app.backend.push()
        assertTrue("the list's top rows are the burst's trades, newest first", app.waitUntil { prices(2) == listOf(shown(), older) })
    }

    @Test
    fun theDeviceListRefreshesInsideItsLayoutAndTheLogoutPopupNamesItsButtons() {
        val main = app.signedIn()
        app.tap(app.tab(main, "mine"))
        app.idle(300)
        app.tap(main.window.decorView.findViewById<View>(R.id.li))
        val settings = app.follow(main, SettingActivity::class.java)

        app.tap(settings.window.decorView.findViewById<View>(R.id.d4))
        val devices = app.follow(settings, MineDeviceActivity::class.java)
        val list = devices.bindingView.G3
        assertTrue("the signed-in device is listed", app.waitUntil { list.childCount == 1 })
        assertFalse(showsText(devices.window.decorView, "SmartRefreshLayout"))
        // another device signs in meanwhile; pulling the list shows it
        app.backend.accounts.users.first().devices["other"] = mapOf("deviceId" to "other", "deviceName" to "Tablet",
            "deviceModel" to "T1", "lastLoginTime" to System.currentTimeMillis() / 1000)
        // autoRefresh starts the pull without a gesture; the list is then expected to grow to 2
        // with the device added on the backend.
        devices.bindingView.H3.autoRefresh()
        assertTrue("pulling the list fetches it again", app.waitUntil { list.childCount == 2 })
        devices.finish()
        app.idle()

        app.tap(settings.window.decorView.findViewById<View>(R.id.ha))
        // latestDialog() is read only once a dialog with the confirm button exists, so the popup
        // inspected is the logout one.
        check(app.waitUntil { app.dialogWith(R.id.confirm_button) != null })
        val popup = app.latestDialog()!!.window!!.decorView
        assertTrue("the popup shows its question and its buttons", app.findText(popup, "Log out?") != null && app.findText(popup, "Cancel") != null)
        app.tap(app.findText(popup, "Confirm"))
        // The logout is observed through AppDefaults.isLoggedIn turning false, not through a
        // screen change.
        assertTrue("confirming logs out", app.waitUntil { !AppDefaults.isLoggedIn })
    }

    @Test
    fun theNodeListShowsTheServedNodesWithItsEmptyViewHidden() {
        val main = app.startToMain()
        app.tap(app.tab(main, "mine"))
        app.idle(300)
        app.tap(main.window.decorView.findViewById<View>(R.id.li))
        val settings = app.follow(main, SettingActivity::class.java)
        app.tap(settings.window.decorView.findViewById<View>(R.id.ic))
        val setNode = app.follow(settings, SetNodeActivity::class.java)
        app.tap(setNode.window.decorView.findViewById<View>(R.id.Fe))
        val nodes = app.follow(setNode, NodeListActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val name = (app.backend.data["nodeNames"] as Map<String, String>)["en"]!!
        assertTrue("the quote nodes are listed", app.waitUntil { app.findText(nodes.bindingView.I3, name) != null })
        assertFalse(app.shows(nodes, nodes.getString(R.string.empty_data)))
        // A positive height shows the list was laid out with space rather than collapsed to zero.
        assertTrue("the list has the room", nodes.bindingView.I3.height > 0)
    }
}
