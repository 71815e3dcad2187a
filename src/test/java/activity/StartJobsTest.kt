/*
 * Drives the app's start-up under Robolectric through an AppDriver that launches screens, taps
 * views, waits on conditions and holds a backend whose served data the tests set and read. Each
 * test gets its own driver, so a value set on the backend, such as the served app version, applies
 * only to that test. The splash tests first wait for the agreement dialog and then tap one of its
 * buttons by text. The other tests go straight to MainActivity with startToMain and check the
 * update popup, the tabs and the account tab.
 */
package activity

import android.Manifest
import android.view.View
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import utils.StockUtils
import views.NumberProgressBar

/**
 * The start from the launcher, the agreement accepted or declined. MainActivity's tabs, the home tab with what the
 * stand-in served, the account tab while logged out. The update offered at the start, downloaded for the installer.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * Made anew in setUp for every test; lateinit because it cannot be built at declaration.
     */
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        // JUnit runs @After even when a test fails, so each test's driver is stopped before the
        // next test builds its own.
        app.stop()
    }

    private fun splashWithAgreement(): SplashActivity {
        val splash = app.launch(SplashActivity::class.java)
        // The popup can come after the launch returns, so the check polls for a latest dialog
        // instead of reading it once.
        assertTrue("the agreement popup shows", app.waitUntil { app.latestDialog() != null })
        return splash
    }

    /**
     * The text is searched only in the latest dialog's decor view, so a view with the same label
     * on the screen underneath is never tapped; the !! end the test if no dialog or window exists.
     */
    private fun tapInDialog(text: String) = app.tap(app.findText(app.latestDialog()!!.window!!.decorView, text))

    @Test
    fun aNewerVersionAtTheStartIsDownloadedForTheInstaller() {
        // The served version is set before the start so that the start-up check compares against
        // it and offers the update.
        app.backend.appVersion = "99.0.0"
        // Granted on the application's shadow before MainActivity starts, so they are already held
        // when the update is downloaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = app.startToMain()
        assertTrue("the update popup shows", app.waitUntil { main.updatePopWindow.isShowing })
        // The popup must name the served version; it is found as text anywhere in the dialog.
        assertTrue(app.findText(app.latestDialog()!!.window!!.decorView, "99.0.0") != null)
        app.tap(app.dialogWith(R.id.btn_update))
        val progress = app.dialogWith(R.id.progress_bar) as NumberProgressBar
        // check rather than assert: without the progress bar the following waits could only time
        // out, so the test stops here with its own message.
        check(app.waitUntil { progress.isShown }) { "the download did not start" }
        // A partial download first, after which the bar is expected at 50; the finished one then
        // takes it to 100.
        app.download(finished = false)
        assertTrue("the popup follows the download", app.waitUntil { progress.progress == 50 })
        app.download(finished = true)
        assertTrue("the downloaded package goes to the installer", app.waitUntil {
            // The installer is recognised by the started intent's MIME type for Android packages;
            // both conditions are polled together so neither is read before the download
            // completes.
            shadowOf(main).peekNextStartedActivity()?.type == "application/vnd.android.package-archive" && progress.progress == 100
        })
        // Cancel must close the popup even after a finished download.
        app.tap(app.dialogWith(R.id.btn_cancel))
        assertTrue(app.waitUntil { !main.updatePopWindow.isShowing })
    }

    @Test
    fun acceptingTheAgreementOpensMainActivity() {
        val splash = splashWithAgreement()
        tapInDialog(splash.getString(R.string.confirm))
        assertTrue(app.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        app.follow(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningTheAgreementClosesTheSplashAndOpensNothing() {
        val splash = splashWithAgreement()
        tapInDialog(splash.getString(R.string.cancel))
        // The condition is never true, so this always waits the full 3000 ms, giving any late
        // start the time to happen before the test asserts that none did.
        app.waitUntil(3000) { false }
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun tabsSwitchAndTheAccountTabAsksForLogin() {
        val main = app.startToMain()
        @Suppress("UNCHECKED_CAST")
        val menu = (app.backend.data["menus"] as Map<String, List<Map<String, Any?>>>)["discover"]!!.first()["name"] as String
        assertTrue("the home tab shows the served menu", app.waitUntil { app.shows(main, menu) })

        val binding = main.bindingView
        // The account tab is told apart by its fragment tag, read from the string resource
        // R.string.xE.
        val accountTag = StockUtils.getStringRes(main, R.string.xE)
        val tabs = listOf(binding.tabOne, binding.tabTwo, binding.tabThree, binding.tabFour, binding.tabFive)
        // Every tab except the account tab must become selected and show a visible fragment under
        // its own tag.
        for (tab in tabs.filter { it.fragmentTag != accountTag }) {
            app.tap(tab)
            // Lets the pending fragment transaction run before the fragment's visibility is read.
            app.idle()
            assertTrue(tab.isSelect)
            assertTrue(main.supportFragmentManager.findFragmentByTag(tab.fragmentTag)!!.isVisible)
        }
        // The tab selected last is kept so the test can check that tapping the account tab leaves
        // the selection where it was.
        val shown = tabs.first { it.isSelect }
        app.tap(tabs.first { it.fragmentTag == accountTag })
        check(app.waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        // nextStartedActivity, unlike peek, takes the intent off the queue; it must name
        // LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(shown.isSelect)
        // While logged out, no fragment is ever added under the account tag.
        assertNull(main.supportFragmentManager.findFragmentByTag(accountTag))
    }
}
