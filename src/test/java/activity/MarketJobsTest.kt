/*
 * Drives the markets tab, search and a stock's details page under Robolectric, with a fresh
 * AppDriver for each test. Expected values are read from app.backend.market (instruments, quotes,
 * prices, market status and subscriptions), so the checks follow the backend's data, apart from
 * the instrument and document names they look for. hkMarket and openDetails bring the app to the
 * HK market page or to 00700's details page, and the page extension taps a details tab and returns
 * the fragment the pager adapter gives for it. Before pushes and counts, tests wait until a
 * lifecycleScope job has no children, so that a load still running cannot overwrite what is
 * checked next.
 */
package activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.UserPrefs
import com.sylelix.mp.R
import fragment.CommentFragment
import fragment.MarketFragment
import fragment.NoticeFragment
import fragment.QuoteDetailFragment
import fragment.SearchTabsFragment
import fragment.SecurityNewsFragment
import fragment.StockDetailFragment
import fragment.WarrantsFragment
import com.flyco.tablayout.SlidingTabLayout
import com.github.chart.StockChart
import views.chart.KLineView
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/**
 * The markets tab and a stock's page: a market's lists, search history, the details page's tabs, charts,
 * the full order book, news and notices, and the discussion.
 */
@RunWith(RobolectricTestRunner::class)
class MarketJobsTest {
    /**
     * Assigned in setUp before each test, which is why it can be lateinit.
     */
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // Each test starts from its own driver and backend state.
        app = AppDriver()
    }

    @After
    fun tearDown() {
        // Stopped after every test, whether it passed or failed.
        app.stop()
    }

    /** The markets tab's HK page, once its lists have loaded. */
    private fun hkMarket(main: MainActivity): MarketFragment {
        // The markets tab is chosen by its label, the string IE.
        app.tap(app.tab(main, main.getString(R.string.IE)))
        // The chain of safe calls yields null while SearchTabsFragment or its HK MarketFragment
        // has not been added, so the wait below polls instead of throwing.
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<SearchTabsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<MarketFragment>()?.firstOrNull { it.marketType == "HK" }
        // The page counts as loaded once its view exists and shows the index row Harbour Composite
        // Index; otherwise check throws with the message given.
        check(app.waitUntil { page()?.view != null && app.findText(page()!!.requireView(), "Harbour Composite Index") != null }) { "the HK market did not load" }
        return page()!!
    }

    /** Opens 00700's page through the search on the home tab's title. */
    private fun openDetails(main: MainActivity): StockDetailsActivity {
        // The search opens from ug in MainActivity's window, found through the window's decor
        // view.
        app.tap(main.window.decorView.findViewById<View>(R.id.ug))
        val search = app.follow(main, SearchActivity::class.java)
        search.bindingView.searchInput.setText("00700")
        // The result is tapped only after it appears, because results come back asynchronously.
        check(app.waitUntil { app.findText(search.bindingView.searchRv, "Harbour Tech") != null })
        app.tapRow(search.bindingView.searchRv, "Harbour Tech")
        val details = app.follow(search, StockDetailsActivity::class.java)
        // A set adapter and at least one laid-out pager child mean the tabs exist; the page
        // extension relies on pagerAdapter being non-null.
        check(app.waitUntil { details.pagerAdapter != null && details.bindingView.viewPager.childCount > 0 }) { "the details page set up no tabs" }
        return details
    }

    /** Taps the details page's tab [title] and gives the page it shows. */
    private fun StockDetailsActivity.page(title: String): Fragment {
        // Whichever tab strip is visible is the one that gets tapped, with secondTabLayout taking
        // priority over tabLayout.
        val tabs = if (bindingView.secondTabLayout.visibility == View.VISIBLE) bindingView.secondTabLayout else bindingView.tabLayout
        // error throws IllegalStateException naming the missing tab title.
        val position = (0 until tabs.tabCount).firstOrNull { tabs.getTitleView(it).text == title } ?: error("no tab $title")
        app.tap(tabs.getTitleView(position).parent as View)
        // After 300 ms of idling the pager should have moved, and the assertion checks that it
        // shows the tapped position.
        app.idle(300)
        assertEquals(position, bindingView.viewPager.currentItem)
        // The returned fragment is whatever the adapter gives for that position.
        return pagerAdapter!!.getItem(position)
    }

    @Test
    fun aMarketShowsItsIndicesAndHowManyStocksRoseAndFell() {
        val market = hkMarket(app.startToMain())
        // This takes the quote's gain for each HKEX instrument that is not an index. Zero gains
        // count as neither rise nor fall: gains of 1.2, -0.5 and 0.0 give texts ending " 1" and "
        // 1".
        val gains = app.backend.market.instruments.filter { it.market == "HKEX" && !it.isIndex }.map { app.backend.market.quote(it)["gain"] as Double }
        // priceText must end with the number of falls and valueText with the number of rises, each
        // after a space.
        assertTrue("the distribution counts the falls", app.waitUntil { market.bindView.priceText.text.endsWith(" ${gains.count { it < 0 }}") })
        assertTrue(market.bindView.valueText.text.endsWith(" ${gains.count { it > 0 }}"))
    }

    @Test
    fun anIndexsPageListsItsComponents() {
        val main = app.startToMain()
        app.tapRow(hkMarket(main).requireView(), "Harbour Composite Index")
        val index = app.follow(main, StockDetailsActivity::class.java)
        // All pager tabs are scanned for the QuoteDetailFragment; the result is null until the
        // adapter is set.
        fun components() = index.pagerAdapter?.let { tabs -> (0 until tabs.count).map { tabs.getItem(it) } }?.filterIsInstance<QuoteDetailFragment>()?.firstOrNull()
        assertTrue("the index's quote tab lists its component stocks", app.waitUntil { components()?.view?.let { app.findText(it, "Harbour Tech") } != null })
        // the page's loads of the first page fill the list once: one row a member
        check(app.waitUntil { listOf(index, components()!!).all { it.lifecycleScope.coroutineContext.job.children.none() } })
        // The expected row count is the number of non-index HK instruments, so a page loaded twice
        // would show as too many rows.
        assertEquals(app.backend.market.instruments.count { !it.isIndex && it.marketType == "HK" }, components()!!.adapter.data.size)
    }

    @Test
    fun searchHistoryIsKeptForEveryMarketAndDeleted() {
        val main = app.signedIn()
        app.tap(main.window.decorView.findViewById<View>(R.id.ug))
        val search = app.follow(main, SearchActivity::class.java)
        // The no-results view must stay hidden before any text has been typed.
        assertTrue("no 'no results' before a search", search.bindingView.emptyView.root.visibility != View.VISIBLE)
        search.bindingView.searchInput.setText("zzz")
        // zzz is expected to match nothing, so the empty view shows.
        assertTrue("a search with no match says so", app.waitUntil { search.bindingView.emptyView.root.visibility == View.VISIBLE })

        search.bindingView.searchInput.setText("ORCH")
        assertTrue(app.waitUntil { app.findText(search.bindingView.searchRv, "Orchard Devices") != null })
        app.tapRow(search.bindingView.searchRv, "Orchard Devices")
        app.follow(search, StockDetailsActivity::class.java)
        // The pick is checked on the backend's first user rather than on screen.
        assertTrue("the pick is saved", app.waitUntil { app.backend.accounts.users.first().searches.isNotEmpty() })

        // Tapping clear is what brings the history list stockRv into view.
        app.tap(search.bindingView.clear)
        val history = search.bindingView.stockRv
        assertTrue("the history lists the US pick", app.waitUntil { app.findText(history, "ORCH") != null })
        // The row is found by scanning the list's children for ORCH, so the test does not depend
        // on the row's position.
        val row = (0 until history.childCount).map { history.getChildAt(it) }.first { app.findText(it, "ORCH") != null }
        app.tap(row.findViewById<View>(R.id.stock_action))
        assertTrue("deleting empties the history", app.waitUntil { app.findText(history, "ORCH") == null })
        // Deleting must reach the backend too, leaving the user's saved searches empty.
        assertTrue(app.backend.accounts.users.first().searches.isEmpty())
        app.tap(search.bindingView.back)
        // Going back finishes the search screen.
        assertTrue(search.isFinishing)
    }

    @Test
    fun eachTabOfAStocksPageShowsItsOwnPage() {
        val details = openDetails(app.startToMain())
        // The status text comes from the backend's statusStr for HK and may appear anywhere on the
        // details page.
        assertTrue("the header shows the market's status", app.waitUntil { app.shows(details, app.backend.market.marketStatus("HK")["statusStr"] as String) })
        // the icons under the name explain themselves; their quote level row tells a guest's HK level
        app.tap(details.bindingView.gridLayout)
        check(app.waitUntil { app.dialogWith(R.id.level_entry) != null })
        // The level row level_entry sits in the dialog that opens after tapping gridLayout.
        app.tap(app.dialogWith(R.id.level_entry))
        // Searches the root view of whichever dialog contains Vi for the given text.
        fun levelSays(text: String) = app.dialogWith(R.id.Vi)?.let { app.findText(it.rootView, text) } != null
        assertTrue("the level popup says HK has no subscription", app.waitUntil {
            // The first check joins the strings y9 and ly with nothing between them, and both
            // texts must show together.
            levelSays(details.getString(R.string.y9) + details.getString(R.string.ly)) && levelSays(details.getString(R.string.Kk)) })
        // Tapping y2 ends the popup step before the tab checks begin.
        app.tap(app.dialogWith(R.id.y2))
        // A zero height would mean the tab pager had no room to show the pages that follow.
        assertTrue("the tab pager has room", details.bindingView.viewPager.height > 0)
        assertTrue(details.page(details.getString(R.string.U9)) is StockDetailFragment)
        assertTrue(details.page(details.getString(R.string.Uv)) is SecurityNewsFragment)
        assertTrue(details.page(details.getString(R.string.ph)) is CommentFragment)
        assertTrue(details.page(details.getString(R.string.u7)) is NoticeFragment)
        // the warrants tab lists each of the stock's warrants once, also once a column head sorts them
        val warrants = details.page(details.getString(R.string.Ue)) as WarrantsFragment
        // The warrants are taken as loaded once the fragment's lifecycleScope job has no children
        // left.
        fun loaded() = warrants.lifecycleScope.coroutineContext.job.children.none()
        check(app.waitUntil { app.findText(warrants.bindView.warrantsList, "HT Call Warrant 2612") != null && loaded() })
        // Sorting starts another load, so the next wait lets it finish before the texts are read.
        app.tap(app.findText(warrants.bindView.warrantsList, details.getString(R.string.warrant_column_latest)))
        check(app.waitUntil { loaded() })
        // This collects every TextView's text depth-first; after filtering and sorting, a warrant
        // listed twice would show up as an extra entry.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        assertEquals(listOf("HT Call Warrant 2612", "HT Put Warrant 2612"), texts(warrants.bindView.warrantsList).filter { it.endsWith("Warrant 2612") }.sorted())
        // Closing the details page leads back to SearchActivity, which follow confirms.
        app.tap(details.bindingView.closeImage)
        app.follow(details, SearchActivity::class.java)
    }

    @Test
    fun theQuoteTabShowsTheBrokerQueueAndOpensTheFullOrderBook() {
        val details = openDetails(app.signedIn())
        val quote = details.page(details.getString(R.string.U9)) as StockDetailFragment
        // The queue view exists only once the quote tab has attached it, so the checks below wait
        // for that.
        assertTrue(app.waitUntil { quote.queueView?.isAttachedToWindow == true })
        // the queue's first levels carry the stand-in's best bid and ask, and follow them when the book moves
        val stock = app.backend.market.instruments.first { it.symbol == "00700" }
        // best gives the backend price minus and plus 0.01 to three decimals, using the English
        // locale so the decimal mark is a point; for a price of 350.0 that is 349.990 and 350.010.
        fun best() = app.backend.market.price(stock).let { p -> listOf(p - 0.01, p + 0.01).map { String.format(java.util.Locale.ENGLISH, "%.3f", it) } }
        fun queueShows(prices: List<String>) = prices.all { app.findText(quote.queueView!!, it) != null }
        assertTrue("the queue shows the best bid and ask", app.waitUntil { queueShows(best()) })
        // The queue subscription is matched by the key prefix HKEX|1|B|00700 on the backend.
        check(app.waitUntil { app.backend.subscriptions().any { it.startsWith("HKEX|1|B|00700") } }) { "the page did not subscribe the queue" }
        // the book moves once the page's loads are in: a queue asked for before the push would show the old prices again
        check(app.waitUntil { listOf(quote, details).all { it.lifecycleScope.coroutineContext.job.children.none() } }) { "the page is still loading" }
        // best() reads the price again on each poll, so the wait follows the pushed price.
        app.backend.push()
        assertTrue("a push moves the queue's prices", app.waitUntil { queueShows(best()) })
        // The queue rows must still number whatever UserPrefs.getDetailQueue holds after the push.
        assertEquals("a push keeps the chosen number of queue rows", UserPrefs.getDetailQueue(),
            quote.queueView!!.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertTrue("a push moves the level view's best bid", app.waitUntil { app.findText(StockDetailFragment.getPanKouView(quote)!!, best()[0]) != null })
        val (bid, ask) = best().map { app.findText(quote.queueView!!, it)!! }
        // at gives the view's window coordinates; the ask must start at or right of the bid's
        // right edge, and its top must lie above the bid's bottom edge, so the two share a row.
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        assertTrue("the best bid and ask stand side by side", at(ask)[0] >= at(bid)[0] + bid.width && at(ask)[1] < at(bid)[1] + bid.height)
        app.tap(quote.queueView!!.findViewById<View>(R.id.title_text))
        // Tapping title_text opens a dialog, and its x view is what starts MaiPanActivity.
        check(app.waitUntil { app.dialogWith(R.id.x) != null })
        app.tap(app.dialogWith(R.id.x))
        check(app.waitUntil { shadowOf(details).peekNextStartedActivity() != null })
        val book = app.follow(details, MaiPanActivity::class.java)
        assertTrue("the book shows the stock", app.waitUntil { app.shows(book, "Harbour Tech(00700)") })
        // the book's buy column shows the bids, and still does once a push has moved the book
        check(app.waitUntil { book.lifecycleScope.coroutineContext.job.children.none() && app.backend.subscriptions().any { it.startsWith("HKEX|1|O|00700") } })
        app.backend.push()
        val buys = book.bindingView.queueView.findViewById<View>(R.id.recycler_view)
        // The buy column must show the best bid and not the best ask.
        assertTrue("the buy column shows the best bid", app.waitUntil { app.findText(buys, best()[0]) != null && app.findText(buys, best()[1]) == null })
    }

    @Test
    fun aNoticeOpensItsDocument() {
        val details = openDetails(app.startToMain())
        val notices = details.page(details.getString(R.string.u7)) as NoticeFragment
        // The notice title loads asynchronously, so the tap waits for it to appear.
        assertTrue(app.waitUntil { app.findText(notices.requireView(), "Interim results announcement") != null })
        app.tapRow(notices.requireView(), "Interim results announcement")
        val web = app.follow(details, WebViewActivity::class.java)
        // The document is passed as the url extra and is checked by its ending only.
        assertTrue(web.intent.getStringExtra("url")!!.endsWith("/notice/1"))
    }

    @Test
    fun aCommentIsPostedLikedAndAnswered() {
        val main = app.signedIn()
        val details = openDetails(main)
        val comments = details.page(details.getString(R.string.ph)) as CommentFragment
        val list = comments.bindView.recyclerView
        assertTrue("the discussion lists its comments", app.waitUntil { app.findText(list, "Waiting for a pullback before buying.") != null })

        app.tap(app.findText(comments.bindView.root, details.getString(R.string.comment_write)))
        val post = app.follow(details, CommentActivity::class.java)
        // The first tap on comment_post goes with an empty input; after 300 ms the screen must
        // still be open.
        app.tap(post, post.getString(R.string.comment_post))
        app.idle(300)
        assertTrue("an empty comment is not sent", !post.isFinishing)
        post.bindingView.inputEdit.setText("Buying more today.")
        app.tap(post, post.getString(R.string.comment_post))
        assertTrue(app.waitUntil { post.isFinishing })
        assertTrue("the new comment shows", app.waitUntil { app.findText(list, "Buying more today.") != null })

        // The new comment is taken to be the list's first row.
        app.tap(list.getChildAt(0).findViewById<View>(R.id.ll_like))
        // The like counts as shown once any text 1 appears in that row.
        assertTrue("the like is counted", app.waitUntil { app.findText(list.getChildAt(0), "1") != null })
        app.tap(app.findText(list.getChildAt(0), details.getString(R.string.reply)))
        app.idle(300)
        // The reply dialog is the first added DialogFragment among the comment fragment's
        // children; the cast throws if there is none.
        val dialog = comments.childFragmentManager.fragments.first { it.isAdded && it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        // Bd holds the reply text and Ad sends it.
        val input = dialog.dialog!!.findViewById<android.widget.EditText>(R.id.Bd)
        input.setText("Agreed.")
        app.tap(dialog.dialog!!.findViewById<View>(R.id.Ad))
        // says matches text that contains part, and only in shown views, since isShown needs every
        // ancestor to be visible.
        fun says(v: View, part: String): Boolean = v.isShown && (v is android.widget.TextView && v.text.contains(part) ||
            v is android.view.ViewGroup && (0 until v.childCount).any { says(v.getChildAt(it), part) })
        assertTrue("the reply shows under the comment", app.waitUntil { says(list, "Agreed.") })
    }

    @Test
    fun eachChartPeriodDrawsTheStandInsPricesOnThePageAndInLandscape() {
        val details = openDetails(app.startToMain())
        val quote = details.page(details.getString(R.string.U9)) as StockDetailFragment
        // The quote tab is expected to offer seven chart periods.
        check(app.waitUntil { (quote.chartTabs?.tabCount ?: 0) == 7 }) { "the quote tab has no chart tabs" }
        val price = app.backend.market.price(app.backend.market.instruments.first { it.symbol == "00700" })
        // Returns the first view of the given type found depth-first, or null.
        fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }
        // The StockChart's entities are read from its config, with empty entities left out.
        fun drawn(page: Fragment) = page.view?.let { find(it, StockChart::class.java) }?.getConfig()?.entities.orEmpty().filter { !it.isEmpty }
        // Compares the last drawn entity's close or current price with the backend price using
        // exact Double equality.
        fun drawsPrice(page: Fragment) = drawn(page).lastOrNull()?.let { it.closePrice == price || it.nowPrice == price } == true
        // walk taps each tab from position 1 on and waits for the page at that position to draw
        // the price.
        fun walk(tabs: SlidingTabLayout, page: (Int) -> Fragment) = (1 until tabs.tabCount).forEach { position ->
            app.tap(tabs.getTitleView(position).parent as View)
            assertTrue("${tabs.getTitleView(position).text} draws the stand-in's prices", app.waitUntil { drawsPrice(page(position)) })
        }
        walk(quote.chartTabs!!) { quote.chartFragments[it] }

        // the minute tab, tapped again, offers the minute picker: 5 minutes replace the 1-minute K-line
        app.tap(quote.chartTabs!!.getTitleView(6).parent as View)
        check(app.waitUntil { app.dialogWith(R.id.db) != null }) { "no minute picker" }
        app.tap(app.dialogWith(R.id.db))
        val minutes = quote.chartFragments[6]
        assertEquals("5 min", quote.chartTabs!!.getTitleView(6).text.toString())
        // The last two entities must be 300000 ms apart, which is 5 minutes.
        assertTrue(app.waitUntil { drawn(minutes).takeLast(2).let { it.size == 2 && it[1].dotTime - it[0].dotTime == 300_000L } })

        // the chart's full-screen control opens the landscape chart, which offers every period
        app.tap(find(minutes.requireView(), KLineView::class.java)!!.getChildAt(1))
        val land = app.follow(details, StockDetailLandActivity::class.java)
        // The landscape chart must have eleven tabs in U3, and its pages come from W3's
        // FragmentPagerAdapter.
        check(app.waitUntil { land.binding.U3.tabCount == 11 }) { "the landscape chart has no tabs" }
        assertTrue("the landscape quote captions its high", app.shows(land, land.getString(R.string.oA)))
        walk(land.binding.U3) { (land.binding.W3.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it) }

        // back on the page, the intraday chart is made again
        land.finish()
        // Tapping the tab at position 0, which walk skips, must make the intraday chart draw the
        // price again.
        app.tap(quote.chartTabs!!.getTitleView(0).parent as View)
        assertTrue("the intraday chart draws again", app.waitUntil { drawsPrice(quote.chartFragments[0]) })
    }
}
