/*
 * Exercises SearchActivity opened from the main screen, using the instrument with symbol 00700
 * from the backend's market. One test types a partial code and follows the matching row to
 * StockDetailsActivity. The other checks that clearing the field twice reloads the search history
 * without stacking a second clear-all header. Both wait on the result list or on logged history
 * requests rather than only on fixed delays.
 */
package activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import start.AppDriver

/** Search from the home tab's title: a typed code lists the stand-in's match, and the match opens its details. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    @Test
    fun aTypedCodeListsItsStockAndOpensItsDetails() {
        val main = app.startToMain()
        app.tap(main.window.decorView.findViewById<View>(R.id.ug))
        val search = app.follow(main, SearchActivity::class.java)
        val stock = app.backend.market.instruments.first { it.symbol == "00700" }
        // Only a prefix of the symbol is typed, so the row must come from a search match rather
        // than from an exact code.
        search.bindingView.searchInput.setText("007")
        assertTrue("the results list ${stock.name}", app.waitUntil { app.findText(search.bindingView.searchRv, stock.name) != null })

        app.tapRow(search.bindingView.searchRv, stock.name)
        val details = app.follow(search, StockDetailsActivity::class.java)
        assertTrue("the details show ${stock.name}", app.waitUntil { app.shows(details, stock.name) })
    }

    @Test
    fun theHistoryReloadedByClearingTheFieldKeepsOneHeader() {
        val main = app.signedIn()
        app.tap(main.window.decorView.findViewById<View>(R.id.ug))
        val search = app.follow(main, SearchActivity::class.java)
        val stock = app.backend.market.instruments.first { it.symbol == "00700" }
        search.bindingView.searchInput.setText("007")
        check(app.waitUntil { app.findText(search.bindingView.searchRv, stock.name) != null })
        app.tapRow(search.bindingView.searchRv, stock.name)
        app.follow(search, StockDetailsActivity::class.java).finish()
        // Opening the details records a search on the server, and the history needs that entry
        // before it has a row to show.
        check(app.waitUntil { app.backend.accounts.users.first().searches.isNotEmpty() })
        // each clear of the field reloads the history under its clear-all header
        val clearAll = search.getString(R.string.search_history_clear)
        // Counts shown TextViews whose text equals the clear-all string, walking every ViewGroup;
        // a header that is not shown counts 0.
        fun headers(view: View): Int = when (view) {
            is TextView -> if (view.isShown && view.text.toString() == clearAll) 1 else 0
            is ViewGroup -> (0 until view.childCount).sumOf { headers(view.getChildAt(it)) }
            else -> 0
        }
        // Counts log lines naming the history endpoint, so a request sent after the clear shows up
        // as a higher count than before.
        fun asked() = ShadowLog.getLogs().count { it.msg.contains("/user.v1/search/history") }
        // Two rounds, so a header added on each reload would make the count below 2 instead of 1.
        repeat(2) {
            search.bindingView.searchInput.setText("007")
            val before = asked()
            app.tap(search.bindingView.clear)
            check(app.waitUntil { asked() > before })
            // The extra idle lets the answered request bind its rows before the next round or the
            // final count.
            app.idle(500)
        }
        assertTrue("the history shows", app.findText(search.bindingView.stockRv, stock.symbol) != null)
        assertEquals("one header", 1, headers(search.bindingView.stockRv))
    }
}
