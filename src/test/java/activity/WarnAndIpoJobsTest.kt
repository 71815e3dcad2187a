/*
 * Drives the app under Robolectric through two journeys: setting, editing and deleting a price
 * warning for a stock, and subscribing to an IPO, then amending and cancelling the subscription.
 * Each test gets a fresh AppDriver and stops it afterwards, so warnings and IPO orders held by its
 * backend start empty. Steps tap views, poll with waitUntil for asynchronous loads and take each
 * started screen with follow. Checks then read both what the screens show and what the backend
 * recorded.
 */
package activity

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sylelix.mp.R
import fragment.DataFragment
import fragment.IpoListFragment3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppDriver
import views.webView.DWebView
import kotlin.math.abs

/**
 * A price warning set for a stock, listed on the mine tab's warnings page and deleted there; an IPO subscribed from
 * the home menu's IPO list after the trading-account login, and listed in the subscription records.
 */
@RunWith(RobolectricTestRunner::class)
class WarnAndIpoJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // A new driver per test, so no screen or backend state carries over between tests.
        app = AppDriver()
    }

    @After
    fun tearDown() {
        // JUnit runs this after a failing test too, so the driver is stopped either way.
        app.stop()
    }

    /** The bridge a stock page's web view hands its page (DWebView's "_dsbridge"). */
    private fun pageBridge(view: View): Any? = when (view) {
        is DWebView -> shadowOf(view).getJavascriptInterface("_dsbridge")
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { pageBridge(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Delegates to app.toasted with the text unchanged.
     */
    private fun toastShows(text: String) = app.toasted(text)

    @Test
    fun aWarningIsSetListedAndDeleted() {
        val main = app.signedIn()
        // A stock's page: its web page asks for the add-warning screen through the bridge.
        app.tap(main.window.decorView.findViewById<View>(R.id.ug))
        val search = app.follow(main, SearchActivity::class.java)
        search.bindingView.searchInput.setText("00700")
        // check fails the test with an IllegalStateException if the search never lists the stock.
        check(app.waitUntil { app.findText(search.bindingView.searchRv, "Harbour Tech") != null })
        app.tapRow(search.bindingView.searchRv, "Harbour Tech")
        val details = app.follow(search, StockDetailsActivity::class.java)
        // The bridge exists only once the page's web view has registered it, so poll before
        // reading it.
        check(app.waitUntil { pageBridge(details.window.decorView) != null }) { "the stock page has no web page" }
        val bridge = pageBridge(details.window.decorView)!!
        // Invokes the bridge's call(method, args) by reflection; the JSON carries the stock under
        // "data" and a callback name under "_dscbstub".
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "enterAddWarn", """{"data":{"market":"HKEX","symbol":"00700","securityType":"1"},"_dscbstub":"cb"}""")
        // Lets the start the page requested run before follow looks for it.
        app.idle()
        val add = app.follow(details, AddWarnActivity::class.java)
        assertTrue("the stock's price shows", app.waitUntil { add.bindingView.price.text.isNotBlank() })
        // The shown price sets every bound below: with 300.00, a high of 150.00 is refused, then a
        // high of 600.00 with a low of 150.00 is stored.
        val price = add.bindingView.price.text.toString().toDouble()
        app.tap(add.bindingView.submitButton)
        // With all four inputs blank, submitting is refused with the NC message.
        assertTrue("all four blank is refused", toastShows(add.getString(R.string.NC)))
        add.bindingView.editUp.setText("%.2f".format(price / 2))
        app.tap(add.bindingView.submitButton)
        assertTrue("a high below the price is refused", toastShows(add.getString(R.string.Cq)))
        add.bindingView.editUp.setText("%.2f".format(price * 2))
        add.bindingView.editDown.setText("%.2f".format(price / 2))
        app.tap(add.bindingView.submitButton)
        assertTrue("the screen closes once the warning is stored", app.waitUntil { add.isFinishing })
        // Kept as a reference: the edit and delete checks later read this same list again.
        val warns = app.backend.accounts.users.first().warns
        assertEquals(listOf("00700"), warns.map { it["symbol"] })

        // Back from the stock page and the search to the tabs.
        details.finish()
        app.idle()
        // Finishing the stock page and the search leaves the main screen on top for the tab taps.
        search.finish()
        app.idle()
        app.tap(app.tab(main, "mine"))
        app.idle(300)
        app.tap(main.window.decorView.findViewById<View>(R.id.wo))
        val list = app.follow(main, MineWarningActivity::class.java)
        // The warnings screen holds one DataFragment per market, told apart by its "marketType"
        // argument; null until the HK one exists.
        fun hkPage() = list.supportFragmentManager.fragments.filterIsInstance<DataFragment>().firstOrNull { it.arguments?.getString("marketType") == "HK" }
        check(app.waitUntil { hkPage()?.view != null }) { "the HK page did not open" }
        val page = hkPage()!!
        val rows = page.bindView.itemList
        assertTrue("the warnings page lists it", app.waitUntil { app.findText(rows, "00700") != null })
        // The row's change is the quote's: from the previous close, not from the latest price.
        val chg = app.backend.market.quote(app.backend.market.find("HKEX", "00700")!!)["chg"] as Double
        val change = rows.getChildAt(0).findViewById<TextView>(R.id.W1)
        assertTrue("the row shows the quote's change", app.waitUntil { change.text.toString().toDoubleOrNull()?.let { abs(it - chg) < 0.01 } == true })

        // The row's edit opens the warning; a new high is stored and the list reloads.
        app.tap(rows.getChildAt(0))
        app.idle(300)
        val editRow = app.findText(rows.getChildAt(0), list.getString(R.string.warn_edit))!!
        // Walks from Edit up through every ancestor; each must have alpha 1, so actions still
        // fading in fail.
        assertTrue("the row's Edit shows fully", generateSequence<View>(editRow) { it.parent as? View }.all { it.alpha == 1f })
        app.tap(editRow)
        val edit = app.follow(list, AddWarnActivity::class.java)
        // The edit screen fills the stored high asynchronously.
        assertTrue("the stored high shows", app.waitUntil { edit.bindingView.editUp.text.isNotBlank() })
        edit.bindingView.editUp.setText("%.2f".format(price * 3))
        app.tap(edit.bindingView.submitButton)
        assertTrue("the edit is stored", app.waitUntil { edit.isFinishing })
        // Read as Number, so any numeric type stored under "targetHigh" compares.
        assertEquals(price * 3, (warns[0]["targetHigh"] as Number).toDouble(), 0.01)
        // Formats to two decimals then prints as a Double: price 300 gives "900.00", then "900.0",
        // the form the list is expected to show.
        assertTrue("the list shows the new high", app.waitUntil { app.findText(rows, "%.2f".format(price * 3).toDouble().toString()) != null })

        // offline the delete fails, and its progress goes all the same
        val network = main.getSystemService(ConnectivityManager::class.java)
        // Saved so the real capabilities can be restored after the offline step.
        val online = network.getNetworkCapabilities(network.activeNetwork)
        // Capabilities with nothing set make the active network look offline.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        app.tap(app.findText(rows.getChildAt(0), list.getString(R.string.optional_menu_delete)))
        check(app.waitUntil { app.dialogWith(R.id.M2) != null })
        app.tap(app.dialogWith(R.id.M2))
        // The progress dialog must be up right after confirming, or the later wait would pass
        // trivially.
        check(page.mDialogView.isShowing) { "the delete showed no progress" }
        assertTrue("a failed delete's progress goes", app.waitUntil { !page.mDialogView.isShowing })
        // Back online, so the second delete reaches the backend.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)

        // the reloaded list keeps the row picked, with its actions
        app.tap(app.findText(rows.getChildAt(0), list.getString(R.string.optional_menu_delete)))
        check(app.waitUntil { app.dialogWith(R.id.M2) != null })
        app.tap(app.dialogWith(R.id.M2))
        assertTrue("deleting removes it from the list", app.waitUntil { app.findText(rows, "00700") == null })
        // The shared list empties, proving the backend dropped the warning.
        assertTrue(warns.isEmpty())
    }

    /** The IPO screen, opened from the home tab's menu. */
    private fun openIpo(main: MainActivity): IPOActivity {
        app.tap(app.tab(main, main.getString(R.string.EE)))
        check(app.waitUntil { app.findText(main.window.decorView, "IPO") != null })
        // nextStartedActivity removes each queued start, so this drains earlier starts and follow
        // finds the IPO screen.
        while (shadowOf(main).nextStartedActivity != null) Unit
        app.tapRow(main.window.decorView, "IPO")
        return app.follow(main, IPOActivity::class.java)
    }

    @Test
    fun eachIpoTabShowsItsOwnList() {
        val ipo = openIpo(app.signedIn())
        val pager = ipo.bindingView.viewPager
        // A listed IPO's row names it by its quote.
        for ((title, name) in listOf(R.string.ipo_second_tab_title to "Victoria Robotics",
                R.string.ipo_third_tab_title to "Peak Foods", R.string.ipo_fourth_tab_title to "Sunrise Energy")) {
            app.tap(ipo, ipo.getString(title))
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
            // this finds the current tab's page view.
            fun page() = ipo.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")?.view
            assertTrue("${ipo.getString(title)} lists $name", app.waitUntil { page()?.let { app.findText(it, name) } != null })
            var row: View = app.findText(page()!!, name)!!
            // Climbs to the view whose parent is the RecyclerView, that is, the row itself.
            while (row.parent !is RecyclerView) row = row.parent as View
            // Nonzero heights show the page and row are laid out, not just present.
            assertTrue("${ipo.getString(title)}'s page and row show", page()!!.height > 0 && row.height > 0)
            // Removing this tab's name leaves the other two; neither may appear here.
            for (other in listOf("Victoria Robotics", "Peak Foods", "Sunrise Energy") - name) assertTrue(app.findText(page()!!, other) == null)
        }
    }

    @Test
    fun anIpoIsSubscribedAndItsRecordListed() {
        val ipo = openIpo(app.signedIn())
        fun listPage() = ipo.supportFragmentManager.fragments.filterIsInstance<IpoListFragment3>().firstOrNull()
        check(app.waitUntil { listPage()?.view != null }) { "the IPO list did not open" }
        val rows = listPage()!!.bindView.recyclerView
        assertTrue("the IPO list shows the stand-in's open IPO", app.waitUntil { app.findText(rows, "Victoria Robotics") != null })
        // autoRefresh starts a pull-to-refresh; the state returning to None means the reload
        // finished.
        listPage()!!.bindView.refreshLayout.autoRefresh()
        assertTrue("pulling the list reloads it and ends the refresh", app.waitUntil { listPage()!!.bindView.refreshLayout.state == RefreshState.None })

        // Subscribing asks for the trading account first.
        app.tap(rows.getChildAt(0).findViewById<View>(R.id.Qh))
        // peek leaves the start queued so follow can still take it.
        check(app.waitUntil { shadowOf(ipo).peekNextStartedActivity() != null })
        val counter = app.follow(ipo, LoginCounterActivity::class.java)
        app.idle(500)
        counter.bindingView.accountView.setMobile("C100101")
        counter.bindingView.passwordView.setText("111111")
        app.tap(counter.window.decorView.findViewById<View>(R.id.fa))
        assertTrue("the trading account logs in", app.waitUntil { counter.isFinishing })

        // Now logged in, the same button opens the subscribe screen.
        app.tap(rows.getChildAt(0).findViewById<View>(R.id.Qh))
        check(app.waitUntil { shadowOf(ipo).peekNextStartedActivity() != null })
        val subscribe = app.follow(ipo, IPOSubscribeActivity::class.java)
        // Waits with a limit of 3000 for the quantity choices to load.
        app.waitUntil(3000) { subscribe.gearList.isNotEmpty() }
        app.tap(subscribe.bindingView.R3)
        assertTrue("a subscription without a quantity is refused", toastShows(subscribe.getString(R.string.cl)))
        app.tap(subscribe.bindingView.K3)
        check(app.waitUntil { app.dialogWith(R.id.Hf) != null })
        val quantity = (app.dialogWith(R.id.Hf) as RecyclerView).getChildAt(0)
        app.tap(quantity)
        // Converts 280 dp to pixels through the density: at density 2 the row must be at least 560
        // px wide.
        assertTrue("the quantity reads across its row", quantity.width >= 280 * quantity.resources.displayMetrics.density)
        app.idle(300)
        app.tap(subscribe.bindingView.R3)
        check(app.waitUntil { app.dialogWith(R.id.btnConfirm) != null })
        app.tap(app.dialogWith(R.id.btnConfirm))
        // A further started screen, the records list, shows the order went through.
        assertTrue("the order is sent", app.waitUntil { shadowOf(subscribe).peekNextStartedActivity() != null })
        // Exactly one IPO order, for 02999.
        assertEquals(listOf("02999"), app.backend.trading.ipoOrders.map { it["symbol"] })

        val records = app.follow(subscribe, IPORecordListActivity::class.java)
        assertTrue("the subscription records list it", app.waitUntil { app.findText(records.window.decorView, "Victoria Robotics") != null })
        assertTrue(app.shows(records, records.getString(R.string.KC)))

        // The record's details offer the amend and cancel of a submitted subscription: two lots instead of one.
        app.tapRow(records.window.decorView, "Victoria Robotics")
        val details = app.follow(records, IPORecordDetailsActivity::class.java)
        val amend = details.window.decorView.findViewById<View>(R.id.pb)
        // subscribeRecord set means the record loaded; amend must also be visible.
        assertTrue("amend shows for a submitted subscription", app.waitUntil { details.subscribeRecord != null && amend.isShown })
        assertTrue("the quantity has its caption", app.shows(details, details.getString(R.string.detail_subscribe_qty)))
        app.tap(amend)
        check(app.waitUntil { details.subscribeDialog.isShowing }) { "the amend popup did not show" }
        app.tap(details.subscribeDialog.findViewById<View>(R.id.subNum))
        // More than one choice is needed, since the amend picks the second.
        check(app.waitUntil { ((app.dialogWith(R.id.Hf) as RecyclerView?)?.childCount ?: 0) > 1 }) { "no quantities to choose" }
        // A quantity is taken once the cash balance is in, which may come after the quantities: tap again till then.
        check(app.tapUntil({ (app.dialogWith(R.id.Hf) as RecyclerView?)?.getChildAt(1) }) { details.subscribeDialog.getSubNumView().text.startsWith("1000") }) { "the quantity was not taken" }
        app.tap(details.subscribeDialog.findViewById<View>(R.id.btnConfirm))
        // The backend's "applyNum" compares as the Int 1000.
        assertTrue("the subscription is amended", app.waitUntil { app.backend.trading.ipoOrders.first()["applyNum"] == 1000 })
        val cancel = details.window.decorView.findViewById<View>(R.id.u1)
        assertTrue("cancel shows for a submitted subscription", app.waitUntil { cancel.isShown && details.subscribeRecord != null })
        app.tap(cancel)
        check(app.waitUntil { app.dialogWith(R.id.M2) != null }) { "the cancel popup did not show" }
        // Taps the dialog's text for the cancel action instead of its view id.
        app.tap(app.findText(app.dialogWith(R.id.M2)!!.rootView, details.getString(R.string.ipo_record_cancel)))
        // Status 3 is what the backend records once the subscription is cancelled.
        assertTrue("the subscription is cancelled", app.waitUntil { app.backend.trading.ipoOrders.first()["status"] == 3 })
    }
}
