package activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppDriver

/**
 * The watchlist tab: an empty list filled from the recommendations (one left out), then organised through the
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
        app.tab(main, main.getString(R.string.YE)).performClick()
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<OptionsFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<OptionFragment>()?.firstOrNull { it.view != null }
        check(app.waitUntil { page() != null }) { "the watchlist page did not open" }
        return page()!!
    }

    /** Fills the empty watchlist from the recommendations, the first one deselected; answers the page. */
    private fun fillFromRecommendations(main: MainActivity): OptionFragment {
        val page = watchlistPage(main)
        val recommended = page.bindView.optionView.optionRecommendAdapter
        check(app.waitUntil { recommended.data.isNotEmpty() }) { "no recommendations showed" }
        val left = recommended.data.first()
        var row: View = app.findText(page.requireView(), left.symbol!!) ?: error("the recommendation does not show")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.Cg).performClick()
        app.idle()
        assertTrue("a tapped recommendation is deselected", !left.isSelect)
        val add = page.requireView().findViewById<View>(R.id.q)
        assertEquals(main.getString(R.string.optional_add_recommend), (add as android.widget.TextView).text.toString())
        add.performClick()
        val expected = recommended.data.drop(1).map { it.symbol }
        check(app.waitUntil { optionals().size == expected.size }) { "the recommendations were not added" }
        assertEquals(expected, optionals().map { it["symbol"] })
        assertTrue("the list shows the added stocks", app.waitUntil { page.bindView.optionView.optionAdapter.data.size == expected.size })
        return page
    }

    @Test
    fun anEmptyWatchlistIsFilledFromRecommendations() {
        val main = app.signedIn()
        val page = fillFromRecommendations(main)
        assertTrue(app.findText(page.requireView(), optionals().first()["symbol"] as String) != null)
    }

    @Test
    fun theWatchlistIsPinnedAndEdited() {
        val main = app.signedIn()
        val page = fillFromRecommendations(main)
        val list = page.bindView.optionView.optionAdapter
        val last = list.data.last()

        // Long-press a row: the menu pins it.
        fun menuFor(symbol: String) {
            var row: View = app.findText(page.requireView(), symbol) ?: error("$symbol does not show")
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performLongClick()
            app.idle(400)
        }
        menuFor(last.symbol!!)
        val menu = app.latestDialog() ?: error("the long-press menu did not show")
        app.findText(menu.window!!.decorView, main.getString(R.string.Kz))!!.performClick()
        assertTrue("pinning is saved", app.waitUntil { optionals().first { it["id"] == last.id }["putSort"] == 1 })
        assertTrue("the pinned stock leads the list", app.waitUntil { list.data.first().id == last.id })

        // The menu's edit item opens the edit screen; delete asks for a selection first.
        menuFor(last.symbol!!)
        app.latestDialog()!!.findViewById<View>(R.id.edit_option).performClick()
        val edit = app.follow(main, OptionalEditActivity::class.java)
        app.waitUntil(2000) { edit.bindingView.recyclerView.childCount > 0 }
        // The row the menu was opened on starts selected: deselect it and tap delete.
        val rows = edit.bindingView.recyclerView
        rows.getChildAt(0).findViewById<View>(R.id.Ag).performClick()
        app.idle()
        assertTrue("delete is off with nothing selected", !edit.bindingView.titleText.isEnabled)
        edit.bindingView.titleText.performClick()
        assertEquals(main.getString(R.string.no_optional_selected), ShadowToast.getTextOfLatestToast())

        // Select the first (pinned) stock, delete it after the confirmation, and save.
        rows.getChildAt(0).findViewById<View>(R.id.Ag).performClick()
        edit.bindingView.titleText.performClick()
        app.idle(300)
        app.latestDialog()!!.findViewById<View>(R.id.M2).performClick()
        app.idle(300)
        assertTrue(edit.window.decorView.let { app.findText(it, last.symbol!!) == null })
        edit.bindingView.toolbar.rightTitle.performClick()
        assertTrue("the edit screen saves and closes", app.waitUntil { edit.isFinishing })
        assertTrue("the deleted stock is gone", optionals().none { it["id"] == last.id })
        assertTrue("no stock stays pinned", optionals().all { it["putSort"] == 0 })
    }
}
