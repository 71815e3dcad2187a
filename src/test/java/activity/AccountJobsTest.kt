/*
 * Robolectric tests driven through AppDriver, which starts the app against a backend whose data
 * the tests read for their expected values. Each test gets a fresh driver and stops it afterwards.
 * One test covers a good password login followed by the user's nickname on the mine tab. Another
 * checks that a wrong password leaves the login screen open and the user logged out, and a third
 * that a guest's watchlist lists the first instrument of securityType "1".
 */
package activity

import app.AppDefaults
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * Login from the account tab, the mine tab of a signed-in user, and the watchlist tab of a guest, against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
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
    fun passwordLoginSignsInAndTheMineTabShowsTheUser() {
        val main = app.startToMain()
        val login = app.login(main)
        // waitUntil polls until the condition holds, and this assertion fails if it never does.
        assertTrue("the login screen closes", app.waitUntil { login.isFinishing })
        assertTrue(AppDefaults.isLoggedIn)

        app.tap(app.tab(main, "mine"))
        @Suppress("UNCHECKED_CAST")
        val nickname = (app.backend.data["users"] as List<Map<String, Any?>>).first()["nickname"] as String
        assertTrue("the mine tab shows the nickname", app.waitUntil { app.shows(main, nickname) })
    }

    @Test
    fun aWrongPasswordKeepsTheGuestOnTheLoginScreen() {
        val main = app.startToMain()
        val login = app.login(main, "Wrong999")
        // The condition is never true, so this simply waits three seconds, which gives a late
        // login response time to close the screen before the checks run.
        app.waitUntil(3000) { false }
        assertFalse(login.isFinishing)
        assertFalse(AppDefaults.isLoggedIn)
    }

    @Test
    fun aGuestsWatchlistShowsTheRecommendedStocks() {
        val main = app.startToMain()
        app.tap(app.tab(main, main.getString(R.string.YE)))
        // Uses the backend's first instrument with securityType "1" as the one the watchlist must
        // show.
        val first = app.backend.market.instruments.first { it.securityType == "1" }
        assertTrue("the watchlist shows ${first.name}", app.waitUntil { app.shows(main, first.name) })
    }
}
