/*
 * Runs the app start once under Robolectric with an AppDriver and screenshots each stop. The
 * driver is stopped in the finally block, so a failed check or a thrown lookup still stops it.
 */
package start

import activity.MainActivity
import activity.SplashActivity
import android.view.View
import com.sylelix.mp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import utils.StockUtils

/**
 * The README's start command: the app from its launcher against the backend stand-in, the agreement accepted,
 * MainActivity and each of its tabs; a PNG of every screen it reaches goes to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = AppDriver()
        try {
            val splash = app.launch(SplashActivity::class.java)
            // check throws IllegalStateException with this message when waitUntil returns false,
            // so the test fails here and not at the !! two lines below.
            check(app.waitUntil { app.latestDialog() != null }) { "the agreement popup did not show" }
            app.screenshot(splash, "01-splash")
            val agreement = app.latestDialog()!!
            app.screenshot(agreement.window!!.decorView, "02-agreement")
            agreement.findViewById<View>(R.id.M2).performClick()
            check(app.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }) { "the splash screen did not move on" }
            val main = app.follow(splash, MainActivity::class.java)
            // The lambda always returns false, so this call can end only at its 3000 limit, never
            // on a condition.
            app.waitUntil(3000) { false }
            app.screenshot(main, "03-home")
            val binding = main.bindingView
            val accountTag = StockUtils.getStringRes(main, R.string.xE)
            val tabs = listOf(binding.tabOne, binding.tabTwo, binding.tabThree, binding.tabFour, binding.tabFive)
            // The account tab is filtered out before numbering, so the other four get files 04 to
            // 07 with no gap: i = 0 gives 04-tab-<its tag>. The account tab is clicked only after
            // the loop.
            tabs.filter { it.fragmentTag != accountTag }.forEachIndexed { i, tab ->
                tab.performClick()
                app.waitUntil(2000) { false }
                app.screenshot(main, "0${4 + i}-tab-${tab.fragmentTag}")
            }
            // first throws NoSuchElementException if no tab carries the account tag.
            tabs.first { it.fragmentTag == accountTag }.performClick()
            app.waitUntil(2000) { shadowOf(main).peekNextStartedActivity() != null }
            // The wait result on the line above is ignored; when nothing was started, the safe
            // calls print null instead of failing.
            println("StartApp: reached ${main.javaClass.simpleName}; the account tab opened ${shadowOf(main).peekNextStartedActivity()?.component?.className}")
        } finally {
            app.stop()
        }
    }
}
