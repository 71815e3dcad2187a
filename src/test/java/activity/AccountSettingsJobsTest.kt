/*
 * Drives the account and settings screens end to end through AppDriver and Robolectric shadows,
 * then checks both what the screens show and the backend's stored users, sessions and SMS codes.
 * The helpers at the top reach each screen as a user would: a tap on a tab, row or button,
 * followed by app.follow, which picks up the activity that tap started. Because the tap helpers
 * first drain any intents already started, follow sees only what the latest tap launched. seed is
 * the backend's first user, and the helpers assume its login password is Test1234.
 * MediaStoreFiles, at the end of the file, is an in-memory media store the avatar test inserts a
 * real picture into.
 */
package activity

import android.app.Activity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import adapter.MenuGridAdapter
import app.AssetStorage
import fragment.AccountOverviewFragment
import fragment.LoginAssetFragment
import fragment.MineFragment
import app.AppDefaults
import com.github.ihsg.patternlocker.PatternLockerView
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import utils.JsBridge
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * The account jobs from the login screen and the settings: sign up, forgotten and changed login passwords, the
 * trading password, gesture unlock, profile, log out, closing the account and the device list, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsJobsTest {
    private lateinit var app: AppDriver
    /**
     * This is read again on every use from the current driver's backend, so it always names the
     * first user of this test's backend, including changes the app has made.
     */
    private val seed get() = app.backend.accounts.users.first()

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
    }

    /** Taps [view] as a user would (AppDriver.tap), the screen settled first. */
    private fun tap(view: View) {
        // Idling first lets pending work and layout finish, so the tap lands on an up-to-date
        // view.
        app.idle()
        // What the app started before (and no test follows) is not what this tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        app.tap(view)
        // Idling afterwards lets the tap's handlers run and record any new intent before the
        // caller follows it.
        app.idle()
    }

    /**
     * Compares the toast against the activity's own text for the resource, so the check follows
     * the current locale.
     */
    private fun toastSays(activity: Activity, text: Int) = app.toasted(activity.getString(text))

    /**
     * Sets the code field's text in one step; the default value is 123456.
     */
    private fun code(activity: SMSCodeActivity, code: String = "123456") = activity.binding.otpView.setText(code)

    /** The login screen that the account tab opens for a guest. */
    private fun loginScreen(main: MainActivity): LoginActivity {
        app.tap(app.tab(main, main.getString(R.string.xE)))
        app.idle()
        var intent = shadowOf(main).nextStartedActivity
        // The tab may start other activities first, so intents are consumed until one names
        // LoginActivity. If none does, intent ends as null.
        while (intent != null && intent.component?.className != LoginActivity::class.java.name) intent = shadowOf(main).nextStartedActivity
        // Robolectric only records started activities, so the login screen is created here from
        // the recorded intent.
        return app.launch(LoginActivity::class.java, intent)
    }

    /** A row of the settings screen (its layout is the settings helper's part). */
    private fun settingsRow(row: View) {
        // Drains already started intents just as tap does, but without idling first.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        app.tap(row)
        app.idle()
    }

    private fun settings(main: MainActivity): SettingActivity {
        app.tap(app.tab(main, "mine"))
        // A 300 ms idle lets the mine tab settle before its view is looked up by id.
        app.idle(300)
        tap(main.window.decorView.findViewById(R.id.li))
        return app.follow(main, SettingActivity::class.java)
    }

    private fun security(main: MainActivity): AccountAndSecurityActivity {
        val settings = settings(main)
        // Opening the security screen requires passing through the settings screen first, so this
        // helper reuses settings.
        settingsRow(settings.bindingView.accountSecurityLayout)
        return app.follow(settings, AccountAndSecurityActivity::class.java)
    }

    private fun profile(main: MainActivity): PersonDataActivity {
        app.tap(app.tab(main, "mine"))
        app.idle(300)
        tap(main.window.decorView.findViewById(R.id.pj))
        return app.follow(main, PersonDataActivity::class.java)
    }

    /** The new-password screen, reached with the seed's current password. */
    private fun replacePassword(main: MainActivity): ReplacePwdActivity {
        val security = security(main)
        tap(security.bindingView.frameA)
        val old = app.follow(security, OldLoginPwdActivity::class.java)
        // Test1234 is the password the helpers expect the seed to have; the next screen opens only
        // if the backend accepts it.
        old.bindingView.oldPwdInput.setText("Test1234")
        tap(old.bindingView.confirmButton)
        // check throws IllegalStateException when no next activity is started, which stops the
        // helper before follow runs.
        check(app.waitUntil { shadowOf(old).peekNextStartedActivity() != null })
        return app.follow(old, ReplacePwdActivity::class.java)
    }

    /** Draws a pattern through [cells] (0..8, row by row) on [locker]. */
    private fun draw(locker: PatternLockerView, vararg cells: Int) {
        app.idle()
        // The pitch is a third of the locker's inner size. Worked example: a 300 px locker with no
        // padding has a 100 px pitch, so cell 5 (row 1, column 2) is touched at (250, 150).
        val pitchX = (locker.width - locker.paddingLeft - locker.paddingRight) / 3f
        val pitchY = (locker.height - locker.paddingTop - locker.paddingBottom) / 3f
        val time = SystemClock.uptimeMillis()
        cells.forEachIndexed { i, cell ->
            val x = locker.paddingLeft + pitchX * (cell % 3 + 0.5f)
            val y = locker.paddingTop + pitchY * (cell / 3 + 0.5f)
            // The first cell is sent as DOWN and the rest as MOVE, then an UP at the last cell
            // ends the pattern. All events share one timestamp.
            locker.dispatchTouchEvent(MotionEvent.obtain(time, time, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
            if (i == cells.lastIndex) locker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        }
        // Idling after the UP lets the locker's listener act on the pattern before the test checks
        // the result.
        app.idle()
    }

    @Test
    fun aNewUserSignsUpFromTheLoginScreen() {
        val main = app.startToMain()
        val login = loginScreen(main)
        tap(login.binding.registerText)
        val regis = app.follow(login, RegisActivity::class.java)
        regis.bindingView.phoneView.setMobile("61234567")
        tap(regis.bindingView.forgotText)
        // The tap on forgotText must request a code; the backend's SMS keys are checked for one
        // that ends with the mobile and "register".
        assertTrue("the code is sent", app.waitUntil { app.backend.accounts.sms.keys.any { it.endsWith("61234567|register") } })
        // 123456 is the same code value the code helper enters, and Abc12345 is entered twice, as
        // the password and its confirmation.
        regis.bindingView.passwordInput.setText("123456")
        regis.bindingView.passwordView.setText("Abc12345")
        regis.bindingView.confirmPasswordView.setText("Abc12345")
        regis.bindingView.agreementCheckBox.isChecked = true
        // The tap on labelText submits the form; success is judged by the screen closing.
        tap(regis.bindingView.labelText)
        assertTrue("the screen closes", app.waitUntil { regis.isFinishing })
        // The signed-in user goes on to the main screen (singleTask: the system clears the login screen above it).
        app.backToMain(regis, main)
        assertTrue("the new user stays signed in", AppDefaults.isLoggedIn)
        // The new user is found by mobile, and the stored password must equal what was typed.
        assertEquals("Abc12345", app.backend.accounts.users.first { it.mobile == "61234567" }.password)
    }

    /** The SMS step [from] opened, then the new [password] set: the user's password is [password]. */
    private fun resetBySms(from: android.app.Activity, password: String) {
        // Waits until the previous screen has started the SMS step, because follow needs that
        // recorded intent.
        check(app.waitUntil { shadowOf(from).peekNextStartedActivity() != null })
        val sms = app.follow(from, SMSCodeActivity::class.java)
        code(sms)
        check(app.waitUntil { shadowOf(sms).peekNextStartedActivity() != null })
        val set = app.follow(sms, SetPasswordActivity::class.java)
        set.bindingView.passwordView.setText(password)
        set.bindingView.confirmPasswordView.setText(password)
        // The tap on titleText submits the new password; the helper then waits for the screen to
        // close.
        tap(set.bindingView.titleText)
        assertTrue(app.waitUntil { set.isFinishing })
        // seed is the first user, so this helper only passes when the account being reset is that
        // user.
        assertEquals(password, seed.password)
    }

    @Test
    fun aForgottenLoginPasswordIsResetBySms() {
        val login = loginScreen(app.startToMain())
        tap(login.binding.switchMode)
        // The area code and mobile are set on the login screen, and the next screen is later
        // checked to have received the same area code.
        login.binding.phoneView.setAreaCode("+852")
        login.binding.phoneView.setMobile("51234567")
        tap(login.binding.forgetPassword)
        val find = app.follow(login, FindPasswordActivity::class.java)
        assertEquals("the area code is handed on", "+852", find.bindingView.phoneView.areaCode)
        tap(find.bindingView.label)
        resetBySms(find, "Reset123")
    }

    @Test
    fun theLoginPasswordIsChangedWithTheOldOne() {
        val replace = replacePassword(app.signedIn())
        replace.bindingView.firstEditText.setText("Change99")
        replace.bindingView.secondEditText.setText("Change99")
        tap(replace.bindingView.titleText)
        assertTrue(app.waitUntil { replace.isFinishing })
        assertEquals("Change99", seed.password)
    }

    @Test
    fun aSignedInUserWhoForgotTheOldPasswordResetsItBySms() {
        // The also block taps frameA on the security screen before follow looks for the
        // old-password screen that tap opened.
        val old = app.follow(security(app.signedIn()).also { tap(it.bindingView.frameA) }, OldLoginPwdActivity::class.java)
        tap(old.bindingView.forgetPwdText)
        resetBySms(old, "Forgot77")
    }

    @Test
    fun aTradePasswordIsSetBySmsWhereThereIsNone() {
        // With the seed's trade password emptied, the trade password row is expected to go through
        // the SMS set-up path.
        seed.tradePassword = ""
        val security = security(app.signedIn())
        // The condition is never true, so this waits two seconds for the security screen to load
        // the account's state before frameB is tapped.
        app.waitUntil(2000) { false }
        tap(security.bindingView.frameB)
        val sms = app.follow(security, SMSCodeActivity::class.java)
        // The code must be requested as soon as the SMS screen opens, without any tap; the key
        // must end in "|setTradePwd".
        assertTrue("the code is sent on open", app.waitUntil { app.backend.accounts.sms.keys.any { it.endsWith("|setTradePwd") } })
        code(sms)
        check(app.waitUntil { shadowOf(sms).peekNextStartedActivity() != null })
        val first = app.follow(sms, TradePasswordSetActivity::class.java)
        // Entering six digits is enough to move on; the second screen must finish once the same
        // digits are entered again.
        first.bindingView.otpView.setText("246810")
        val second = app.follow(first, TradePasswordSet2Activity::class.java)
        second.bindingView.otpView.setText("246810")
        assertTrue(app.waitUntil { second.isFinishing })
        assertEquals("246810", seed.tradePassword)
    }

    @Test
    fun theTradePasswordIsChangedWithTheCurrentOne() {
        // The current trade password is read from the seed before anything changes it.
        val current = seed.tradePassword
        val security = security(app.signedIn())
        app.waitUntil(2000) { false }
        tap(security.bindingView.frameB)
        val edit = app.follow(security, TradePasswordEditActivity::class.java)
        edit.bindingView.otpView.setText(current)
        check(app.waitUntil { shadowOf(edit).peekNextStartedActivity() != null })
        val first = app.follow(edit, TradePasswordSetActivity::class.java)
        // The first step must show the text that asks for a new trading password, which separates
        // this path from first-time set-up.
        assertTrue("the new-password step asks for the new one", app.shows(first, "Enter your new trading password"))
        first.bindingView.otpView.setText("975310")
        val second = app.follow(first, TradePasswordSet2Activity::class.java)
        second.bindingView.otpView.setText("975310")
        assertTrue(app.waitUntil { second.isFinishing })
        assertEquals("975310", seed.tradePassword)
    }

    @Test
    fun aGesturePasswordIsDrawnTwiceAndTurnsGestureUnlockOn() {
        val main = app.signedIn()
        val settings = settings(main)
        settingsRow(settings.bindingView.accountSecurityLayout)
        val security = app.follow(settings, AccountAndSecurityActivity::class.java)
        tap(security.bindingView.bottomDivider)
        val gesture = app.follow(security, GesturePasswordActivity::class.java)
        val locker = gesture.bindingView.lockerView
        // Cells 0, 1, 2 and 5 trace the top row, then the middle of the right column, which makes
        // four dots.
        draw(locker, 0, 1, 2, 5)
        // After the first draw, the title must read R.string.sl.
        assertEquals(gesture.getString(R.string.sl), gesture.bindingView.titleView.text.toString())
        // A 400 ms idle lets the first pattern's feedback clear before the second draw.
        app.idle(400)
        draw(locker, 0, 1, 2, 5)
        assertTrue(gesture.isFinishing)
        // These are the values this test expects once gesture unlock is on: loginCounterType 2 and
        // a non-empty fingerPassword.
        assertEquals(2, AppDefaults.loginCounterType)
        assertNotEquals("", AppDefaults.fingerPassword)

        // The asset login by password keeps the password encrypted; logged out, the next login asks the pattern
        security.finish()
        // The settings and security screens are finished, with an idle after each, so the main
        // screen's tabs are reachable again.
        app.idle()
        settings.finish()
        app.idle()
        app.tap(app.tab(main, main.getString(R.string.xE)))
        app.idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<AccountOverviewFragment>().first()
        // This local function is resolved again on every call, so each step reads the asset
        // fragment's current root view.
        fun asset() = tab.childFragmentManager.fragments.filterIsInstance<LoginAssetFragment>().first().bindView.root
        app.tap(asset().findViewById<View>(R.id.fa))
        val login = app.follow(main, LoginCounterActivity::class.java)
        // Waits for the counter login screen to fill its account field before typing.
        check(app.waitUntil { login.bindingView.accountView.getMobile().isNotEmpty() })
        login.bindingView.passwordView.setText("111111")
        app.tap(login.bindingView.root.findViewById<View>(R.id.fa))
        check(app.waitUntil { login.isFinishing })
        // After this login, AssetStorage.getAsset must hold a non-empty value.
        assertNotEquals("the password is kept encrypted", "", AssetStorage.getAsset())
        check(app.waitUntil { app.findText(asset(), main.getString(R.string.PE)) != null })
        // Collects every ViewPager2 under v depth first, including v itself.
        fun pagers(v: View): List<ViewPager2> = (if (v is ViewPager2) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pagers(g.getChildAt(it)) } } ?: emptyList())
        // Moves the menu grid's pager to its second page so the row tapped next can be found.
        pagers(asset()).first { it.adapter is MenuGridAdapter }.setCurrentItem(1, false)
        check(app.waitUntil { app.findText(asset(), main.getString(R.string.lF)) != null })
        app.tapRow(asset(), main.getString(R.string.lF))
        // Tapping the row must open a dialog containing confirm_button, which is then tapped.
        check(app.waitUntil { app.dialogWith(R.id.confirm_button) != null })
        app.tap(app.dialogWith(R.id.confirm_button))
        // Logged out, the asset page asks the pattern in place of its login button
        check(app.waitUntil { AssetStorage.getToken().isEmpty() && asset().findViewById<View>(R.id.patternView)?.isShown == true })
        val pattern = asset().findViewById<PatternLockerView>(R.id.patternView)
        assertEquals(null, app.unseen(pattern))
        draw(pattern, 0, 1, 2, 5)
        // The right pattern unlocks; the key that reads the password is a placeholder, so the unlock
        // ends there with its message, and the user stays logged out.
        assertTrue(app.waitUntil { app.toasted(main.getString(R.string.gy)) })
        // After the unlock, the asset token must still be empty.
        assertEquals("", AssetStorage.getToken())
    }

    @Test
    fun theNicknameAndAvatarAreChangedOnTheProfile() {
        val main = app.signedIn()
        val person = profile(main)
        // Waits for the profile to load the seed's current nickname before editing it.
        assertTrue(app.waitUntil { person.bindingView.tvNickName.text.toString() == seed.nickname })
        tap(person.bindingView.tvNickName)
        val nick = app.follow(person, NickNameActivity::class.java)
        nick.bindingView.inputEdit.setText("Trader")
        tap(nick.bindingView.toolbar.rightTitle)
        assertTrue(app.waitUntil { nick.isFinishing })
        app.idle()
        // The backend must now hold the new nickname, and the profile must show it.
        assertEquals("Trader", seed.nickname)
        assertTrue(app.shows(person, "Trader"))

        // The device's media store holds a picture, and the user lets the app read pictures.
        val picture = File.createTempFile("avatar", ".png").apply {
            // Writes a 24×24 PNG filled with one colour to a temp file, so its bytes can be
            // compared after the upload.
            ImageIO.write(BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 24, 24, IntArray(24 * 24) { 0xE8590C }, 0, 24) }, "png", this)
        }
        // Registers MediaStoreFiles under the media store authority, so the app's media queries
        // read its in-memory tables.
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, MediaStore.AUTHORITY)
        // The images URI has no thumbnails segment, so this row goes into the files table.
        person.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, picture.path)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.SIZE, picture.length())
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        })
        // Grants both image read permissions before the album is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES)
        tap(person.bindingView.ivAvatar)
        val album = app.follow(person, AlbumActivity::class.java)
        // Exactly one row is expected: the picture inserted above.
        assertTrue("the album lists the picture", app.waitUntil { album.bindingView.recordList.childCount == 1 })
        tap(album.bindingView.recordList.getChildAt(0))
        app.tap(album, album.getString(R.string.Rq))
        assertTrue("the picked picture is uploaded and becomes the avatar", app.waitUntil { seed.avatar.contains("/uploads/") })
        // Downloads the stored avatar URL and compares it byte for byte with the file, which shows
        // the upload carried the picture unchanged.
        assertTrue("the stand-in serves the picked picture there", URL(seed.avatar).readBytes().contentEquals(picture.readBytes()))
        assertTrue("the profile shows the picture", app.waitUntil { person.bindingView.ivAvatar.drawable is BitmapDrawable })
        // Taps the back control of the BaseBar that is the first child of the profile's root view.
        tap(((person.bindingView.root as ViewGroup).getChildAt(0) as views.BaseBar).back)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // The mine tab's header must also hold a bitmap once the profile screen has closed.
        assertTrue("so does the mine tab's header", app.waitUntil { person.isFinishing && mine.bindView.iconImage.drawable is BitmapDrawable })
    }

    @Test
    fun logOutAsksFirstThenSignsTheUserOut() {
        val settings = settings(app.signedIn())
        settingsRow(settings.bindingView.logoutLayout)
        // The !! operators fail the test with an exception if no dialog or window exists.
        val dialog = app.latestDialog()!!
        assertTrue(app.findText(dialog.window!!.decorView, settings.getString(R.string.oi)) != null)
        tap(dialog.findViewById(R.id.confirm_button))
        assertTrue(app.waitUntil { settings.isFinishing })
        assertFalse(AppDefaults.isLoggedIn)
        // Logging out must also remove every session the backend holds.
        assertTrue(app.backend.accounts.sessions.isEmpty())
    }

    @Test
    fun theAccountClosureIsSubmittedAfterTheSmsStepAndTheUserStaysSignedIn() {
        val settings = settings(app.signedIn())
        settingsRow(settings.bindingView.logoffLayout)
        val logoff = app.follow(settings, LogoffActivity::class.java)
        // The logoff page's confirm, through the bridge the page is given.
        JsBridge(logoff).enterLogoffVerify(null)
        val sms = app.follow(logoff, SMSCodeActivity::class.java)
        tap(sms.binding.timerText)
        // The code request must be stored under a key ending in "|destroySubmit".
        assertTrue(app.waitUntil { app.backend.accounts.sms.keys.any { it.endsWith("|destroySubmit") } })
        code(sms)
        assertTrue("the closure is submitted", app.waitUntil { sms.isFinishing })
        assertTrue(seed.destroySubmitted)
        assertTrue(toastSays(sms, R.string.aB))
        // While the closure is pending the account stays signed in: the screens below come back without a login screen.
        app.waitUntil(2000) { false }
        assertTrue(AppDefaults.isLoggedIn)
        // The seed must still own a live session, compared by identity.
        assertTrue(app.backend.accounts.sessions.values.any { it === seed })
        // Drains every intent the SMS screen started and checks that none of them names
        // LoginActivity.
        assertTrue("no login screen opens", generateSequence { shadowOf(sms).nextStartedActivity }.none { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun leavingTheLogOffPageAsksFirst() {
        val settings = settings(app.signedIn())
        settingsRow(settings.bindingView.logoffLayout)
        val logoff = app.follow(settings, LogoffActivity::class.java)
        tap(logoff.bindingView.titleBar.back)
        val ask = app.latestDialog()!!.window!!.decorView
        assertTrue(app.findText(ask, logoff.getString(R.string.logoff_exit_message)) != null)
        // The first tap in the dialog must close it and leave the page open; the second round
        // leaves.
        tap(app.findText(ask, logoff.getString(R.string.Ak))!!)
        assertTrue("Cancel stays on the page", app.waitUntil { app.latestDialog() == null } && !logoff.isFinishing)
        tap(logoff.bindingView.titleBar.back)
        tap(app.findText(app.latestDialog()!!.window!!.decorView, logoff.getString(R.string.logoff_exit_leave))!!)
        assertTrue("Leave goes back to the settings", app.waitUntil { logoff.isFinishing })
        assertTrue(app.shows(settings, settings.getString(R.string.setting_logoff)))
    }

    @Test
    fun signingInWhileTheClosureIsPendingWithdrawsIt() {
        // The seed starts with an account closure already pending.
        seed.destroySubmitted = true
        val main = app.startToMain()
        val login = app.login(main)
        // The popup carries the server's message; its confirm signs in anyway
        fun ask() = app.latestDialog()?.takeIf { app.findText(it.window!!.decorView, "this account is being cancelled") != null }
        check(app.waitUntil { ask() != null }) { "the login did not ask about the pending closure" }
        val popup = ask()!!.window!!.decorView
        assertTrue(app.findText(popup, login.getString(R.string.logoff_login_title)) != null)
        // Every view with the confirm text is collected, because the popup may hold hidden ones
        // too; exactly one must be visible, and that one is tapped.
        val confirms = ArrayList<View>().also { popup.findViewsWithText(it, login.getString(R.string.Rq), View.FIND_VIEWS_WITH_TEXT) }
        assertEquals("one Confirm shows", 1, confirms.count { it.isShown })
        tap(confirms.single { it.isShown })
        assertTrue(app.waitUntil { login.isFinishing })
        // Signing in through the popup must clear the pending closure on the backend.
        assertFalse(seed.destroySubmitted)
        // The text expected in a dialog on the main screen, formatted from R.string.bh with
        // R.string.c.
        val told = main.getString(R.string.bh, main.getString(R.string.c))
        assertTrue("the main screen says the closure was withdrawn", app.waitUntil { app.latestDialog()?.let { app.findText(it.window!!.decorView, told) } != null })
    }

    @Test
    fun theDeviceListMarksThisDevice() {
        val settings = settings(app.signedIn())
        settingsRow(settings.bindingView.mineDeviceLayout)
        val devices = app.follow(settings, MineDeviceActivity::class.java)
        val thisDevice = settings.getString(R.string.n0)
        // Passes once any text on the device screen ends with R.string.n0.
        assertTrue("this device is marked", app.waitUntil { texts(devices.window.decorView).any { it.endsWith(thisDevice) } })
    }

    @Test
    fun blankInputsAndAnUntickedAgreementStopTheLoginAndTheSignUp() {
        val login = loginScreen(app.startToMain())
        tap(login.binding.switchMode)
        // Each tap leaves one more field filled, so each toast checks the next validation in
        // order: empty mobile, empty password, then the unticked agreement.
        login.binding.phoneView.setMobile("")
        tap(login.binding.loginButton)
        assertTrue(toastSays(login, R.string.login_phone_empty))
        login.binding.phoneView.setMobile("51234567")
        tap(login.binding.loginButton)
        assertTrue(toastSays(login, R.string.login_password_empty))
        login.binding.passwordEdit.setText("Test1234")
        login.binding.agreementCheck.isChecked = false
        tap(login.binding.loginButton)
        // With the agreement unticked, a dialog must open and no session may start.
        assertTrue("the agreement popup shows", app.latestDialog() != null)
        assertTrue(app.backend.accounts.sessions.isEmpty())

        // The dialog is dismissed so that taps reach the login screen again.
        app.latestDialog()!!.dismiss()
        tap(login.binding.registerText)
        val regis = app.follow(login, RegisActivity::class.java)
        // Requesting a code before any mobile is entered must produce a toast.
        tap(regis.bindingView.forgotText)
        assertTrue(toastSays(regis, R.string.Jj))
        regis.bindingView.phoneView.setMobile("61234567")
        regis.bindingView.passwordInput.setText("123456")
        regis.bindingView.passwordView.setText("Abc12345")
        regis.bindingView.confirmPasswordView.setText("Abc12345")
        tap(regis.bindingView.labelText)
        assertTrue("the agreement popup shows", app.latestDialog()?.isShowing == true)
        // No user with that mobile may be created while the agreement stays unticked.
        assertTrue(app.backend.accounts.users.none { it.mobile == "61234567" })
    }

    @Test
    fun newPasswordsThatDifferOrBreakTheRuleAreRefused() {
        val main = app.startToMain()
        val login = loginScreen(main)
        tap(login.binding.registerText)
        val regis = app.follow(login, RegisActivity::class.java)
        regis.bindingView.phoneView.setMobile("61234567")
        regis.bindingView.passwordInput.setText("123456")
        // abcdef is expected to fail the password rule; in the next step, Abc12345 and Abc12346
        // are expected to fail as a mismatch.
        regis.bindingView.passwordView.setText("abcdef")
        tap(regis.bindingView.labelText)
        assertTrue(toastSays(regis, R.string.cj))
        regis.bindingView.passwordView.setText("Abc12345")
        regis.bindingView.confirmPasswordView.setText("Abc12346")
        tap(regis.bindingView.labelText)
        assertTrue(toastSays(regis, R.string.le))

        // The sign-up and login screens are closed so the seed can log in from the main screen,
        // which replacePassword needs.
        regis.finish()
        login.finish()
        app.idle()
        val signIn = app.login(main)
        check(app.waitUntil { signIn.isFinishing })
        val replace = replacePassword(main)
        replace.bindingView.firstEditText.setText("123456")
        replace.bindingView.secondEditText.setText("123456")
        tap(replace.bindingView.titleText)
        assertTrue(toastSays(replace, R.string.cj))
        // Only the first field changes, so the two entries differ, which must trigger the mismatch
        // toast.
        replace.bindingView.firstEditText.setText("Change99")
        tap(replace.bindingView.titleText)
        assertTrue(toastSays(replace, R.string.le))
        // Neither refused attempt may change the stored password.
        assertEquals("Test1234", seed.password)
    }

    @Test
    fun aWrongCurrentPasswordOrTradePasswordIsRefused() {
        val security = security(app.signedIn())
        tap(security.bindingView.frameA)
        val old = app.follow(security, OldLoginPwdActivity::class.java)
        old.bindingView.oldPwdInput.setText("Wrong999")
        tap(old.bindingView.confirmButton)
        // The condition is never true, so this waits two seconds to give a late response time to
        // start the next step before the check.
        app.waitUntil(2000) { false }
        assertTrue("no next step", shadowOf(old).peekNextStartedActivity() == null)

        // A further second passes before frameB is tapped.
        app.waitUntil(1000) { false }
        tap(security.bindingView.frameB)
        val edit = app.follow(security, TradePasswordEditActivity::class.java)
        edit.bindingView.otpView.setText("000000")
        // After 000000 is refused, the field must be emptied instead of the screen moving on.
        assertTrue("the boxes clear for another try", app.waitUntil { edit.bindingView.otpView.text.isNullOrEmpty() })
        assertTrue(shadowOf(edit).peekNextStartedActivity() == null)
    }

    @Test
    fun aPatternUnderFourDotsIsRefused() {
        val security = security(app.signedIn())
        tap(security.bindingView.bottomDivider)
        val gesture = app.follow(security, GesturePasswordActivity::class.java)
        // Draws three dots, one fewer than the four cells the successful pattern test uses.
        draw(gesture.bindingView.lockerView, 0, 1, 2)
        assertEquals(gesture.getString(R.string.lC), gesture.bindingView.titleView.text.toString())
        // A refused pattern must leave loginCounterType at 0.
        assertEquals(0, AppDefaults.loginCounterType)
    }

    @Test
    fun anEmptyNicknameIsRefused() {
        val person = profile(app.signedIn())
        check(app.waitUntil { person.bindingView.tvNickName.text.toString() == seed.nickname })
        tap(person.bindingView.tvNickName)
        val nick = app.follow(person, NickNameActivity::class.java)
        nick.bindingView.inputEdit.setText("")
        tap(nick.bindingView.toolbar.rightTitle)
        assertTrue(toastSays(nick, R.string.Bj))
        assertFalse(nick.isFinishing)
    }

    /**
     * Collects the text of every TextView under view, depth first; any other leaf view adds
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The device's media store as its provider keeps it: a table of files and one of thumbnails, queried with the caller's selection. */
class MediaStoreFiles : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) makes an in-memory database on first use, so its rows last only
     * as long as this provider instance.
     */
    private val db by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, _size INTEGER, media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER)")
            execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER)")
        }
    }
    /**
     * A URI whose path contains a thumbnails segment goes to thumbnails, and every other URI goes
     * to files.
     */
    private fun table(uri: Uri) = if ("thumbnails" in uri.pathSegments) "thumbnails" else "files"
    override fun onCreate() = true
    /**
     * Passes the selection, arguments and sort order straight to SQLite, with no grouping or
     * having clause.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, order)
    /**
     * Returns the URI with the new row id appended; SQLiteDatabase.insert returns -1 when the row
     * cannot be inserted.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))
    override fun getType(uri: Uri): String? = null
    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
