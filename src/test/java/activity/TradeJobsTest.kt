package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylelix.mp.R
import fragment.AccountPositionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import views.skinView.SkinOtpView

/**
 * Trading on the securities counter account against the stand-in: the counter login, a limit buy order placed from
 * the order screen with the trade password, today's orders listing it, and cancelling it; and an order above the
 * buying power refused once the stand-in has answered its fee.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TradeJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    /** Signs in, logs in to the counter account as its login screen asks (type 0), opens the order screen for 00700. */
    private fun orderScreen(): FirmBargainActivity {
        val main = app.signedIn()
        val counter = app.launch(LoginCounterActivity::class.java, Intent(main, LoginCounterActivity::class.java)
            .putExtras(Bundle().apply { putBoolean("isPassword", true); putInt("type", 0) }))
        check(app.waitUntil { counter.bindingView.accountView.getMobile().isNotEmpty() })
        counter.bindingView.passwordView.setText("111111")
        counter.bindingView.root.findViewById<View>(R.id.fa).performClick()
        check(app.waitUntil { counter.isFinishing })
        // the extras the stock detail's trade button passes
        val order = app.launch(FirmBargainActivity::class.java, Intent(main, FirmBargainActivity::class.java)
            .putExtras(Bundle().apply { putString("market", "HKEX"); putString("symbol", "00700"); putString("securityType", "1") }))
        check(app.waitUntil { order.binding.U3.text.isNotEmpty() }) { "the buying power did not show" }
        return order
    }

    @Test
    fun aLimitBuyIsPlacedListedInTodaysOrdersAndCancelled() {
        val order = orderScreen()
        assertEquals("1,000,000.00", order.binding.U3.text.toString())
        assertTrue(order.binding.tvLatestPrice.text.isNotEmpty())
        order.binding.editPrice.setText("300")
        order.binding.R3.setText("100")
        order.binding.btnSubmit.performClick()
        // the trade password, then the confirmation
        assertTrue(app.waitUntil { app.latestDialog()?.window?.decorView?.let { find(it, SkinOtpView::class.java) } != null })
        find(app.latestDialog()!!.window!!.decorView, SkinOtpView::class.java)!!.setText("135790")
        assertTrue(app.waitUntil { app.latestDialog()?.window?.decorView?.findViewById<View>(R.id.Ab) != null })
        app.latestDialog()!!.window!!.decorView.findViewById<View>(R.id.Ab).performClick()
        val account = app.backend.trading.accounts.first { it.kind == "counter" }
        assertTrue("the stand-in records the order", app.waitUntil { account.orders.isNotEmpty() })
        val placed = account.orders.first()
        assertEquals(0, placed.status)
        assertEquals(100.0, placed.qty, 0.0)

        val positions = app.launch(AccountCounterActivity::class.java, Intent(order, AccountCounterActivity::class.java).putExtra("currency", "HKD"))
        val page = app.run {
            check(waitUntil { positions.supportFragmentManager.fragments.any { it is AccountPositionFragment && it.isResumed } })
            positions.supportFragmentManager.fragments.filterIsInstance<AccountPositionFragment>().first { it.isResumed }
        }
        ((page.bindView.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        val list: RecyclerView = page.bindView.secondList
        assertTrue("today's orders list the order", app.waitUntil { list.childCount == 1 && texts(list).contains("Pending") })
        list.getChildAt(0).performClick()
        assertTrue(app.waitUntil { app.latestDialog()?.window?.decorView?.findViewById<View>(R.id.u7) != null })
        app.latestDialog()!!.window!!.decorView.findViewById<View>(R.id.u7).performClick()
        assertTrue(app.waitUntil { app.latestDialog()?.window?.decorView?.findViewById<View>(R.id.M2) != null })
        app.latestDialog()!!.window!!.decorView.findViewById<View>(R.id.M2).performClick()
        assertTrue("the order is cancelled", app.waitUntil { placed.status == 4 })
        assertTrue("the list shows it cancelled", app.waitUntil { !texts(list).contains("Pending") })
    }

    @Test
    fun anOrderAboveTheBuyingPowerIsRefused() {
        val order = orderScreen()
        order.binding.editPrice.setText("300")
        order.binding.R3.setText("10000")
        order.binding.btnSubmit.performClick()
        assertTrue(app.waitUntil { app.latestDialog()?.window?.decorView?.let { find(it, SkinOtpView::class.java) } != null })
        find(app.latestDialog()!!.window!!.decorView, SkinOtpView::class.java)!!.setText("135790")
        assertTrue("the buying-power message shows", app.waitUntil {
            ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty().contains(order.getString(R.string.ae))
        })
        assertNull("no confirmation opens", app.latestDialog()?.window?.decorView?.findViewById<View>(R.id.Ab))
        assertTrue(app.backend.trading.accounts.first { it.kind == "counter" }.orders.isEmpty())
    }
}
