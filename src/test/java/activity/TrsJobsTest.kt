package activity

import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sylelix.mp.R
import fragment.AccountOverviewFragment
import fragment.TrsHomeFragment
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import utils.StockUtils

/**
 * The TRS account from the account tab, through its login: the quota, an order placed, listed, cancelled and found
 * in the records, and the cash flow, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TrsJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    private val inst get() = app.backend.market.instruments.first { it.marketType == "HK" && it.securityType == "1" }

    /** Signs in, opens the account tab's TRS page and logs in to the TRS account with its number and password. */
    private fun trsHome(): Pair<MainActivity, TrsHomeFragment> {
        val main = app.signedIn()
        app.tap(app.tab(main, main.getString(R.string.xE)))
        app.idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<AccountOverviewFragment>().first()
        app.tap(app.findText(tab.bindView.H3, main.getString(R.string.Pr))!!.parent as View)
        app.idle()
        val trs = tab.childFragmentManager.fragments.filterIsInstance<TrsHomeFragment>().first()
        check(app.waitUntil { app.findText(trs.bindView.root, main.getString(R.string.login_with_password)) != null })
        app.tap(app.findText(trs.bindView.root, main.getString(R.string.login_with_password)))
        val login = app.follow(main, LoginCounterActivity::class.java)
        login.bindingView.accountView.setMobile(app.backend.trading.accounts.first { it.kind == "trs" }.id)
        login.bindingView.passwordView.setText("111111")
        app.tap(login.bindingView.root.findViewById<View>(R.id.fa))
        app.passTrsSmsCheck(login)
        check(app.waitUntil { login.isFinishing && app.findText(trs.bindView.root, main.getString(R.string.I4)) != null })
        return main to trs
    }

    /** Taps the TRS home's menu item labelled [label] once the menu shows it. */
    private fun tapMenu(trs: TrsHomeFragment, label: String) {
        check(app.waitUntil { app.findText(trs.binding.root, label) != null }) { "the menu shows no $label" }
        app.tapRow(trs.binding.root, label)
    }

    /** What the TRS menus ask first: biometric login for trading accounts, turned on in Mine, Settings, Account and security. */
    private fun turnOnBiometricLogin(main: MainActivity) {
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        app.tap(main.bindingView.tabFive)
        app.idle()
        app.tap(main.window.decorView.findViewById<View>(R.id.li))
        val settings = app.follow(main, SettingActivity::class.java)
        app.tap(settings.window.decorView.findViewById<View>(R.id.yg))
        val security = app.follow(settings, AccountAndSecurityActivity::class.java)
        app.tap(security.window.decorView.findViewById<View>(R.id.w2))
        app.idle()
        // The finger on the sensor: the prompt's callback hears a success.
        val model = ViewModelProvider(security)[BiometricViewModel::class.java]
        val callback = BiometricViewModel::class.java.getDeclaredField("mClientCallback").apply { isAccessible = true }.get(model) as BiometricPrompt.AuthenticationCallback
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first().apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) as BiometricPrompt.AuthenticationResult
        callback.onAuthenticationSucceeded(result)
        security.finish()
        app.idle()
        settings.finish()
        app.idle()
        app.tap(app.tab(main, main.getString(R.string.xE)))
        app.idle()
    }

    /** The screen of [type] that [from] opened, once it asks for it. */
    private fun <T : android.app.Activity> opened(from: android.app.Activity, type: Class<T>): T {
        var intent: android.content.Intent? = null
        check(app.waitUntil {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }) { "${type.simpleName} did not open" }
        return app.launch(type, intent)
    }

    /** Whether the calls [screen] started (its lifecycle scope's jobs) have all ended. */
    private fun settled(screen: androidx.lifecycle.LifecycleOwner) = screen.lifecycleScope.coroutineContext[Job]!!.children.none { it.isActive }

    /** Picks [inst] on the search screen that [from] opened. */
    private fun pick(from: android.app.Activity): SearchActivity {
        val search = app.follow(from, SearchActivity::class.java)
        search.bindingView.searchInput.setText(inst.symbol)
        check(app.waitUntil { search.bindingView.searchRv.childCount > 0 })
        app.tap(search.bindingView.searchRv.getChildAt(0))
        app.idle()
        return search
    }

    /** Applies for a quota on [inst] through the quota menu; a blank amount is refused first. */
    private fun applyQuota(main: MainActivity, trs: TrsHomeFragment) {
        tapMenu(trs, main.getString(R.string.I4))
        val limit = app.follow(main, TRSStockLimitActivity::class.java)
        app.tap(limit.bindingView.titleBar.rightTitle)
        pick(limit)
        assertTrue("the picked stock's quote", app.waitUntil { limit.bindingView.tvSymbol.text.contains(inst.symbol) })
        app.tap(limit.bindingView.btnSubmit)
        assertTrue(app.toasted(main.getString(R.string.qj)))
        limit.bindingView.etAmount.setText("500000")
        app.tap(limit.bindingView.btnSubmit)
        assertTrue(app.waitUntil { limit.isFinishing })
    }

    @Test
    fun theQuotaMenuAsksForBiometricLoginThenAppliesForAQuota() {
        val (main, trs) = trsHome()
        tapMenu(trs, main.getString(R.string.I4))
        assertTrue(app.toasted(main.getString(R.string.Ug)))
        turnOnBiometricLogin(main)
        applyQuota(main, trs)
        assertTrue(app.backend.trading.scopes.any { it["symbol"] == inst.symbol && it["investmentAmount"] == 500000.0 })
        // the quota screen's history link lists the application
        tapMenu(trs, main.getString(R.string.I4))
        val limit = app.follow(main, TRSStockLimitActivity::class.java)
        app.tap(limit.bindingView.btnHistory)
        val history = app.follow(limit, TRSLimitHistoryActivity::class.java)
        assertTrue(app.waitUntil { app.findText(history.bindingView.recyclerView, inst.symbol) != null })
    }

    @Test
    fun aTrsLimitBuyIsPlacedThenCancelled() {
        val (main, trs) = trsHome()
        turnOnBiometricLogin(main)
        applyQuota(main, trs)
        tapMenu(trs, main.getString(R.string.zd))
        val search = pick(main)
        val order = opened(search, FirmBargainTRSActivity::class.java)
        // The screen shows the quantity its buying power allows once its quote and order info are in: wait for that.
        assertTrue("the quota's buying power", app.waitUntil { order.maxBuyAmount > 0 && order.mQuoteBean != null && settled(order) })
        // under the price, the market's status as the stand-in names it
        assertTrue("the market's status", app.waitUntil { app.findText(order.binding.tvMarketStatus, app.backend.market.marketStatus(inst.marketType)["statusStr"] as String) != null })
        app.tap(order.binding.tvSell)
        assertEquals(order.getString(R.string.Nf), order.binding.btnSubmit.text.toString())
        app.tap(order.binding.tvBuy)
        assertTrue(app.waitUntil { settled(order) })
        val price = Math.floor(app.backend.market.price(inst) * 0.9)
        order.binding.editPrice.setText(String.format("%.0f", price))
        // A buy above the buying power is confirmed under the warning that the currency falls short; a tap beside closes it
        order.binding.hintView.setText(String.format("%.0f", (Math.floor(order.maxBuyAmount / price / inst.lotSize) + 1) * inst.lotSize))
        app.tap(order.binding.btnSubmit)
        val short = order.getString(R.string.ZD, order.getString(R.string.G9))
        assertTrue("the over-limit warning", app.waitUntil { app.dialogWith(R.id.Ab)?.let { app.findText(it.rootView, short) } != null })
        app.tap(generateSequence(app.dialogWith(R.id.Ab)) { it.parent as? View }.first { (it.parent as View).id == android.R.id.content })
        assertTrue(app.waitUntil { app.dialogWith(R.id.Ab) == null })
        order.binding.hintView.setText("${inst.lotSize}")
        app.tap(order.binding.btnSubmit)
        assertTrue("the order's confirmation", app.waitUntil { app.dialogWith(R.id.Ab) != null })
        app.tap(app.dialogWith(R.id.Ab))
        assertTrue("the order is placed", app.waitUntil { order.isFinishing })
        val account = app.backend.trading.accounts.first { it.kind == "trs" }
        assertEquals(1, account.orders.size)

        // Back on the account tab the TRS account opens with today's orders; an order's detail cancels it.
        search.finish()
        val home = opened(main, AccountTRSActivity::class.java)
        assertTrue(app.waitUntil { home.tradeRecordAdapter.data.isNotEmpty() && home.bindingView.tradeRecordList.childCount > 0 })
        // Its Modify opens the amend, which keeps the order's quantity once the buying power is in; a new price amends it
        app.tap(home.bindingView.tradeRecordList.getChildAt(0))
        assertTrue(app.waitUntil { app.dialogWith(R.id.K1) != null })
        app.tap(app.dialogWith(R.id.K1))
        val amend = opened(home, FirmBargainTRSActivity::class.java)
        assertTrue(app.waitUntil { amend.maxBuyAmount > 0 && amend.mQuoteBean != null && settled(amend) })
        assertEquals("the order's quantity", "${inst.lotSize}", amend.binding.hintView.text.toString())
        amend.binding.editPrice.setText(String.format("%.0f", price - 1))
        app.tap(amend.binding.btnSubmit)
        assertTrue(app.waitUntil { app.dialogWith(R.id.Ab) != null })
        app.tap(app.dialogWith(R.id.Ab))
        assertTrue("the order is amended", app.waitUntil { amend.isFinishing && account.orders.first().price == price - 1 })
        // back on the account, its orders show the new price
        assertTrue(app.waitUntil { app.findText(home.bindingView.tradeRecordList, "${price - 1}") != null })
        app.tap(home.bindingView.tradeRecordList.getChildAt(0))
        assertTrue(app.waitUntil { app.dialogWith(R.id.u7) != null })
        app.tap(app.dialogWith(R.id.u7))
        assertTrue(app.waitUntil { app.dialogWith(R.id.confirm_button) != null })
        app.tap(app.dialogWith(R.id.confirm_button))
        assertTrue("the order is cancelled", app.waitUntil { account.orders.first().status == 4 })
    }

    @Test
    fun anOrderThatFillsBeforeItsCancelIsConfirmedShowsTheRefusalOnTheTrsHome() {
        val account = app.backend.trading.accounts.first { it.kind == "trs" }
        account.orders.add(backend.Order("1", inst, 1, 1, 10.0, 100.0, app.backend.market.nowSeconds()).apply { status = 1 })
        val (_, trs) = trsHome()
        app.tap(trs.binding.tradeTab)
        assertTrue(app.waitUntil { trs.binding.tradeRecordList.childCount > 0 })
        app.tap(trs.binding.tradeRecordList.getChildAt(0))
        assertTrue(app.waitUntil { app.dialogWith(R.id.u7) != null })
        app.tap(app.dialogWith(R.id.u7))
        assertTrue(app.waitUntil { app.dialogWith(R.id.confirm_button) != null })
        // The order fills while the confirmation shows: the stand-in refuses the cancel with its message
        account.orders.first().status = 6
        app.tap(app.dialogWith(R.id.confirm_button))
        assertTrue("the refusal is shown", app.waitUntil { app.toasted("the order can no longer be cancelled") })
    }

    @Test
    fun aTrsPositionsMenuListsItsSplitsAndDividendsThenClosesItOut() {
        // 500 shares of a stock with corporate actions, bought under its quota
        val account = app.backend.trading.accounts.first { it.kind == "trs" }
        val held = app.backend.market.instruments.first { it.symbol == "00700" }
        account.positions[held.key] = backend.Position(held).apply { qty = 500.0; available = 500.0; cost = 300.0 }
        app.backend.trading.scopes.add(mapOf("userId" to account.user.id, "market" to held.market, "symbol" to held.symbol, "investmentAmount" to 500000.0))
        val (main, trs) = trsHome()
        check(app.waitUntil { trs.binding.positionList.childCount > 0 })
        // The position's Splits and dividends lists them
        app.tap(trs.binding.positionList.getChildAt(0))
        check(app.waitUntil { app.dialogWith(R.id.text_four)?.isShown == true })
        app.tap(app.dialogWith(R.id.text_four))
        val splits = opened(main, FhpxActivity::class.java)
        assertTrue("the dividend and the split", app.waitUntil { app.shows(splits, main.getString(R.string.HD)) && app.shows(splits, main.getString(R.string.O1)) })
        splits.finish()
        app.idle()
        // Its Close out opens the sell that closes it, bounded by the 500 held; placed, it sells them
        check(app.tapUntil({ trs.binding.positionList.getChildAt(0) }) { app.dialogWith(R.id.text_three)?.isShown == true })
        app.tap(app.dialogWith(R.id.text_three))
        val close = opened(main, FirmBargainTRSActivity::class.java)
        assertTrue(app.waitUntil { close.mQuoteBean != null && close.restNum == 500.0 && settled(close) })
        assertEquals(close.getString(R.string.Nf), close.binding.btnSubmit.text.toString())
        close.binding.editPrice.setText(String.format("%.0f", Math.floor(app.backend.market.price(held))))
        close.binding.hintView.setText("500")
        app.tap(close.binding.btnSubmit)
        assertTrue("the order's confirmation", app.waitUntil { app.dialogWith(R.id.Ab) != null })
        app.tap(app.dialogWith(R.id.Ab))
        assertTrue("the position is sold", app.waitUntil { close.isFinishing && account.orders.singleOrNull()?.direction == 2 && held.key !in account.positions })
    }

    @Test
    fun theRecordsListTheOrdersOfTheStatusPicked() {
        val (main, trs) = trsHome()
        val account = app.backend.trading.accounts.first { it.kind == "trs" }
        val cancelled = app.backend.market.instruments.last { it.marketType == "HK" && it.securityType == "1" }
        account.orders.add(backend.Order("1", inst, 1, 1, 10.0, 100.0, app.backend.market.nowSeconds()))
        account.orders.add(backend.Order("2", cancelled, 1, 1, 10.0, 100.0, app.backend.market.nowSeconds()).apply { status = 4 })
        // a buy of 100 at 10.00 filled (status 6) with a fee of 4.00
        val filled = app.backend.market.instruments.first { it.marketType == "HK" && it.securityType == "1" && it != inst && it != cancelled }
        account.orders.add(backend.Order("3", filled, 1, 1, 10.0, 100.0, app.backend.market.nowSeconds()).apply {
            status = 6; dealNum = 100.0; dealPrice = 10.0; dealTime = time; fare = 4.0
        })
        tapMenu(trs, main.getString(R.string.Kc))
        val records = app.follow(main, TRSTradeRecordActivity::class.java)
        // The first status (pending) is picked at the start.
        assertTrue("the pending order", app.waitUntil { app.shows(records, inst.name) })
        assertFalse(app.shows(records, cancelled.name))
        app.tap(records, main.getString(R.string.trade_record_status))
        assertTrue("the status grid shows", app.waitUntil { app.shows(records, "Cancelled") })
        app.tapRow(records.window.decorView, "Cancelled")
        assertTrue("the cancelled order", app.waitUntil { app.shows(records, cancelled.name) && !app.shows(records, inst.name) })
        // A cancelled order settles nothing: its settlement rows are hidden with their texts
        app.tapRow(records.window.decorView, cancelled.name)
        val none = app.follow(records, TRSTradeRecordDetailsActivity::class.java)
        assertTrue(app.waitUntil { none.bindingView.tvStatus.text.toString() == "Cancelled" })
        assertFalse(app.shows(none, main.getString(R.string.gc)))
        none.finish()
        app.idle()

        // a filled buy settles its amount and fee: 100 x 10.00 + 4.00 (the status button now names the status picked)
        app.tap(records.bindingView.statusFilter)
        app.idle()
        check(app.waitUntil { app.shows(records, "Filled") })
        app.tapRow(records.window.decorView, "Filled")
        assertTrue("the filled order", app.waitUntil { app.shows(records, filled.name) })
        app.tapRow(records.window.decorView, filled.name)
        val details = app.follow(records, TRSTradeRecordDetailsActivity::class.java)
        assertTrue("the settlement amount", app.waitUntil { app.shows(details, StockUtils.formatTwoDecimals(1004.0) + "HKD") })
        assertTrue(app.shows(details, main.getString(R.string.gc)))
        assertTrue("the filled quantity has its caption", app.shows(details, main.getString(R.string.detail_filled_qty)))
    }

    @Test
    fun theCashFlowListsAllTypesAndFiltersByTheTypePicked() {
        val (main, trs) = trsHome()
        val account = app.backend.trading.accounts.first { it.kind == "trs" }
        // A buy filled earlier left its cash flow.
        account.flows.add(mapOf("id" to 1, "createTime" to app.backend.market.nowSeconds(), "fromType" to 1, "type" to 1, "updateNum" to -1000.0, "trsAccountId" to account.user.id))
        tapMenu(trs, main.getString(R.string.rB))
        val flow = app.follow(main, TRSCapitalFlowActivity::class.java)
        assertTrue("all types list the buy", app.waitUntil { flow.bindingView.firstList.adapter!!.itemCount > 0 })
        app.tap(flow.bindingView.summaryText)
        app.idle()
        assertTrue("the type grid shows", flow.bindingView.secondList.height > 0 && flow.bindingView.secondList.childCount == 12)
        app.tapRow(flow.bindingView.secondList, main.getString(R.string.Ha))
        assertTrue("no sell", app.waitUntil { flow.bindingView.secondSection.visibility == View.VISIBLE })
        // The date panel's "3 days" picks the last three days: the panel hides, the dates show them and the list loads
        // again, with the sell filled meanwhile.
        account.flows.add(0, mapOf("id" to 2, "createTime" to app.backend.market.nowSeconds(), "fromType" to 2, "type" to 2, "updateNum" to 1000.0, "trsAccountId" to account.user.id))
        app.tap(flow.bindingView.firstSection)
        app.tap(flow, main.getString(R.string.calendar_range_3_days))
        val start = utils.DateUtils.formatInDefaultZone(System.currentTimeMillis() - 2 * 86400000L, "yyyy.MM.dd")
        assertTrue("the panel hides and the three days' sell shows", app.waitUntil { flow.bindingView.thirdSection.visibility == View.GONE &&
            flow.bindingView.secondDateText.text.toString() == start && flow.bindingView.secondSection.visibility == View.GONE })
    }
}
