/*
 * Drives the app under Robolectric through its account tab and checks what the tab shows against
 * the same figures recomputed from app.backend's trading accounts. Each test gets its own
 * AppDriver, made before it and stopped after it, so no activity or backend data carries over
 * between tests. The helpers build on one another: accountTab signs in and selects the tab, page
 * and child reach the tab's pages and child fragments, loginAssetAccount opens
 * LoginCounterActivity from the asset page, and tapSecondPageMenu logs in through it before
 * opening a menu row. Expected amounts go through StockUtils.formatTwoDecimals so they compare as
 * the exact text on screen. Loads finish asynchronously, so most checks poll with app.waitUntil
 * rather than assert at once.
 */
package activity

import adapter.CapitalPositionAdapter
import adapter.MenuGridAdapter
import app.AppDefaults
import app.AssetStorage
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import android.webkit.WebView
import com.sylelix.mp.R
import fragment.AccountOverviewFragment
import fragment.CapitalAccountFragment
import fragment.LoginAssetFragment
import fragment.TrsHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.AppDriver
import utils.StockUtils

/**
 * The account tab and what it holds: the asset account, its wealth account, the account manager and the TRS
 * account's home reached through the TRS login, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabJobsTest {
    /**
     * lateinit because JUnit builds the class before setUp runs; every test reads it only after
     * setUp has assigned it.
     */
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // A new driver for each test keeps the backend's accounts and the started activities of
        // one test out of the next.
        app = AppDriver()
    }

    @After
    fun tearDown() {
        // JUnit runs @After whether the test passed or failed, so the driver is stopped in both
        // cases.
        app.stop()
    }

    /**
     * Returns the messages ShadowLog holds under the tag HttpEvent, in logged order; tests treat
     * them as request paths, as in the check that none starts with /wealth.v1/position/list before
     * the asset login.
     */
    private fun requests() = ShadowLog.getLogsForTag("HttpEvent").map { it.msg }

    /** Signs in and opens the account tab. */
    private fun accountTab(): Pair<MainActivity, AccountOverviewFragment> {
        // signedIn gives a MainActivity with the user already signed in; the tab is found by its
        // label text, the string xE.
        val main = app.signedIn()
        app.tap(app.tab(main, main.getString(R.string.xE)))
        // Idling lets the tab switch's fragment transactions run, because accountFragment reads
        // the fragment manager straight afterwards.
        app.idle()
        return main to accountFragment(main)
    }

    /**
     * first() throws NoSuchElementException if no AccountOverviewFragment has been added yet, so
     * callers must select the tab first.
     */
    private fun accountFragment(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<AccountOverviewFragment>().first()

    /** Taps the account tab's page titled [title]. */
    private fun page(tab: AccountOverviewFragment, title: String) {
        // findText returns the title's text view inside H3; the tap goes to its parent, which
        // holds the whole page tab. The !! fails the test at once when no title matches.
        app.tap(app.findText(tab.bindView.H3, title)!!.parent as View)
        app.idle()
    }

    /**
     * The reified type lets callers write child<LoginAssetFragment>(); first() throws when the tab
     * holds no child of that type.
     */
    private inline fun <reified T> AccountOverviewFragment.child(): T = childFragmentManager.fragments.filterIsInstance<T>().first()

    /** Logs in to the asset account from its page, as its login view offers: the account is listed, the password typed. */
    private fun loginAssetAccount(main: MainActivity, password: String = "111111"): LoginCounterActivity {
        // The asset page is looked up after the tab is open, so this helper needs accountTab to
        // have run before it.
        val asset = accountFragment(main).child<LoginAssetFragment>()
        app.tap(asset.bindView.root.findViewById<View>(R.id.fa))
        val login = app.follow(main, LoginCounterActivity::class.java)
        // The account field fills in asynchronously; the password is typed and sent only once
        // getMobile returns a non-empty account.
        assertTrue("the asset account is listed", app.waitUntil { login.bindingView.accountView.getMobile().isNotEmpty() })
        login.bindingView.passwordView.setText(password)
        app.tap(login.bindingView.root.findViewById<View>(R.id.fa))
        // Returns without waiting for the login to finish: callers wait for isFinishing
        // themselves, or, after an empty password, check that it stays false.
        app.idle()
        return login
    }

    @Test
    fun theTabTotalsTheAccountsTheUserHasLoggedIn() {
        val (main, tab) = accountTab()
        // Formatting 0.0 the same way the tab does lets the wait compare text rather than parse
        // the shown amount.
        val zero = StockUtils.formatTwoDecimals(0.0)
        assertTrue("no account logged in yet", app.waitUntil { tab.contentBinding.totalAssetText.text == zero })
        assertFalse("no wealth positions before the asset login", requests().any { it.startsWith("/wealth.v1/position/list") })
        // each total is refused without its account's login: a pull ends all the same
        val pull = tab.contentBinding.refreshLayout
        pull.autoRefresh()
        // check throws IllegalStateException if the pull never starts, which keeps a pull that
        // never began apart from one that never ended.
        check(app.waitUntil { pull.isRefreshing }) { "the pull did not start" }
        assertTrue("the pull ends", app.waitUntil { !pull.isRefreshing })

        val login = loginAssetAccount(main)
        // The test waits for the login screen to finish before it reads the backend, because the
        // totals only appear after that.
        assertTrue(app.waitUntil { login.isFinishing })
        val account = app.backend.trading.accounts.first { it.kind == "asset" }
        // Each cash entry maps a currency to an amount and is converted into the tab's currency
        // before summing; for example, 100 HKD and 10 USD shown in HKD give 100 + convert(10,
        // "USD", "HKD").
        val total = account.cash.entries.sumOf { app.backend.trading.convert(it.value, it.key, tab.currency) }
        assertTrue("the asset account's total", app.waitUntil { tab.contentBinding.fundsText.text == StockUtils.formatTwoDecimals(total) })
        // The fallback of -1.0 for a missing wealth account makes the expected sum wrong, so the
        // wait keeps polling instead of passing before capitalAccount arrives.
        assertTrue("the total adds the wealth account", app.waitUntil {
            tab.contentBinding.totalAssetText.text == StockUtils.formatTwoDecimals(total + (tab.capitalAccount?.totalExistenceValue ?: -1.0))
        })
        assertEquals("the wealth account in the tab's currency", tab.currency, tab.capitalAccount?.currency)

        // In USD every total comes in USD
        app.tap(tab.contentBinding.currencyText)
        // The currency choice opens as a dialog; the option is picked by its text, USD, inside the
        // dialog's decor view.
        check(app.waitUntil { app.latestDialog() != null }) { "the currency choice did not show" }
        app.tap(app.findText(app.latestDialog()!!.window!!.decorView, "USD"))
        // Recomputed from the same cash entries, now converted to USD, so the expected value
        // follows the backend's rates and not a fixed number.
        val usd = account.cash.entries.sumOf { app.backend.trading.convert(it.value, it.key, "USD") }
        assertTrue("the asset account in USD", app.waitUntil { tab.contentBinding.fundsText.text == StockUtils.formatTwoDecimals(usd) })
        assertTrue("the wealth account in USD", app.waitUntil { tab.capitalAccount?.currency == "USD" })
        // The previous wait has already seen capitalAccount with currency USD, so the !! here
        // reads a value that was just present.
        assertTrue("the total in USD", app.waitUntil {
            tab.contentBinding.totalAssetText.text == StockUtils.formatTwoDecimals(usd + tab.capitalAccount!!.totalExistenceValue)
        })
    }

    @Test
    fun anEmptyAssetPasswordIsRefusedTheTotalsFollowTheCurrencyChoiceAndTheAssetMenusOpenTheirPages() {
        val (main, _) = accountTab()
        // An empty password is sent on purpose; the helper returns without waiting, so the toast
        // and the open screen can be checked.
        val login = loginAssetAccount(main, password = "")
        assertTrue(app.toasted(main.getString(R.string.please_input_password)))
        assertFalse(login.isFinishing)
        // The retry happens on the same login screen rather than through the helper, which would
        // open a second login from the asset page.
        login.bindingView.passwordView.setText("111111")
        app.tap(login.bindingView.root.findViewById<View>(R.id.fa))
        // Once the login is accepted the screen finishes, and the asset page then loads the
        // figures that the checks below read.
        assertTrue(app.waitUntil { login.isFinishing })

        val asset = accountFragment(main).child<LoginAssetFragment>()
        // shown returns null while the view is missing or has no text, so the waits keep polling
        // instead of throwing.
        fun shown(id: Int) = asset.bindView.root.findViewById<TextView>(id)?.text?.toString()
        // unit_text starts as the string C5 and, after USD is chosen, should read E5.
        assertTrue(app.waitUntil { shown(R.id.unit_text) == main.getString(R.string.C5) })
        app.tap(asset.bindView.root.findViewById<View>(R.id.unit_text))
        check(app.waitUntil { app.latestDialog() != null }) { "the currency choice did not show" }
        app.tap(app.findText(app.latestDialog()!!.window!!.decorView, "USD"))
        val cash = app.backend.trading.accounts.first { it.kind == "asset" }.cash
        // This is the asset cash converted to USD with two decimals; the wait passes only once
        // both the unit and second_value_text have updated together.
        val usable = StockUtils.formatTwoDecimals(cash.entries.sumOf { app.backend.trading.convert(it.value, it.key, "USD") })
        assertTrue("the totals in USD", app.waitUntil {
            shown(R.id.unit_text) == main.getString(R.string.E5) && shown(R.id.second_value_text) == usable
        })

        // Waiting for the PE row first keeps tapRow from failing while the menu is still filling.
        assertTrue(app.waitUntil { app.findText(asset.bindView.root, main.getString(R.string.PE)) != null })
        app.tapRow(asset.bindView.root, main.getString(R.string.PE))
        val web = app.follow(main, WebViewActivity::class.java)
        // The web view is read as the first child of G3, and its shadow's last loaded URL is
        // checked by its ending only, so the host is not fixed.
        assertTrue(shadowOf(web.bindingView.G3.getChildAt(0) as WebView).lastLoadedUrl.endsWith("/otc_page/#/dashboard/withdraw"))
    }

    @Test
    fun theWealthPageShowsTheAssetAccountsWealthAccountAndPositions() {
        val (main, tab) = accountTab()
        val login = loginAssetAccount(main)
        assertTrue(app.waitUntil { login.isFinishing })
        // The page is chosen by the title M1; the wealth fragment is then looked up as a child of
        // the account tab.
        page(tab, main.getString(R.string.M1))
        val wealth = accountFragment(main).child<CapitalAccountFragment>()
        // Waiting for a non-empty adapter ensures data[0] exists before it is read as the expected
        // position.
        assertTrue("the wealth account's positions", app.waitUntil { wealth.bindView.recyclerView.adapter!!.itemCount > 0 })
        val held = (wealth.bindView.recyclerView.adapter as CapitalPositionAdapter).data[0]
        assertTrue("the position shows", app.waitUntil { app.findText(wealth.bindView.recyclerView, held.exercisePrice) != null })
        // The days left are matched as surplusDate followed directly by the string Kq, with no
        // space between them.
        assertTrue("with its structure and days left", app.findText(wealth.bindView.recyclerView, "|Shark fin note") != null &&
            app.findText(wealth.bindView.recyclerView, held.surplusDate + main.getString(R.string.Kq)) != null)
        assertTrue("under its column head", app.findText(wealth.bindView.bottomLayout, main.getString(R.string.Nv)) != null)
        // Only the ending is checked, so the text may carry a label before the currency.
        assertTrue("the asset account's wealth account", wealth.bindView.currencyText.text.endsWith("USD"))
        // Show amounts, unticked, masks the totals
        app.tap(wealth.bindView.selectAllCheckBox)
        assertEquals("****", wealth.bindView.summaryText.text.toString())

        // Log out, on the menu's second page, asks first; the app then starts its main screen afresh, the asset account logged out.
        wealth.bindView.vpMenu.setCurrentItem(1, false)
        assertTrue(app.waitUntil { app.findText(wealth.bindView.vpMenu, main.getString(R.string.lF)) != null })
        app.tapRow(wealth.bindView.vpMenu, main.getString(R.string.lF))
        // nextStartedActivity reads and removes one queued intent, so the loop drains the queue
        // with an empty body; peekNextStartedActivity then sees only what the logout starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        // The confirmation dialog's Rq option is tapped to go ahead with the logout.
        app.tap(app.findText(app.latestDialog()!!.window!!.decorView, main.getString(R.string.Rq)))
        check(app.waitUntil { shadowOf(main).peekNextStartedActivity() != null }) { "the log out went nowhere" }
        // follow launches the MainActivity that the logout started, and the rest of the test works
        // on that activity rather than the old one.
        val fresh = app.follow(main, MainActivity::class.java)
        assertTrue(app.waitUntil { AssetStorage.getToken().isBlank() })
        // Logging out of the asset account clears only its token; the user's own sign-in stays.
        assertTrue("the user stays signed in", AppDefaults.isLoggedIn)
        app.tap(app.tab(fresh, fresh.getString(R.string.xE)))
        assertTrue("the asset page asks for its login", app.waitUntil {
            // The asset login view fa counts as shown when app.unseen returns null for it.
            accountFragment(fresh).child<LoginAssetFragment>().bindView.root.findViewById<View>(R.id.fa)?.let { app.unseen(it) == null } == true
        })
    }

    /** Logs in to the asset account and taps [label] on the second page of its menu. */
    private fun tapSecondPageMenu(main: MainActivity, label: String) {
        // Waiting for isFinishing makes sure the asset session exists before the menu, which needs
        // it, is opened.
        val login = loginAssetAccount(main)
        assertTrue(app.waitUntil { login.isFinishing })
        val asset = accountFragment(main).child<LoginAssetFragment>()
        assertTrue(app.waitUntil { app.findText(asset.bindView.root, main.getString(R.string.PE)) != null })
        // This walks the view tree depth-first and collects every ViewPager2, nested ones
        // included; the menu is the one whose adapter is a MenuGridAdapter, and first throws if
        // there is none.
        fun pagers(v: View): List<ViewPager2> = (if (v is ViewPager2) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pagers(g.getChildAt(it)) } } ?: emptyList())
        pagers(asset.bindView.root).first { it.adapter is MenuGridAdapter }.setCurrentItem(1, false)
        // After the page switch the label may not be laid out yet, so tapRow runs only once
        // findText has found it.
        assertTrue(app.waitUntil { app.findText(asset.bindView.root, label) != null })
        app.tapRow(asset.bindView.root, label)
    }

    @Test
    fun theUpgradeMenuListsTheAccountTypesAndUpgradesOne() {
        val (main, _) = accountTab()
        tapSecondPageMenu(main, main.getString(R.string.up_account_title))
        val upgrade = app.follow(main, UpAccountActivity::class.java)
        val rows = upgrade.bindingView.listView
        // This waits for a row named Margin account from the backend's account types before
        // anything is tapped.
        assertTrue("the stand-in's account types", app.waitUntil { app.findText(rows, "Margin account") != null })
        // The view dg in the first listed row is tapped, and the upgrade then waits for a dialog
        // that contains N2.
        app.tap(rows.getChildAt(0).findViewById<View>(R.id.dg))
        check(app.waitUntil { app.dialogWith(R.id.N2) != null }) { "the upgrade was not asked" }
        app.tap(app.dialogWith(R.id.N2))
        // The reload counts as done once any row shows Upgraded.
        assertTrue("the list reloads with the type upgraded", app.waitUntil { app.findText(rows, "Upgraded") != null })
    }

    @Test
    fun theAccountManagerMenuShowsTheManager() {
        val (main, _) = accountTab()
        // The manager is on the menu's second page.
        tapSecondPageMenu(main, main.getString(R.string.HE))
        // opened is set inside the polled lambda so the matching intent outlives the wait;
        // generateSequence pulls intents until one names AccountManagerActivity, and any intents
        // ahead of it are consumed.
        var opened: android.content.Intent? = null
        assertTrue(app.waitUntil {
            opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == AccountManagerActivity::class.java.name }
            opened != null
        })
        // The activity is launched with the captured intent so it receives whatever extras the
        // menu put in.
        val manager = app.launch(AccountManagerActivity::class.java, opened)
        @Suppress("UNCHECKED_CAST")
        val data = app.backend.data["manager"] as Map<String, Any?>
        assertEquals(data["realName"], manager.bindingView.F3.title.text.toString())
        // Tapping rd opens a dialog whose manager_call option starts ACTION_DIAL with the URI
        // tel:<countryCode> <mobile>, with one space between the two parts.
        app.tap(manager.bindingView.root.findViewById<View>(R.id.rd))
        val phone = app.latestDialog()!!.window!!.decorView
        app.tap(app.findText(phone, manager.getString(R.string.manager_call)))
        val dial = shadowOf(manager).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:${data["countryCode"]} ${data["mobile"]}", dial.data.toString())
        // Tapping Ak should close the dialog, and the wait confirms that no dialog remains open.
        app.tap(app.findText(phone, manager.getString(R.string.Ak)))
        assertTrue(app.waitUntil { app.latestDialog() == null })
        // Tapping un opens a dialog; its manager_copy option should put wechatNumber on the
        // clipboard, and the copied text is trimmed before it is compared.
        app.tap(manager.bindingView.root.findViewById<View>(R.id.un))
        app.tap(app.findText(app.latestDialog()!!.window!!.decorView, manager.getString(R.string.manager_copy)))
        val clipboard = manager.getSystemService(ClipboardManager::class.java)
        assertEquals(data["wechatNumber"], clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
    }

    @Test
    fun theTrsPageLogsInWithTheTypedAccountAndShowsItsHome() {
        val (main, tab) = accountTab()
        // The TRS page is chosen by its title Pr, and TrsHomeFragment is looked up as the account
        // tab's child.
        page(tab, main.getString(R.string.Pr))
        val trs = accountFragment(main).child<TrsHomeFragment>()
        assertTrue(app.waitUntil { app.findText(trs.bindView.root, main.getString(R.string.login_with_password)) != null })
        app.tap(app.findText(trs.bindView.root, main.getString(R.string.login_with_password)))
        val login = app.follow(main, LoginCounterActivity::class.java)
        // Without an asset session no TRS account is listed: the user types the account number.
        val account = app.backend.trading.accounts.first { it.kind == "trs" }
        // The TRS account's id is typed as the account, since nothing is filled in for it.
        login.bindingView.accountView.setMobile(account.id)
        app.tap(login.bindingView.root.findViewById<View>(R.id.fa))
        // The first tap goes with no password and must be refused with the please_input_password
        // toast before the real attempt.
        assertTrue(app.toasted(main.getString(R.string.please_input_password)))
        login.bindingView.passwordView.setText("111111")
        app.tap(login.bindingView.root.findViewById<View>(R.id.fa))
        // The login also needs an SMS step, which passTrsSmsCheck completes before the screen can
        // finish.
        app.passTrsSmsCheck(login)
        assertTrue(app.waitUntil { login.isFinishing })
        // The cash is summed with no conversion, and the USD step below converts that sum from
        // HKD, so the test takes the TRS cash to be in HKD.
        val total = account.cash.values.sum()
        assertTrue("the TRS account's total asset", app.waitUntil { trs.binding.turnoverText.text == StockUtils.formatTwoDecimals(total) })
        assertTrue("the overview counts it", app.waitUntil { tab.contentBinding.exchangeInfoText.text == StockUtils.formatTwoDecimals(total) })
        // In USD the overview counts the TRS account in USD
        app.tap(tab.contentBinding.currencyText)
        check(app.waitUntil { app.latestDialog() != null }) { "the currency choice did not show" }
        app.tap(app.findText(app.latestDialog()!!.window!!.decorView, "USD"))
        // The expected USD figure is the whole sum converted at once, not each entry converted and
        // then summed.
        val usd = app.backend.trading.convert(total, "HKD", "USD")
        assertTrue("the TRS account in USD", app.waitUntil { tab.contentBinding.exchangeInfoText.text == StockUtils.formatTwoDecimals(usd) })
    }
}
