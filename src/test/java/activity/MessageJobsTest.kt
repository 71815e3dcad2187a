/*
 * Drives the message centre end to end through AppDriver against the backend's first account.
 * messages() adds unread messages to that user. messageCentre() signs in, waits for the polled
 * unread count, and opens MineMessageActivity from the mine tab. One test reads alerts and then
 * marks all read. The other turns a push switch off and reopens its settings. Assertions read the
 * server side (user.messages, user.pushConfig) as well as the views.
 */
package activity

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.AppDefaults
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * The message centre from the mine tab: an alert message read on the alerts page, the rest marked read; a push
 * switch turned off from the notifications page's push settings.
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so no driver state carries from one test to
     * the next.
     */
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    /**
     * A getter, not a stored value: each access reads the backend's first user again, so changes
     * the app makes to it are seen.
     */
    private val user get() = app.backend.accounts.users.first()

    /** The server holds an alert and a notice for the seed user. */
    private fun messages() {
        // Each message gets a new backend id, isRead 0 and pushTime in seconds, so calling this
        // twice adds four messages rather than replacing two.
        listOf("stock_news" to "Harbour Tech 00700: price rose to 400", "notice" to "Trading hours change on Friday").forEach { (type, content) ->
            user.messages += mutableMapOf("id" to app.backend.newId(), "type" to type, "title" to type, "content" to content,
                "pushTime" to System.currentTimeMillis() / 1000, "isRead" to 0)
        }
    }

    private fun messageCentre(): MineMessageActivity {
        val main = app.signedIn()
        // The unread count polled after the sign-in shows on the Messages row once the mine tab opens.
        val unread = user.messages.count { it["isRead"] == 0 }
        // Waiting here keeps the badge check below from racing the poll; with nothing seeded,
        // unread is 0 and that badge check is skipped.
        check(app.waitUntil { AppDefaults.unreadCount == unread }) { "the unread count was not polled" }
        app.tap(app.tab(main, "mine"))
        app.idle(300)
        if (unread > 0) assertTrue(app.waitUntil { app.findText(main.window.decorView.findViewById(R.id.mine_messages), "$unread") != null })
        app.tap(main.window.decorView.findViewById<View>(R.id.mine_messages))
        val centre = app.follow(main, MineMessageActivity::class.java)
        check(app.waitUntil { app.shows(centre, "Notifications") }) { "the message types did not show" }
        return centre
    }

    @Test
    fun anAlertMessageIsReadAndTheRestMarkedRead() {
        messages()
        val centre = messageCentre()
        app.tapRow(centre.bindingView.recyclerView, "Price alerts")
        val alerts = app.follow(centre, StockRemindActivity::class.java)
        assertTrue("the alert shows", app.waitUntil { app.shows(alerts, "Harbour Tech 00700: price rose to 400") })
        // Opening the alerts page leaves at least one message unread, which is what gives the
        // later mark-all-read check something to change.
        assertFalse("the notice is still unread", user.messages.all { it["isRead"] == 1 })

        // The alerts page is closed and the driver idled so that the next tap reaches the centre's
        // bar.
        alerts.finish()
        app.idle()
        app.tap(centre.bindingView.bar.rightIcon)
        assertTrue("mark all read reaches the server", app.waitUntil { user.messages.all { it["isRead"] == 1 } })
    }

    @Test
    fun aPushSwitchIsTurnedOff() {
        val centre = messageCentre()
        app.tapRow(centre.bindingView.recyclerView, "Notifications")
        val notices = app.follow(centre, MessageRemindActivity::class.java)
        app.tap(notices.bindingView.toolbar.rightTitle)
        val push = app.follow(notices, PushSettingActivity::class.java)
        val rows = push.bindingView.recyclerView
        assertTrue("the switches list the message types", app.waitUntil { app.findText(rows, "Price alerts") != null })
        // A local function, so each call finds the label again after the list may have rebound its
        // rows; the SwitchCompat is looked up by R.id.Sh in the label's parent.
        fun switch() = app.findText(rows, "Price alerts")!!.let { (it.parent as View).findViewById<SwitchCompat>(R.id.Sh) }
        assertTrue(switch().isChecked)

        app.tapRow(rows, "Price alerts")
        assertTrue("the choice is sent", app.waitUntil { user.pushConfig["stock_news"] == 0 })
        assertTrue("the switch shows it off", app.waitUntil { !switch().isChecked })
        // The notice type must stay on: a missing entry reads as 1 through the elvis, and a stored
        // 0 would fail.
        assertEquals(1, user.pushConfig["notice"] ?: 1)

        // Opened again, the settings keep the choice.
        push.finish()
        app.idle()
        app.tap(notices.bindingView.toolbar.rightTitle)
        val again = app.follow(notices, PushSettingActivity::class.java).bindingView.recyclerView
        assertTrue("the choice is kept", app.waitUntil {
            app.findText(again, "Price alerts")?.let { (it.parent as View).findViewById<SwitchCompat>(R.id.Sh).isChecked } == false
        })
    }
}
