package activity

import android.view.View
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        search.bindingView.searchInput.setText("007")
        assertTrue("the results list ${stock.name}", app.waitUntil { app.findText(search.bindingView.searchRv, stock.name) != null })

        app.tapRow(search.bindingView.searchRv, stock.name)
        val details = app.follow(search, StockDetailsActivity::class.java)
        assertTrue("the details show ${stock.name}", app.waitUntil { app.shows(details, stock.name) })
    }
}
