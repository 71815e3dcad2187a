/*
 * Runs trading on the counter account from the main screen under Robolectric, through an AppDriver
 * whose backend holds the market, the accounts, their orders and sessions. The private helpers
 * build on one another: counterLogin signs in and reaches the counter login through a stock page,
 * orderScreen logs in there and returns once the order screen has its buying power and quote,
 * place submits an order through the trade-password and confirmation dialogs, and positionsPage
 * picks up the positions screen that follows. main is set only in counterLogin, so every helper
 * that reads it runs after that. Tests assert both on views and on what the backend recorded.
 */
package activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import utils.StockUtils
import views.skinView.SkinOtpView

/**
 * Real trading on the securities counter account, from the start: a stock's page opens the order screen (the counter
 * login first), an order placed there leads to the account's positions page, where positions, splits and today's
 * orders show and an order is amended and cancelled; the harmless mistakes the order screen checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TradeJobsTest {
    private lateinit var app: AppDriver
    /**
     * Assigned in counterLogin; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    /**
     * Depth first, in child order; a view that is not VISIBLE hides its whole subtree, and leaves
     * that are not TextViews (EditTexts and buttons count as TextViews) add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view itself when it matches, else the first match in child order, depth first;
     * the sequence stops searching at the first hit.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    private fun dialogView(id: Int): View? = app.dialogWith(id)

    /** Whether [value] stands on [name]'s line, to the right of it. */
    private fun beside(name: View, value: View): Boolean {
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        // Right of means value's left edge at or past name's right edge; same line means value's
        // top above name's bottom. With name at (10, 100), 80 wide and 40 high, a value at (95,
        // 120) passes, at (85, 120) or (95, 140) it fails.
        return at(value)[0] >= at(name)[0] + name.width && at(value)[1] < at(name)[1] + name.height
    }

    /** The screen of [type] that [from] started last, skipping earlier ones it also started. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        check(app.waitUntil {
            // Started intents for other screens are taken off the front of the queue, so the wait
            // ends once an intent for type is at the front; a queue emptied this way keeps the
            // wait going.
            while (shadowOf(from).peekNextStartedActivity()?.let { it.component?.className != type.name } == true) shadowOf(from).nextStartedActivity
            shadowOf(from).peekNextStartedActivity() != null
        }) { "${from.javaClass.simpleName} did not open ${type.simpleName}" }
        // follow then takes that intent and gives back the screen of type.
        return app.follow(from, type)
    }

    /** From the main screen, a stock found by its code and its page opened. */
    private fun stockPage(): StockDetailsActivity {
        // The view R.id.ug on the main screen is expected to start SearchActivity.
        app.tap(main.window.decorView.findViewById<View>(R.id.ug))
        val search = opened(main, SearchActivity::class.java)
        search.bindingView.searchInput.setText("00700")
        // The row's name is read from the backend so the tap hits the row served for 00700.
        val name = app.backend.market.instruments.first { it.symbol == "00700" }.name
        // The results arrive after the text is set, so the row is waited for before tapRow.
        check(app.waitUntil { app.findText(search.bindingView.searchRv, name) != null })
        app.tapRow(search.bindingView.searchRv, name)
        return app.follow(search, StockDetailsActivity::class.java)
    }

    /** The stock page's Trade button opens the order screen. */
    private fun trade(): FirmBargainActivity {
        val details = stockPage()
        // Trade is found by its text anywhere in the stock page's window.
        check(app.waitUntil { app.findText(details.window.decorView, "Trade") != null }) { "the stock page shows no Trade button" }
        app.tap(app.findText(details.window.decorView, "Trade"))
        return opened(details, FirmBargainActivity::class.java)
    }

    /** Signed in, the first trade asks for the trading-account login. */
    private fun counterLogin(): LoginCounterActivity {
        main = app.signedIn()
        // Signed in but not yet logged in to the counter, the first Trade is expected to open the
        // counter login; opened skips anything else the stock page started.
        val counter = opened(trade(), LoginCounterActivity::class.java)
        // Logging in before the account field is filled would submit without an account, so the
        // helper waits for it.
        check(app.waitUntil { counter.bindingView.accountView.getMobile().isNotEmpty() }) { "the account list did not fill the account" }
        return counter
    }

    /** Logged in to the counter account (which returns to the main screen), the order screen shows the buying power. */
    private fun orderScreen(): FirmBargainActivity {
        val counter = counterLogin()
        // The counter account's stored password, the one the password-change test expects to stay
        // unchanged; the wrong-password test uses another value with the same steps.
        counter.bindingView.passwordView.setText("111111")
        app.tap(counter.bindingView.root.findViewById<View>(R.id.fa))
        check(app.waitUntil { shadowOf(counter).peekNextStartedActivity() != null }) { "the counter login did not move on" }
        // After the login the app moves on and the helper returns to main, so the second trade
        // below starts again from the main screen.
        app.backToMain(counter, main)
        val order = trade()
        // Submit takes both of the screen's loads: the buying power and the quote
        check(app.waitUntil { order.binding.U3.text.isNotEmpty() && order.binding.btnSubmit.isEnabled }) { "the buying power or the quote did not load" }
        return order
    }

    /** Enters [price] and [qty], gives the trade password and confirms; the app goes back to the account tab. */
    private fun place(order: FirmBargainActivity, price: String, qty: String) {
        // R3 takes the quantity.
        order.binding.editPrice.setText(price)
        order.binding.R3.setText(qty)
        app.tap(order.binding.btnSubmit)
        // Submit first asks for the trade password in a dialog holding a SkinOtpView, found by its
        // type.
        check(app.waitUntil { app.latestDialog()?.window?.decorView?.let { find(it, SkinOtpView::class.java) } != null })
        // Nothing else is tapped after filling the code; the next wait expects the confirmation
        // dialog with R.id.Ab to follow from it.
        find(app.latestDialog()!!.window!!.decorView, SkinOtpView::class.java)!!.setText("135790")
        check(app.waitUntil { dialogView(R.id.Ab) != null }) { "no order confirmation" }
        app.tap(dialogView(R.id.Ab))
        // A placed order is recognised by the order screen starting another screen.
        check(app.waitUntil { shadowOf(order).peekNextStartedActivity() != null }) { "the order screen did not move on" }
        // Back on main, which starts the positions screen that positionsPage picks up.
        app.backToMain(order, main)
    }

    /** After a trade the account tab opens the positions page of the trade's currency. */
    private fun positionsPage(): Pair<AccountCounterActivity, AccountPositionFragment> {
        val positions = opened(main, AccountCounterActivity::class.java)
        // The screen can hold several AccountPositionFragments; the first resumed one, the one on
        // screen, is returned, not merely the first added.
        check(app.waitUntil { positions.supportFragmentManager.fragments.any { it is AccountPositionFragment && it.isResumed } })
        return positions to positions.supportFragmentManager.fragments.filterIsInstance<AccountPositionFragment>().first { it.isResumed }
    }

    @Test
    fun aBuyFromAStockPageShowsInThePositionsWithItsSplitsAndDividends() {
        val order = orderScreen()
        // The counter account's buying power as served, grouped and with two decimals.
        assertEquals("1,000,000.00", order.binding.U3.text.toString())
        // Under the price, the market's status as the stand-in names it, as on the stock page
        val hk = app.backend.market.instruments.first { it.symbol == "00700" }.marketType
        // The expected text is the backend's statusStr for the instrument's market type.
        assertTrue("the market's status", app.waitUntil { app.findText(order.binding.tvMarketStatus, app.backend.market.marketStatus(hk)["statusStr"] as String) != null })
        // The form closes with the order book, its best bid first
        val bid = String.format(java.util.Locale.ENGLISH, "%.3f", app.backend.market.price(app.backend.market.instruments.first { it.symbol == "00700" }) - 0.01)
        assertTrue("the order book's best bid", app.waitUntil { app.findText(order.window.decorView, bid) != null })
        // the Buy and Sell switches turn the order's direction
        app.tap(order.binding.tvSell)
        // The submit label follows the side: R.string.Nf after Sell, R.string.Of after Buy.
        assertEquals(order.getString(R.string.Nf), order.binding.btnSubmit.text.toString())
        app.tap(order.binding.tvBuy)
        assertEquals(order.getString(R.string.Of), order.binding.btnSubmit.text.toString())
        // A buy's maximum is the buying power less the stand-in's fee for it, in whole lots, at the price shown
        val lot = app.backend.market.instruments.first { it.symbol == "00700" }.lotSize
        @Suppress("UNCHECKED_CAST") val fees = app.backend.data["fees"] as Map<String, Double>
        // fee = max(minCommission, 1,000,000 × commissionRate) + charge; with a rate of 0.0003 and
        // a charge of 1.0, a commission of 300 above the minimum gives 301.
        val fee = maxOf(fees["minCommission"]!!, 1000000.0 * fees["commissionRate"]!!) + fees["charge"]!!
        assertTrue("the buy's maximum", app.waitUntil {
            val price = order.binding.editPrice.text.toString().toDoubleOrNull() ?: 0.0
            // maximum = floor((1,000,000 − fee) / price / lot) × lot; with a fee of 301, a price
            // of 500 and lots of 100, 999,699 / 500 / 100 = 19.99 gives 19 lots, 1,900 shares. The
            // price is read from the field on each poll, since the screen fills it later.
            price > 0 && order.binding.maxQtyText.text.toString() == StockUtils.formatInteger(Math.floor((1000000.0 - fee) / price / lot) * lot)
        })
        place(order, "500", "100")
        // Passes on either a toast or an order recorded on the counter account.
        assertTrue("the order is placed", ShadowToast.getLatestToast() != null || app.backend.trading.accounts.first { it.kind == "counter" }.orders.isNotEmpty())
        val (positions, page) = positionsPage()
        val name = app.backend.market.instruments.first { it.symbol == "00700" }.name
        // The first tab's title carries the count of positions.
        assertTrue("the positions tab counts the stock", app.waitUntil { page.bindView.tabLayout.getTitleView(0).text.toString() == "Positions(1)" })
        assertTrue("the stock is listed", app.waitUntil { app.findText(page.bindView.firstList, name) != null })
        assertTrue("with its quantity beside its name", beside(app.findText(page.bindView.firstList, name)!!, app.findText(page.bindView.firstList, "100")!!))
        // The percent sign is trimmed so the rate parses; it must lie strictly between -100 and
        // 100.
        val rate = page.bindView.changeText.text.toString().trimEnd('%').toDouble()
        assertTrue("the profit rate is a percentage ($rate)", rate > -100 && rate < 100)

        // The position's cost at the stock's precision, its profit rate a percentage of that cost
        app.tap(page.bindView.firstList.getChildAt(0))
        check(app.waitUntil { dialogView(R.id.text_four)?.isShown == true })
        val precision = app.backend.market.instruments.first { it.symbol == "00700" }.precision
        // The cost of 500 printed at the instrument's precision: precision 3 gives "500.000".
        assertEquals(String.format("%.${precision}f", 500.0), (dialogView(R.id.value_two) as TextView).text.toString())
        assertTrue("the cost has its caption", app.findText(dialogView(R.id.value_two)!!.rootView, positions.getString(R.string.detail_cost_price)) != null)
        // Grouping commas are removed before the current price is parsed.
        val shownPrice = (dialogView(R.id.value_nine) as TextView).text.toString().replace(",", "").toDouble()
        val shownRate = (dialogView(R.id.value_ten) as TextView).text.toString().trimEnd('%').toDouble()
        // rate = (price − 500) / 500 × 100, so a price of 505 gives 1.00; the 0.011 tolerance
        // covers a rate shown rounded to two decimals.
        assertEquals("the position's profit rate", (shownPrice - 500) / 500 * 100, shownRate, 0.011)

        // The position's menu opens its splits and dividends
        app.tap(dialogView(R.id.text_four))
        // R.id.text_four in the row's menu is expected to open FhpxActivity.
        val splits = app.follow(positions, FhpxActivity::class.java)
        assertTrue("the dividend and the split show", app.waitUntil {
            // containsAll ignores order: the dividend label R.string.HD and the split label
            // R.string.O1 only need to appear.
            texts(splits.bindingView.recyclerView).containsAll(listOf(splits.getString(R.string.HD), splits.getString(R.string.O1)))
        })

        // Its Sell opens the order screen bounded by the 100 shares held
        splits.finish()
        // tapUntil taps again until the menu entry shows, fetching the row anew on each try.
        check(app.tapUntil({ page.bindView.firstList.getChildAt(0) }) { dialogView(R.id.text_one)?.isShown == true })
        app.tap(dialogView(R.id.text_one))
        val sell = opened(positions, FirmBargainActivity::class.java)
        // The sell's maximum is the 100 shares held.
        assertTrue("the sell's maximum", app.waitUntil { app.findText(sell.binding.maxQtyText, "100") != null })
        sell.finish()
        // and its Buy more and Close out entries open the order screen
        for (entry in listOf(R.id.text_six, R.id.text_three)) {
            check(app.tapUntil({ page.bindView.firstList.getChildAt(0) }) { dialogView(entry)?.isShown == true })
            app.tap(dialogView(entry))
            assertTrue(app.waitUntil { shadowOf(positions).peekNextStartedActivity() != null })
            // nextStartedActivity takes each intent off the queue, so the next entry's check sees
            // only its own start.
            assertEquals(FirmBargainActivity::class.java.name, shadowOf(positions).nextStartedActivity.component?.className)
        }
        // and its Quote icon opens the stock's page
        check(app.tapUntil({ page.bindView.firstList.getChildAt(0) }) { dialogView(R.id.iconTwo)?.isShown == true })
        app.tap(dialogView(R.id.iconTwo))
        // The stock page is finished at once; idle lets it close before the checkbox is tapped.
        opened(positions, StockDetailsActivity::class.java).finish()
        app.idle()
        // Show amounts, unticked, masks the totals
        app.tap(page.bindView.selectAllBox)
        // Unticked, the totals are masked as four asterisks.
        assertEquals("****", page.bindView.turnoverText.text.toString())
    }

    @Test
    fun aPendingOrderIsAmendedThenCancelledFromTodaysOrders() {
        place(orderScreen(), "300", "100")
        val placed = app.backend.trading.accounts.first { it.kind == "counter" }.orders.single()
        // A limit buy at 300 is expected to stay open, recorded with status 0.
        assertEquals(0, placed.status)
        val (positions, page) = positionsPage()
        // The second tab in the tab layout's first child is today's orders.
        app.tap((page.bindView.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1))
        val list: RecyclerView = page.bindView.secondList
        // Exactly one row, showing Pending.
        assertTrue("today's orders list the order", app.waitUntil { list.childCount == 1 && texts(list).contains("Pending") })
        val name = app.backend.market.instruments.first { it.symbol == "00700" }.name
        assertTrue("its status beside its name", beside(app.findText(list, name)!!, app.findText(list, "Pending")!!))

        // Modify it on the order screen
        check(app.tapUntil({ list.getChildAt(0) }) { dialogView(R.id.K1) != null })
        app.tap(dialogView(R.id.K1))
        val amend = app.follow(positions, FirmBargainActivity::class.java)
        // The order's price is carried into the form exactly, with no tolerance.
        assertEquals(300.0, amend.binding.editPrice.text.toString().toDouble(), 0.0)
        // The order is checked against the buying power, which the screen loads with the quote that enables Submit.
        check(app.waitUntil { amend.binding.U3.text.isNotEmpty() && amend.binding.btnSubmit.isEnabled }) { "the buying power or the quote did not load" }
        assertEquals("the order's quantity", "100", amend.binding.R3.text.toString())
        // Only the price changes; the quantity stays at the order's 100.
        amend.binding.editPrice.setText("310")
        app.tap(amend.binding.btnSubmit)
        check(app.waitUntil { dialogView(R.id.Ab) != null }) { "no confirmation" }
        app.tap(dialogView(R.id.Ab))
        // An amend finishes the order screen instead of starting another.
        assertTrue("the amend closes the order screen", app.waitUntil { amend.isFinishing })
        // The open order, status 0, must now carry the new price.
        val amended = app.backend.trading.accounts.first { it.kind == "counter" }.orders.first { it.status == 0 }
        assertEquals(310.0, amended.price, 0.0)

        // Cancel it; the list reloads
        assertTrue(app.waitUntil { texts(list).contains("310") || texts(list).any { it.startsWith("310") } })
        // R.id.u7 asks to cancel and R.id.M2 confirms it.
        check(app.tapUntil({ list.getChildAt(0) }) { dialogView(R.id.u7) != null })
        app.tap(dialogView(R.id.u7))
        check(app.waitUntil { dialogView(R.id.M2) != null })
        app.tap(dialogView(R.id.M2))
        // Polls the same order object, so it passes only if the backend sets status 4 on that
        // order in place.
        assertTrue("the order is cancelled", app.waitUntil { amended.status == 4 })
        assertTrue("the list shows it cancelled", app.waitUntil { !texts(list).contains("Pending") })
    }

    @Test
    fun orderAgainOpensTheOrderScreenFilledFromTheOrderAndPlacesANewOne() {
        place(orderScreen(), "300", "100")
        val (positions, page) = positionsPage()
        app.tap((page.bindView.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1))
        check(app.waitUntil { page.bindView.secondList.childCount == 1 })
        // R.id.eo in the row's menu is the order-again entry.
        check(app.tapUntil({ page.bindView.secondList.getChildAt(0) }) { dialogView(R.id.eo) != null })
        app.tap(dialogView(R.id.eo))
        val again = app.follow(positions, FirmBargainActivity::class.java)
        check(app.waitUntil { again.binding.U3.text.isNotEmpty() && again.binding.btnSubmit.isEnabled }) { "the buying power or the quote did not load" }
        assertEquals("the order's price", 300.0, again.binding.editPrice.text.toString().toDouble(), 0.0)
        assertEquals("the order's quantity", "100", again.binding.R3.text.toString())
        // The side is the buy's, shown by the R.string.Of label.
        assertEquals("the order's side", again.getString(R.string.Of), again.binding.btnSubmit.text.toString())
        app.tap(again.binding.btnSubmit)
        check(app.waitUntil { dialogView(R.id.Ab) != null }) { "no confirmation" }
        app.tap(dialogView(R.id.Ab))
        val orders = app.backend.trading.accounts.first { it.kind == "counter" }.orders
        // orders is read once, so the wait sees the second order only through the backend's same
        // list.
        assertTrue("a second order is placed", app.waitUntil { orders.size == 2 })
        // Both orders have price 300, quantity 100, direction 1 and status 0.
        assertTrue("both are the same pending order", orders.all { it.price == 300.0 && it.qty == 100.0 && it.direction == 1 && it.status == 0 })
    }

    @Test
    fun anOrderAboveTheBuyingPowerOrWithoutAQuantityIsRefused() {
        val order = orderScreen()
        order.binding.editPrice.setText("300")
        // 10,000 at 300 is 3,000,000, above the 1,000,000 buying power.
        order.binding.R3.setText("10000")
        app.tap(order.binding.btnSubmit)
        assertTrue(app.waitUntil { app.latestDialog()?.window?.decorView?.let { find(it, SkinOtpView::class.java) } != null })
        find(app.latestDialog()!!.window!!.decorView, SkinOtpView::class.java)!!.setText("135790")
        assertTrue("the buying-power message shows", app.waitUntil {
            // The refusal is the R.string.ae text inside the toast's view.
            ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty().contains(order.getString(R.string.ae))
        })
        assertNull("no confirmation opens", dialogView(R.id.Ab))

        // With the quantity empty, submit is expected to refuse before any trade-password dialog.
        order.binding.R3.setText("")
        app.tap(order.binding.btnSubmit)
        assertTrue("the stand-in's quantity message shows", app.waitUntil {
            ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty().contains("please enter the quantity")
        })
        assertNull(dialogView(R.id.Ab))
        // Neither attempt may record an order on the counter account.
        assertTrue(app.backend.trading.accounts.first { it.kind == "counter" }.orders.isEmpty())
    }

    @Test
    fun aWrongAccountPasswordKeepsTheCounterLoginOpen() {
        val counter = counterLogin()
        counter.bindingView.passwordView.setText("999999")
        app.tap(counter.bindingView.root.findViewById<View>(R.id.fa))
        assertTrue("the stand-in's message shows", app.waitUntil {
            ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty().contains("the account password is wrong")
        })
        // A refused login keeps the counter login screen open.
        assertTrue(!counter.isFinishing)
    }

    @Test
    fun aWrongOldPasswordIsRefusedWhenChangingTheAccountPassword() {
        val counter = counterLogin()
        // R.id.O1 on the counter login opens the password change.
        app.tap(counter.bindingView.root.findViewById<View>(R.id.O1))
        val change = app.follow(counter, SetCounterPasswordActivity::class.java)
        change.bindingView.newPasswordView.setText("000000")
        change.bindingView.passwordView.setText("Abc123")
        change.bindingView.confirmPasswordView.setText("Abc123")
        app.tap(change.window.decorView.findViewById<View>(R.id.layNext))
        assertTrue("the stand-in's message shows", app.waitUntil {
            ShadowToast.getLatestToast()?.view?.let { texts(it) }.orEmpty().contains("the old password is wrong")
        })
        // The refused change leaves the stored password as it was.
        assertEquals("111111", app.backend.trading.accounts.first { it.kind == "counter" }.password)
    }

    @Test
    fun aForgottenAccountPasswordIsResetByEmailOrBySmsCode() {
        val counter = counterLogin()
        app.tap(counter.bindingView.root.findViewById<View>(R.id.O1))
        val change = app.follow(counter, SetCounterPasswordActivity::class.java)
        app.tap(change.window.decorView.findViewById<View>(R.id.forgetPassword))
        val forget = app.follow(change, ForgetCounterPasswordActivity::class.java)
        val account = app.backend.trading.accounts.first { it.kind == "counter" }
        // The account field is filled with the counter account's id.
        assertEquals(account.id, forget.bindingView.accountView.getMobile())

        // by e-mail: the link goes to the e-mail on file; an address pasted with blanks loses them
        val emailField = forget.bindingView.emailView.findViewById<EditText>(R.id.et_email)
        emailField.setText("tester@example.invalid  ")
        // The field strips the trailing blanks as the text is set.
        assertEquals("tester@example.invalid", emailField.text.toString())
        forget.bindingView.emailView.email = "tester@example.invalid"
        // titleText acts as the submit here; the reset mail is recorded by account id.
        app.tap(forget.bindingView.titleText)
        assertTrue("the stand-in sends the link", app.waitUntil { app.backend.trading.resetMails.any { it["account"] == account.id } })

        // by SMS code: the switch link shows its fields
        assertTrue(!forget.bindingView.passwordView.isShown)
        // noticeText switches to the SMS form, showing the password fields and hiding the e-mail
        // one.
        app.tap(forget.bindingView.noticeText)
        assertTrue(forget.bindingView.passwordView.isShown && !forget.bindingView.emailView.isShown)
        app.tap(forget.bindingView.hintText)
        // A code for this purpose is recognised by the key's "|resetAccountPassword" suffix.
        assertTrue("the code is sent", app.waitUntil { app.backend.accounts.sms.keys.any { it.endsWith("|resetAccountPassword") } })
        forget.bindingView.passwordView.setText("Abc123")
        forget.bindingView.confirmPasswordView.setText("Abc123")
        // The code the backend issued.
        forget.bindingView.inputEdit.setText(app.backend.smsCode)
        app.tap(forget.bindingView.titleText)
        assertTrue("the new password is set", app.waitUntil { account.password == "Abc123" })
    }

    @Test
    fun theFeeCalculatorFromThePositionsMenuEstimatesAnOrder() {
        place(orderScreen(), "500", "100")
        val (positions, page) = positionsPage()
        val menu = page.bindView.pagerView
        check(app.waitUntil { app.findText(menu, "Fees") != null })
        app.tapRow(menu, "Fees")
        val fees = app.follow(positions, CommissionActivity::class.java)
        app.tap(fees.bindingView.thirdEditText)
        val search = app.follow(fees, SearchActivity::class.java)
        search.bindingView.searchInput.setText("00700")
        val name = app.backend.market.instruments.first { it.symbol == "00700" }.name
        check(app.waitUntil { app.findText(search.bindingView.searchRv, name) != null })
        app.tapRow(search.bindingView.searchRv, name)
        assertTrue(search.isFinishing)
        // The chosen stock fills the form as its name followed by the code in brackets.
        assertTrue("the stock fills the form", app.waitUntil { fees.bindingView.thirdEditText.text.toString() == "$name(00700)" })
        // secondEditText takes the price and firstEditText the quantity: 400 × 1,000 is the
        // 400,000 the fee is figured on.
        fees.bindingView.secondEditText.setText("400")
        fees.bindingView.firstEditText.setText("1000")
        // the stand-in's fee: commission 0.03% of 400,000 (120) plus the 1.00 charge
        assertTrue("the fee shows", app.waitUntil { fees.bindingView.boldTextView.text.toString() == "121.0" })
    }

    @Test
    fun eachPositionsMenuEntryOpensWhatItSays() {
        place(orderScreen(), "500", "100")
        val (positions, page) = positionsPage()
        val menu = page.bindView.pagerView
        check(app.waitUntil { app.findText(menu, "Trade records") != null })
        // Help and Stock transfer both open WebViewActivity.
        val expected = mapOf("Trade" to SearchActivity::class.java, "Trade records" to TradeRecordActivity::class.java,
            "Fees" to CommissionActivity::class.java, "Help" to WebViewActivity::class.java,
            "Stock transfer" to WebViewActivity::class.java, "Odd lots" to PartialBargainActivity::class.java,
            "Trading password" to TradePasswordEditActivity::class.java)
        for ((label, type) in expected) {
            app.tapRow(menu, label)
            assertTrue("$label opens ${type.simpleName}", app.waitUntil { shadowOf(positions).peekNextStartedActivity() != null })
            // Each intent is taken off the queue so the next label's check sees only its own
            // start.
            assertEquals(label, type.name, shadowOf(positions).nextStartedActivity.component?.className)
        }

        // The trade records' status filter opens its grid over the list; the filled order is listed under Filled, one row under its heads
        app.tapRow(menu, "Trade records")
        val records = opened(positions, TradeRecordActivity::class.java)
        // The status filter is tapped by its R.string.trade_record_status text on the records
        // screen.
        app.tap(records, records.getString(R.string.trade_record_status))
        assertTrue("the status grid shows", app.waitUntil { app.shows(records, "Filled") })
        app.tapRow(records.bindingView.detailList, "Filled")
        val name = app.backend.market.instruments.first { it.symbol == "00700" }.name
        val list = records.bindingView.listView
        assertTrue("the records list the order, its quantity beside its name", app.waitUntil {
            app.findText(list, name)?.let { n -> app.findText(list, "100")?.let { beside(n, it) } } == true })

        // Log out, on the menu's second page, asks twice; the account's session ends and its login opens
        records.finish()
        // The second page is set without a scroll animation, so its entries are present at once.
        menu.setCurrentItem(1, false)
        assertTrue(app.waitUntil { app.findText(menu, "Log out") != null })
        app.tapRow(menu, "Log out")
        // The first confirmation is R.id.M2; the second dialog is known by its R.string.co text
        // and confirmed through R.string.Rq.
        check(app.waitUntil { dialogView(R.id.M2) != null })
        app.tap(dialogView(R.id.M2))
        check(app.waitUntil { app.latestDialog()?.let { app.findText(it.window!!.decorView, positions.getString(R.string.co)) } != null })
        app.tap(app.findText(app.latestDialog()!!.window!!.decorView, positions.getString(R.string.Rq)))
        // The session ends when no counter account's id is left among the backend's sessions.
        assertTrue("the session ends", app.waitUntil { app.backend.trading.accounts.none { it.kind == "counter" && it.id in app.backend.trading.sessions } })
        val login = opened(positions, LoginCounterActivity::class.java)
        // The reopened login fills its account field again.
        assertTrue("the account's login asks for its password", app.waitUntil { login.bindingView.accountView.getMobile().isNotEmpty() })
    }
}
