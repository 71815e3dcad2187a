package activity

import android.view.View
import android.widget.TextView
import com.sylelix.mp.R
import fragment.OptionFragment
import fragment.OptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * The watchlist tab: an empty list filled from the recommendations (one left out); a list organised through the
 * long-press menu (pin) and the edit screen (delete, which first asks for a selection).
 */
@RunWith(RobolectricTestRunner::class)
class WatchlistJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    private fun optionals() = app.backend.accounts.users.first().optionals

    /** The watchlist tab's page that shows (the first market page). */
    private fun watchlistPage(main: MainActivity): OptionFragment {
        app.tap(app.tab(main, main.getString(R.string.YE)))
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<OptionsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<OptionFragment>()?.firstOrNull { it.isResumed && it.view != null }
        check(app.waitUntil { page() != null }) { "the watchlist page did not open" }
        return page()!!
    }

    /** The list row under [page] that shows [symbol], once it shows (rows on their way out hold no position). */
    private fun row(page: OptionFragment, symbol: String): View {
        val list = page.bindView.optionView.bindView.recyclerView
        fun find() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { list.getChildAdapterPosition(it) >= 0 && app.findText(it, symbol) != null }
        check(app.waitUntil { find() != null }) { "$symbol does not show" }
        return find()!!
    }

    @Test
    fun anEmptyWatchlistIsFilledFromRecommendations() {
        val main = app.signedIn()
        val page = watchlistPage(main)
        val recommended = page.bindView.optionView.optionRecommendAdapter
        check(app.waitUntil { recommended.data.isNotEmpty() }) { "no recommendations showed" }
        // The footer's add button sits below the recommendations; the last one is deselected just before adding.
        val list = page.bindView.optionView.bindView.recyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        check(app.waitUntil { page.requireView().findViewById<TextView?>(R.id.q)?.isShown == true }) { "the add button does not show" }
        val add = page.requireView().findViewById<TextView>(R.id.q)
        assertEquals(main.getString(R.string.optional_add_recommend), add.text.toString())
        fun shownRows() = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) in recommended.data.indices }
        check(app.waitUntil { shownRows().isNotEmpty() }) { "no recommendation shows above the add button: " + (0 until list.childCount).map { list.getChildAdapterPosition(list.getChildAt(it)) to list.getChildAt(it).height } }
        val tapped = shownRows().last()
        val left = recommended.data[list.getChildAdapterPosition(tapped)]
        app.tap(tapped.findViewById<View>(R.id.Cg))
        assertTrue("a tapped recommendation is deselected", !left.isSelect)
        val expected = recommended.data.filter { it !== left }.map { it.symbol }
        app.tap(add)
        assertTrue("the others are added", app.waitUntil { optionals().size == expected.size })
        assertEquals(expected, optionals().map { it["symbol"] })
        assertTrue("the list shows them", app.waitUntil { page.bindView.optionView.optionAdapter.data.size == expected.size })
        assertTrue(app.waitUntil { app.findText(page.requireView(), page.bindView.optionView.optionAdapter.data.first().symbol!!) != null })
    }

    /** Two Hong Kong stocks in the seed user's watchlist. */
    private fun twoHongKongStocks() =
        app.backend.market.instruments.filter { it.market == "HKEX" && it.securityType == "1" }.take(2).forEachIndexed { i, s ->
            optionals() += mutableMapOf("id" to app.backend.newId().toString(), "market" to s.market, "securityType" to s.securityType,
                "symbol" to s.symbol, "name" to s.name, "sort" to i + 1, "putSort" to 0, "isNotice" to 0, "isWarning" to false)
        }

    @Test
    fun theListSortsByTheHeadTapped() {
        twoHongKongStocks()
        val main = app.signedIn()
        val page = watchlistPage(main)
        val list = page.bindView.optionView.optionAdapter
        fun prices() = list.data.map { it.quote?.latestPrice ?: 0.0 }
        check(app.waitUntil { list.data.size == 2 && prices().all { it > 0 } }) { "the prices did not come" }
        // Each head cycles highest first, lowest first, the list's own order (which has the highest price and change first).
        val price = main.getString(R.string.quote_column_price)
        app.tap(main, price)
        app.tap(main, price)
        assertTrue("the price head sorts the lowest price first", app.waitUntil { prices()[0] < prices()[1] })
        app.tap(main, price)
        app.tap(main, main.getString(R.string.price_gain))
        app.tap(main, main.getString(R.string.price_gain))
        assertTrue("the change head sorts the lowest change first", app.waitUntil { list.data.map { it.quote?.gain ?: 0.0 }.let { it[0] < it[1] } })
    }

    @Test
    fun aWatchlistIsPinnedAndEdited() {
        twoHongKongStocks()
        val main = app.signedIn()
        val page = watchlistPage(main)
        val second = optionals()[1]

        // The long-press menu pins the second stock.
        row(page, second["symbol"] as String).performLongClick()
        check(app.waitUntil { app.dialogWith(R.id.pin_option) != null }) { "no long-press menu" }
        val pin = app.dialogWith(R.id.pin_option)!!
        assertTrue(app.findText(pin, main.getString(R.string.Kz)) != null)
        app.tap(pin)
        assertTrue("pinning is saved", app.waitUntil { second["putSort"] == 1 })
        val list = page.bindView.optionView.optionAdapter
        assertTrue("the pinned stock leads the list", app.waitUntil { list.data.first().id == second["id"] })

        // The menu's edit item opens the edit screen with that stock selected.
        check(app.waitUntil { app.dialogWith(R.id.pin_option) == null }) { "the menu stays open" }
        // The pinned row moved up above the rows in view: scroll back to the top.
        page.bindView.optionView.bindView.recyclerView.scrollToPosition(0)
        row(page, second["symbol"] as String).performLongClick()
        check(app.waitUntil { app.dialogWith(R.id.edit_option) != null }) { "no long-press menu" }
        app.tap(app.dialogWith(R.id.edit_option))
        val edit = app.follow(main, OptionalEditActivity::class.java)
        val rows = edit.bindingView.recyclerView
        check(app.waitUntil { rows.childCount == 2 }) { "the edit screen lists nothing" }
        app.tap(rows.getChildAt(0).findViewById<View>(R.id.Ag))
        app.idle()
        assertTrue("delete is off with nothing selected", !edit.bindingView.titleText.isEnabled)

        // Select the pinned stock again, delete it after the confirmation, and save.
        app.tap(rows.getChildAt(0).findViewById<View>(R.id.Ag))
        app.tap(edit.bindingView.titleText)
        check(app.waitUntil { app.dialogWith(R.id.M2) != null }) { "no confirmation" }
        app.tap(app.dialogWith(R.id.M2))
        check(app.waitUntil { rows.childCount == 1 })
        app.tap(edit.bindingView.toolbar.rightTitle)
        assertTrue("the edit screen saves and closes", app.waitUntil { edit.isFinishing })
        assertEquals("the deleted stock is gone, none stays pinned", listOf(0), optionals().map { it["putSort"] })
        assertTrue(optionals()[0]["id"] != second["id"])
    }
}
