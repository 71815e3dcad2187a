package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sylelix.mp.R
import fragment.DataFragment
import fragment.IpoListFragment3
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
 * A price warning set for a stock, listed on the mine tab's warnings page and deleted there; an IPO subscribed from
 * the home menu's IPO list after the trading-account login, and listed in the subscription records.
 */
@RunWith(RobolectricTestRunner::class)
class WarnAndIpoJobsTest {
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
    fun aWarningIsSetListedAndDeleted() {
        val main = app.signedIn()
        // The bundle the watchlist's edit screen gives a row's warning bell (OptionalEditActivity, R.id.mc).
        val extras = Bundle().apply {
            putString("symbol", "00700"); putString("market", "HKEX"); putString("securityType", "1")
            putInt("greyFlag", 3); putInt("position", 0)
        }
        val add = app.launch(AddWarnActivity::class.java, Intent(main, AddWarnActivity::class.java).putExtras(extras))
        assertTrue("the stock's price shows", app.waitUntil { add.bindingView.price.text.isNotBlank() })
        val price = add.bindingView.price.text.toString().toDouble()
        add.bindingView.editUp.setText("%.2f".format(price * 2))
        add.bindingView.editDown.setText("%.2f".format(price / 2))
        add.bindingView.submitButton.performClick()
        assertTrue("the screen closes once the warning is stored", app.waitUntil { add.isFinishing })
        val warns = app.backend.accounts.users.first().warns
        assertEquals(listOf("00700"), warns.map { it["symbol"] })

        app.tab(main, "mine").performClick()
        app.idle(300)
        main.window.decorView.findViewById<View>(R.id.wo).performClick()
        val list = app.follow(main, MineWarningActivity::class.java)
        fun hkPage() = list.supportFragmentManager.fragments.filterIsInstance<DataFragment>().firstOrNull { it.arguments?.getString("marketType") == "HK" }
        check(app.waitUntil { hkPage()?.view != null }) { "the HK page did not open" }
        val page = hkPage()!!
        val rows = page.bindView.itemList
        assertTrue("the warnings page lists it", app.waitUntil { app.findText(rows, "00700") != null })

        rows.getChildAt(0).performClick()
        app.idle(300)
        rows.getChildAt(0).findViewById<View>(R.id.U3).performClick()
        app.idle(300)
        app.latestDialog()!!.findViewById<View>(R.id.M2).performClick()
        assertTrue("deleting removes it from the list", app.waitUntil { app.findText(rows, "00700") == null })
        assertTrue(warns.isEmpty())
    }

    @Test
    fun anIpoIsSubscribedAndItsRecordListed() {
        val main = app.signedIn()
        app.tab(main, main.getString(R.string.EE)).performClick()
        check(app.waitUntil { app.findText(main.window.decorView, "IPO") != null })
        while (shadowOf(main).nextStartedActivity != null) Unit
        app.tapRow(main.window.decorView, "IPO")
        val ipo = app.follow(main, IPOActivity::class.java)
        fun listPage() = ipo.supportFragmentManager.fragments.filterIsInstance<IpoListFragment3>().firstOrNull()
        check(app.waitUntil { listPage()?.view != null }) { "the IPO list did not open" }
        val rows = listPage()!!.bindView.recyclerView
        assertTrue("the IPO list shows the stand-in's open IPO", app.waitUntil { app.findText(rows, "Victoria Robotics") != null })

        // Subscribing asks for the trading account first.
        rows.getChildAt(0).findViewById<View>(R.id.Qh).performClick()
        check(app.waitUntil { shadowOf(ipo).peekNextStartedActivity() != null })
        val counter = app.follow(ipo, LoginCounterActivity::class.java)
        app.idle(500)
        counter.bindingView.accountView.setMobile("C100101")
        counter.bindingView.passwordView.setText("111111")
        counter.window.decorView.findViewById<View>(R.id.fa).performClick()
        assertTrue("the trading account logs in", app.waitUntil { counter.isFinishing })

        rows.getChildAt(0).findViewById<View>(R.id.Qh).performClick()
        check(app.waitUntil { shadowOf(ipo).peekNextStartedActivity() != null })
        val subscribe = app.follow(ipo, IPOSubscribeActivity::class.java)
        app.waitUntil(3000) { subscribe.gearList.isNotEmpty() }
        subscribe.bindingView.K3.performClick()
        app.idle(300)
        app.latestDialog()!!.findViewById<RecyclerView>(R.id.Hf).getChildAt(0).performClick()
        app.idle(300)
        subscribe.bindingView.R3.performClick()
        check(app.waitUntil { app.latestDialog()?.findViewById<View>(R.id.btnConfirm) != null })
        app.latestDialog()!!.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue("the order is sent", app.waitUntil { shadowOf(subscribe).peekNextStartedActivity() != null })
        assertEquals(listOf("02999"), app.backend.trading.ipoOrders.map { it["symbol"] })

        val records = app.follow(subscribe, IPORecordListActivity::class.java)
        assertTrue("the subscription records list it", app.waitUntil { app.findText(records.window.decorView, "Victoria Robotics") != null })
    }
}
