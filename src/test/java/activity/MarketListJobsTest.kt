/*
 * Robolectric tests that walk the app's market list screens and compare what they show with the
 * data held by app.backend. A fresh AppDriver is built before each test and stopped after it; it
 * is the only state the tests share. Each test first reaches MainActivity through startToMain or
 * signedIn, then moves on through fromHomeMenu, marketsPage or cnMarket, and follows each screen
 * it opens. Most checks poll with waitUntil, because lists fill after the UI is shown. A test that
 * changes backend data does so before the app starts, so the screens read the changed data.
 */
package activity

import android.app.Activity
import android.view.View
import app.AppConfig
import com.sylelix.mp.R
import fragment.MarketFlowFragment
import fragment.SearchTabsFragment
import fragment.WealthFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/**
 * The market lists: ETFs and company actions, hot stocks, plates, warrants, the calendar, the capital flow,
 * structured products and the server nodes.
 */
@RunWith(RobolectricTestRunner::class)
class MarketListJobsTest {
    /**
     * Set anew for every test in setUp, so no state carries over from one test to the next.
     */
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        // Runs after every test, including a failed one, so each driver is stopped before the next
        // test builds its own.
        app.stop()
    }

    /** Taps the home tab's menu entry [name] and follows the screen it opens. */
    private fun <T : Activity> fromHomeMenu(main: MainActivity, name: String, type: Class<T>): T {
        // The menu is only searched after its tab is selected; the check fails the test with the
        // entry's name if the entry never shows.
        app.tap(app.tab(main, main.getString(R.string.EE)))
        check(app.waitUntil { app.shows(main, name) }) { "the home menu has no $name" }
        // Robolectric's getNextStartedActivity pops one queued intent per call, so this loop
        // empties the queue. The intent left for follow is then the one this row tap starts, not
        // an older one.
        while (shadowOf(main).nextStartedActivity != null) Unit
        app.tapRow(main.window.decorView, name)
        return app.follow(main, type)
    }

    /** Selects the markets tab's page titled [title]. */
    private fun marketsPage(main: MainActivity, title: String) {
        app.tap(app.tab(main, main.getString(R.string.IE)))
        // Looked up again on each call, because the fragment and its binding may not exist until
        // the tab is shown; the result is null until then.
        fun tabs() = main.supportFragmentManager.fragments.filterIsInstance<SearchTabsFragment>().firstOrNull()?.bindView?.tabLayout
        check(app.waitUntil { (tabs()?.tabCount ?: 0) > 0 }) { "the markets tab has no pages" }
        // Picks the first tab whose title equals title; if none matches, first throws
        // NoSuchElementException and the test fails.
        val position = (0 until tabs()!!.tabCount).first { tabs()!!.getTitleView(it).text == title }
        // The tap goes to the title view's parent, the tab's own view, rather than to the text
        // itself.
        app.tap(tabs()!!.getTitleView(position).parent as View)
        app.idle(300)
    }

    /**
     * Polls through waitUntil, so a list still loading counts as long as the text shows before the
     * wait ends.
     */
    private fun showsEventually(activity: Activity, text: String) = app.waitUntil { app.shows(activity, text) }

    /** Whether the row under [list] that names [stock] shows its price on the name's line, to the right of it. */
    private fun priceBesideName(list: View, stock: String): Boolean {
        // The expected price text uses the instrument's own precision. For example, precision 2
        // and price 12.5 give "12.50". Locale.ENGLISH keeps the decimal point as a dot whatever
        // the device locale is.
        val instrument = app.backend.market.instruments.first { it.name == stock }
        // Returns false rather than throwing, so callers can poll it until the row appears.
        val name = app.findText(list, stock) ?: return false
        val price = app.findText(list, String.format(java.util.Locale.ENGLISH, "%.${instrument.precision}f", app.backend.market.price(instrument))) ?: return false
        return beside(name, price)
    }

    /** Whether [value] stands on [name]'s line, to the right of it. */
    private fun beside(name: View, value: View): Boolean {
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        // Value must start at or right of name's right edge, and its top must lie above name's
        // bottom. For example, name at (10, 50) with size 100×20 needs value x ≥ 110 and y < 70.
        // No lower bound is set on the value's top.
        return at(value)[0] >= at(name)[0] + name.width && at(value)[1] < at(name)[1] + name.height
    }

    @Test
    fun theEtfListHoldsTheMarketsEtfsAndCompanyActionsTheirEvents() {
        val main = app.startToMain()
        // The ETF list is expected to show only the HK market's ETF, so the US one must be absent.
        val etfs = fromHomeMenu(main, "ETF", TopGainActivity::class.java)
        assertTrue("the HK list shows the HK ETF", showsEventually(etfs, "Harbour Tracker ETF"))
        assertFalse("and no US one", app.shows(etfs, "Broad Market ETF"))
        etfs.finish()

        val actions = fromHomeMenu(main, "Company actions", CompanyActionActivity::class.java)
        assertTrue("a dividend is listed with its stock", showsEventually(actions, "Harbour Tech"))
        assertTrue(app.shows(actions, actions.getString(R.string.ur)))
        // Both views are looked up under the same decor view, so the dividend label must sit right
        // of the stock name on its line.
        assertTrue("beside the stock's name", beside(app.findText(actions.window.decorView, "Harbour Tech")!!, app.findText(actions.window.decorView, actions.getString(R.string.ur))!!))
    }

    @Test
    fun hotStocksListTheCnMarketToo() {
        val hot = fromHomeMenu(app.startToMain(), "Hot stocks", MarkHotStockActivity::class.java)
        val tabs = hot.bindingView.tabLayout
        // Three tabs are expected; index 2 is the third, which should list the CN stock.
        assertEquals(3, tabs.tabCount)
        app.tap(tabs.getTitleView(2).parent as View)
        assertTrue(showsEventually(hot, "Gorge Spirits"))
        assertTrue("its row shows the price beside the name", app.waitUntil { priceBesideName(hot.window.decorView, "Gorge Spirits") })
    }

    @Test
    fun aPlateListsItsStocksByRisingGain() {
        val main = app.startToMain()
        app.tap(app.tab(main, main.getString(R.string.IE)))
        // Waits until the view with id vb is shown before tapping it, since the markets tab lays
        // out after the tap.
        check(app.waitUntil { main.window.decorView.findViewById<View>(R.id.vb)?.isShown == true })
        app.tap(main.window.decorView.findViewById<View>(R.id.vb))
        val plates = app.follow(main, MarkHotHYActivity::class.java)
        assertTrue(showsEventually(plates, "Finance"))
        val name = app.findText(plates.window.decorView, "Finance")!!
        // The change is read from the row that holds the name, found by id, so it belongs to the
        // same row.
        val gain = (name.parent as View).findViewById<android.widget.TextView>(R.id.Vo)
        // The text lookup has to land on that very view, so no other view in the row shows the
        // same text first. The change must also stand beside the name.
        assertTrue("its row shows the change beside the name", app.findText(name.parent as View, gain.text.toString()) == gain && beside(name, gain))
        app.tapRow(plates.window.decorView, "Finance")
        val plate = app.follow(plates, HYActivity::class.java)
        assertTrue("the plate lists its stocks", showsEventually(plate, "Pearl River Bank"))
        assertTrue(app.shows(plate, "Kowloon Insurance"))
    }

    @Test
    fun warrantsOfAnUnderlyingAreFilteredByTypeAndASearchWithoutMatchListsNothing() {
        val warrants = fromHomeMenu(app.startToMain(), "Warrants", WarrantsCenterActivity::class.java)
        val results = warrants.binding.recyclerView
        warrants.binding.searchInput.setText("zzz")
        // A query that matches nothing must hide the result list and show the empty layout
        // instead.
        assertTrue("a search without match lists nothing", app.waitUntil { !results.isShown && warrants.binding.emptyLayout.isShown })
        warrants.binding.searchInput.setText("00700")
        assertTrue(app.waitUntil { app.findText(results, "Harbour Tech") != null })
        app.tapRow(results, "Harbour Tech")
        assertTrue("the underlying's warrants are listed", showsEventually(warrants, "HT Call Warrant 2612"))
        val call = app.findText(warrants.binding.refreshList, "HT Call Warrant 2612")!!
        // Two levels up from the name is the row that holds both the name and the change view.
        val change = (call.parent.parent as View).findViewById<android.widget.TextView>(R.id.Vo)
        assertTrue("a warrant's change stands beside its name", app.findText(warrants.binding.refreshList, change.text.toString()) == change && beside(call, change))
        // seeking the last head scrolls the header row sideways; the rows' columns follow it, the maturity in sight
        val header = app.findText(warrants.binding.refreshList, warrants.getString(R.string.warrant_column_maturity))!!.parent.parent as View
        val row = call.parent.parent as View
        // The header has to be scrolled sideways, and the row's V7 view must share exactly that
        // offset.
        assertTrue("the rows' columns follow the header", header.scrollX > 0 && row.findViewById<View>(R.id.V7).scrollX == header.scrollX)
        // unseen returning null is read as the view being in sight.
        assertNull(app.unseen(row.findViewById(R.id.s4)))

        app.tap(app.findText(warrants.binding.refreshList, "Filter"))
        // The dialog is found by the view with id Hf. The wait lasts until its type options,
        // including Put, are listed.
        check(app.waitUntil { app.dialogWith(R.id.Hf)?.let { app.findText(it, "Put") } != null }) { "the filter offers no types" }
        val filters = app.dialogWith(R.id.Hf)!!
        // Clear drops a type picked before
        app.tapRow(filters, "Call")
        // After this tap, the check below waits for the types to be offered again before one is
        // picked.
        app.tap(filters.rootView.findViewById<View>(R.id.Xe))
        check(app.waitUntil { app.findText(filters, "Put") != null }) { "the types did not come back" }
        app.tapRow(filters, "Put")
        app.tap(filters.rootView.findViewById<View>(R.id.M2))
        // Filtered to the put type, the call warrant must vanish and the put warrant must show.
        assertTrue("only the put is left", app.waitUntil { !app.shows(warrants, "HT Call Warrant 2612") && app.shows(warrants, "HT Put Warrant 2612") })
    }

    @Test
    fun theWarrantsOfAnUnderlyingLoadPageByPage() {
        // 45 more warrants of Harbour Tech make three pages of 20 for a user with the HK quote level
        val known = app.backend.market.instruments.first { it.name == "HT Call Warrant 2612" }
        // The cast lets the test grow the backend's list in place; the unchecked warning is
        // suppressed because the element type cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (app.backend.market.instruments as MutableList<backend.Instrument>).addAll((1..45).map { n ->
            backend.Instrument(mapOf("market" to known.market, "securityType" to known.securityType, "symbol" to "${18000 + n}", "name" to "HT Warrant $n",
                "currency" to known.currency, "lotSize" to known.lotSize.toDouble(), "precision" to known.precision.toDouble(), "close" to known.close, "underlying" to known.underlying))
        })
        // Counts every instrument with the same underlying: the 45 added, the known warrant and
        // any others already there.
        val all = app.backend.market.instruments.count { it.underlying == known.underlying }
        // signedIn is called after the list grows, so the warrants screen reads the enlarged data.
        val warrants = fromHomeMenu(app.signedIn(), "Warrants", WarrantsCenterActivity::class.java)
        warrants.binding.searchInput.setText(known.underlying)
        assertTrue(app.waitUntil { app.findText(warrants.binding.recyclerView, "Harbour Tech") != null })
        app.tapRow(warrants.binding.recyclerView, "Harbour Tech")
        check(app.waitUntil { app.findText(warrants.binding.refreshList, known.name) != null }) { "the warrants do not show" }
        // Walks up the parents from the warrant's name to the nearest RecyclerView, the list that
        // holds the rows.
        val list = app.findText(warrants.binding.refreshList, known.name)!!.let { v -> generateSequence(v.parent) { it.parent }.first { it is androidx.recyclerview.widget.RecyclerView } } as androidx.recyclerview.widget.RecyclerView
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Each poll scrolls to the last item loaded so far, which triggers the next page. With 46
        // warrants, pages of 20 give 20, then 40, then all 46.
        assertTrue("scrolled to its foot, the list loads all $all warrants", app.waitUntil { list.scrollToPosition(adapter.itemCount - 1); adapter.data.size == all })
    }

    @Test
    fun theCalendarListsThePickedDaysEvents() {
        val calendar = fromHomeMenu(app.startToMain(), "Calendar", CalendarActivity::class.java)
        val view = calendar.bindingView
        assertTrue("the event types show", showsEventually(calendar, calendar.getString(R.string.calendar_type_all)))
        // the stand-in's events of the calendar's types on a day as the app asks for it (from its start, 86399 s), and the
        // month as the calendar lays it out from the Sunday on or before the 1st
        val format = java.text.SimpleDateFormat("yyyy-MM-dd")
        // articleTime is in seconds, and the day's start comes from parsing in the default time
        // zone. For example, a start of 1000000 s and an event at 1003600 s give 3600, inside
        // 0..86399.
        fun on(event: Map<String, Any?>, day: String) = event["articleTime"] as Long - format.parse(day)!!.time / 1000 in 0..86399
        val events = app.backend.market.news().filter { it["articleType"] in listOf("1", "2", "5", "9", "10") }
        // Moves from the 1st back to the Sunday on or before it. Sunday is 1, so if the 1st is a
        // Wednesday (4), the date goes back 3 days.
        val first = java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 1); add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - get(java.util.Calendar.DAY_OF_WEEK)) }
        // 42 days make six full weeks, so the grid covers the whole month whatever weekday it
        // starts on.
        val month = (0 until 42).map { format.format(first.time).also { first.add(java.util.Calendar.DAY_OF_MONTH, 1) } }
        val today = format.format(java.util.Date())
        // false sorts before true, so a day other than today is preferred; today is picked only if
        // it is the sole day with events. If no day has events, first throws.
        val picked = month.filter { day -> events.any { on(it, day) } }.sortedBy { it == today }.first()
        // Collects the text of the view with id sk in each row currently laid out.
        fun listed() = (0 until view.rvNews.childCount).mapNotNull { view.rvNews.getChildAt(it).findViewById<android.widget.TextView>(R.id.sk)?.text?.toString() }

        // today's events so far; then a day is picked on the fresh calendar (the day view is chosen from the start), which
        // loads that day's events and folds the calendar to its week to make room for the list
        check(app.waitUntil { (view.rvNews.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == events.count { on(it, today) } })
        val index = month.indexOf(picked)
        // Assumes a 48 dp calendar row, converted to pixels through the screen density.
        val row = 48 * calendar.resources.displayMetrics.density
        // Sends only an ACTION_UP at the centre of the picked cell. For index 10 that is column 3,
        // row 1: x = 3.5/7 of the width, y = 1.5 rows.
        view.calendarView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, view.calendarView.width / 7f * (index % 7 + 0.5f), row * (index / 7 + 0.5f), 0))
        assertTrue("the picked day's events show, and no other day's", app.waitUntil {
            // Each event must be listed exactly when it falls on the picked day, so other days'
            // events must be missing.
            events.all { e -> listed().any { (e["articleTitle"] as String) in it } == on(e, picked) }
        })
        // folded, the modes fade out and the arrow shows the way back; its toggle unfolds the month and brings them back
        assertFalse(view.calendarLayout.isExpand())
        // The arrow needs an image, a non-blank content description, and to be in sight.
        assertTrue("the fold arrow shows", view.ivArrow.drawable != null && !view.ivArrow.contentDescription.isNullOrBlank() && app.unseen(view.ivArrow) == null)
        app.tap(view.toggleView)
        assertTrue("the modes show again", view.calendarLayout.isExpand() && app.unseen(view.rbWeek) == null)
    }

    /** The markets tab's CN page (the connect flows). */
    private fun cnMarket(main: MainActivity): MarketFlowFragment {
        marketsPage(main, main.getString(R.string.la))
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<SearchTabsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<MarketFlowFragment>()?.firstOrNull()
        // Waits until the fragment has a view, because it is created after its page is selected.
        check(app.waitUntil { page()?.view != null }) { "the CN market page did not open" }
        return page()!!
    }

    @Test
    fun theCnMarketShowsTheConnectFlows() {
        val main = app.startToMain()
        val flow = cnMarket(main)
        // The update time must end in a "yyyy-MM-dd HH:mm" stamp.
        assertTrue("the flows carry their update time", app.waitUntil { flow.bindView.updateTimeTv.text.matches(Regex(".*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) })
        // the northbound flows show first, under their labels, each period's figure under its head
        for ((label, text) in listOf(flow.bindView.flowTipTv to R.string.Iq, flow.bindView.shLabel to R.string.u9, flow.bindView.szLabel to R.string.oo)) {
            assertEquals(main.getString(text), label.text.toString())
            assertNull(app.unseen(label))
        }
        val period = flow.bindView.shFlow
        fun at(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }
        // Each period's head text is paired with the figure view it should stand over.
        for ((head, figure) in listOf(R.string.pt to period.wuri, R.string.market_flow_20_days to period.ershiri, R.string.market_flow_60_days to period.liushishi)) {
            val shown = app.findText(period.root, main.getString(head))
            assertTrue("the ${main.getString(head)} head stands over its figure",
                shown != null && at(shown)[0] == at(figure)[0] && at(shown)[1] + shown.height <= at(figure)[1])
        }
        // The loaded northbound five-day figure for Shanghai must not be zero.
        assertTrue(flow.hk2cnFlow!!.total!!.hk2sh!!.d5 != 0.0)
        val shanghai = app.backend.market.instruments.first { it.market == "SSE" && it.isIndex }
        // Index prices are formatted with two decimals, regardless of the index's own precision.
        val price = String.format(java.util.Locale.ENGLISH, "%.2f", app.backend.market.price(shanghai))
        assertTrue("the index cards show the indices' prices", app.waitUntil { app.findText(flow.bindView.zsRv, price) != null })
        assertTrue("the A-share ranking lists the connect's A-shares", app.waitUntil { app.findText(flow.bindView.cnRankRv, "Gorge Spirits") != null })
        assertTrue("a ranking row shows the price beside the name", app.waitUntil { priceBesideName(flow.bindView.cnRankRv, "Gorge Spirits") })

        // the A-share ranking's second tab lists Shenzhen's connect stocks, and its More opens Shenzhen's list
        app.tap(flow.bindView.cnTabLayout.getTitleView(1).parent as View)
        assertTrue(app.waitUntil { app.findText(flow.bindView.cnViewPager, "Delta Bank") != null })
        app.tap(flow.bindView.cnTopMore)
        val shenzhen = app.follow(main, TopGainActivity::class.java)
        assertTrue("More lists the chosen tab's market", showsEventually(shenzhen, "Delta Bank"))
        assertFalse(app.shows(shenzhen, "Gorge Spirits"))
        shenzhen.finish()
        // Lets the main activity resume after the finished list before the southbound tab is
        // tapped.
        app.idle()

        // the southbound flows, chosen by their tab
        app.tap(app.findText(flow.bindView.root, main.getString(R.string.market_flow_southbound)))
        // The southbound tab relabels the same view with a different string.
        assertEquals(main.getString(R.string.L7), flow.bindView.shLabel.text.toString())
        assertTrue("the HK ranking's first tab lists HK stocks", app.waitUntil { app.findText(flow.bindView.hkViewPager, "Harbour Tech") != null })
        app.tap(flow.bindView.hkTopMore)
        val hk = app.follow(main, TopGainActivity::class.java)
        assertTrue("the HK more lists HK stocks", showsEventually(hk, "Harbour Tech"))
        assertFalse(app.shows(hk, "Gorge Spirits"))
    }

    @Test
    fun theCnIndexRowOpensTheIndexList() {
        val main = app.startToMain()
        val cards = cnMarket(main).bindView.zsRv
        val all = main.getString(R.string.index_list_more)
        // Waits for the entry in the index row that opens all indices; the test fails if it never
        // appears.
        check(app.waitUntil { app.findText(cards, all) != null }) { "the index row has no entry for all indices" }
        app.tapRow(cards, all)
        val indices = app.follow(main, IndexListActivity::class.java)
        assertTrue("the list ranks the CN indices", showsEventually(indices, "Shanghai Composite Index"))
        assertTrue(app.shows(indices, "Shenzhen Component Index"))
    }

    @Test
    fun aProductsStockIsAddedToTheWatchlistOnce() {
        val main = app.signedIn()
        marketsPage(main, main.getString(R.string.Di))
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<SearchTabsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<WealthFragment>()?.firstOrNull()
        check(app.waitUntil { page()?.view != null && page()!!.productAdapter.data.isNotEmpty() }) { "the products did not load" }
        val wealth = page()!!
        val rows = wealth.bindView.root
        // The condition never holds, so this call just lets 2000 units of time pass before the
        // tap.
        app.waitUntil(2000) { false }
        // The first view with id t8 in the products view is taken as the add control.
        val add = rows.findViewById<View>(R.id.t8)
        app.tap(add)
        val watchlist = app.backend.accounts.users.first().optionals
        // An optionId other than "0" marks the product row's stock as watched.
        assertTrue("the stock is added", app.waitUntil { watchlist.size == 1 && wealth.productAdapter.data[0].optionId != "0" })
        app.tap(add)
        app.idle(300)
        // The watchlist must still hold one entry, and a dialog must be asking instead.
        assertEquals("a second tap asks to remove it instead of adding it again", 1, watchlist.size)
        // Answers the latest dialog with the option showing the Ak string.
        app.tap(app.findText(app.latestDialog()!!.window!!.decorView, main.getString(R.string.Ak)))
        // The stock's page shows it watched: its star removes it, once confirmed, and adds it again
        var row = add
        // Climbs from the add control to the row view that sits directly in the RecyclerView, so
        // the tap opens the stock.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        app.tap(row)
        val details = app.follow(main, StockDetailsActivity::class.java)
        // Waits until the stock's page has loaded details that show it watched.
        check(app.waitUntil { details.stockDetails?.optionId.let { it != null && it != "0" } }) { "the stock's page did not load" }
        app.tap(details.findViewById(R.id.Ec))
        check(app.waitUntil { app.dialogWith(R.id.M2) != null }) { "the removal was not asked" }
        app.tap(app.dialogWith(R.id.M2))
        assertTrue("the star removes it", app.waitUntil { watchlist.isEmpty() })
        // The page must take in the removal, showing "0", before the star is tapped again to add.
        check(app.waitUntil { details.stockDetails?.optionId == "0" }) { "the stock's page did not take the removal" }
        app.tap(details.findViewById(R.id.Ec))
        assertTrue("the star adds it", app.waitUntil { watchlist.size == 1 })
    }

    @Test
    fun theProductsListEndsAndItsHotListFollowsTheCurrency() {
        val main = app.startToMain()
        marketsPage(main, main.getString(R.string.Di))
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<SearchTabsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<WealthFragment>()?.firstOrNull()
        check(app.waitUntil { page()?.view != null && page()!!.productAdapter.data.isNotEmpty() }) { "the products did not load" }
        val wealth = page()!!
        val end = main.getString(R.string.load_more_end)
        // The short list ends: scrolled to its foot, it says so and stays, instead of loading the list again and again.
        wealth.bindView.bottomListView.scrollToPosition(wealth.productAdapter.itemCount - 1)
        assertTrue(app.waitUntil { app.findText(wealth.bindView.bottomListView, end) != null })
        app.waitUntil(2000) { false }
        // After the 2000-unit pause, the end text must still show and no loading text may appear,
        // so no reload started.
        assertTrue(app.findText(wealth.bindView.bottomListView, end) != null && app.findText(wealth.bindView.bottomListView, main.getString(R.string.load_more_loading)) == null)
        val hot = wealth.bindView.topListView
        assertTrue(app.waitUntil { app.findText(hot, "Orchard Devices") != null })
        app.tap(wealth.bindView.root.findViewById<View>(R.id.k7))
        val hkd = main.getString(R.string.G9)
        // The currency choice is awaited in the latest dialog's decor view.
        check(app.waitUntil { app.latestDialog()?.let { app.findText(it.window!!.decorView, hkd) } != null }) { "no currency choice" }
        app.tapRow(app.latestDialog()!!.window!!.decorView, hkd)
        // After the hkd choice, the hot list must show the HK stock and must no longer show the
        // other one.
        assertTrue("HKD lists only HKD products", app.waitUntil { app.findText(hot, "Harbour Tech") != null && app.findText(hot, "Orchard Devices") == null })
    }

    @Test
    fun aChosenQuoteNodeIsStoredAndUsed() {
        val main = app.startToMain()
        // The tab is found by the text "mine".
        app.tap(app.tab(main, "mine"))
        app.idle(300)
        app.tap(main.window.decorView.findViewById<View>(R.id.li))
        val settings = app.follow(main, SettingActivity::class.java)
        app.tap(settings.window.decorView.findViewById<View>(R.id.ic))
        val nodes = app.follow(settings, SetNodeActivity::class.java)
        assertTrue(app.shows(nodes, nodes.getString(R.string.aA)))
        app.tap(nodes.window.decorView.findViewById<View>(R.id.Fe))
        val list = app.follow(nodes, NodeListActivity::class.java)
        // The expected node name is the English entry of the backend's node names.
        val name = (app.backend.data["nodeNames"] as Map<*, *>)["en"] as String
        assertTrue(showsEventually(list, name))
        app.tapRow(list.bindingView.I3, name)
        // The right title of the bar is tapped to confirm the pick, which must close the list.
        app.tap(list.bindingView.F3.rightTitle)
        assertTrue(app.waitUntil { list.isFinishing })
        assertFalse("the chosen node replaces the automatic choice", AppConfig.isAutomaticNodeQuotes)
        // The chosen node's host must be the backend's base URL.
        assertEquals(app.backend.baseUrl, AppConfig.getHostQuotes())
        // The node screen, still open below the list, must now show the chosen name.
        assertTrue("the settings name it", app.shows(nodes, name))
    }
}
