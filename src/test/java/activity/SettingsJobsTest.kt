/*
 * Walks the settings screen reached through app.settings(main). Language choices restart
 * MainActivity. Theme and up/down colour choices are read back through ThemeSettings,
 * SkinCompatManager and UpDownSettings. Other tests cover cache clearing and the About us page
 * with its terms link, version check, in-app download and log upload. Each test checks both the
 * stored setting and what the screens show, and uses Robolectric shadows to read started intents,
 * granted permissions and download requests.
 */
package activity

import android.Manifest
import android.app.DownloadManager
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import app.LanguageConfig
import app.ThemeSettings
import app.UpDownSettings
import com.sylelix.mp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.support.SkinCompatManager
import start.AppDriver
import utils.StockUtils
import java.io.File
import java.util.Locale

/**
 * The settings screen from the mine tab: language, theme, up/down colours, clearing the cache, about us with its
 * pages, the version check and the log upload.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        app = AppDriver()
    }

    @After
    fun tearDown() {
        app.stop()
        // the language lives in memory for the process
        LanguageConfig.isAutoLanguage = true
    }

    /**
     * Shared path to AboutUsActivity: opens settings from the given main screen, taps the About
     * row found by its string and waits for the new activity.
     */
    private fun about(main: MainActivity): AboutUsActivity {
        val settings = app.settings(main)
        app.tap(settings, settings.getString(R.string.setting_about))
        return app.follow(settings, AboutUsActivity::class.java)
    }

    @Test
    fun choosingEnglishRestartsTheAppInEnglishAndTheSettingsRowShowsIt() {
        val main = app.startToMain()
        val settings = app.settings(main)
        app.tap(settings, settings.getString(R.string.setting_language))
        val language = app.follow(settings, LanguageActivity::class.java)
        // Before any choice the first radio button is checked, so the test starts from the default
        // state.
        assertTrue(language.bindingView.firstRadioButton.isChecked)
        app.tap(language, language.getString(R.string.L5))
        // Picking a language starts MainActivity again, so the asserts that follow read the
        // restarted activity's configuration, not the old one's.
        val restarted = app.follow(language, MainActivity::class.java)
        assertEquals(Locale.ENGLISH.language, restarted.resources.configuration.locales[0].language)
        assertEquals(main.getString(R.string.L5), app.settings(restarted).bindingView.languageText.text.toString())
    }

    @Test
    fun choosingTraditionalThenSimplifiedChineseRestartsTheAppInEach() {
        var settings = app.settings(app.startToMain())
        // Each Triple holds the string tapped, the home tab text expected after the restart, and
        // the settings row text. The second pass starts from the first restart, so it switches
        // from one script to the other.
        for ((choice, home, row) in listOf(Triple(R.string.u6, "首頁", "繁體中文"), Triple(R.string.oc, "首页", "简体中文"))) {
            app.tap(settings, settings.getString(R.string.setting_language))
            val language = app.follow(settings, LanguageActivity::class.java)
            app.tap(language, language.getString(choice))
            val restarted = app.follow(language, MainActivity::class.java)
            assertNotNull("the home tab reads $home", app.findText(restarted.bindingView.tabOne, home))
            // Reassigned so that the next pass opens the language page from the restarted app
            // rather than from a finished activity.
            settings = app.settings(restarted)
            assertEquals(row, settings.bindingView.languageText.text.toString())
        }
    }

    @Test
    fun choosingDarkThenLightSkinsTheMainScreensPageAndLabels() {
        val main = app.startToMain()
        app.tap(app.tab(main, "mine"))
        app.idle(300)
        // The theme label is looked up once and its colour reread by shows() after each change, so
        // the same view instance must take the new skin.
        val label = app.findText(main.window.decorView, main.getString(R.string.mine_theme))!!
        val search = main.window.decorView.findViewById<TextView>(R.id.ug)
        // Checks the window background against the page colour, and both the label's text colour
        // and the search entry's hint colour against the text colour.
        fun shows(page: Int, text: Int) {
            assertEquals(main.getColor(page), (main.window.decorView.background as ColorDrawable).color)
            assertEquals(main.getColor(text), label.currentTextColor)
            assertEquals("the home search entry's hint", main.getColor(text), search.currentHintTextColor)
        }
        shows(R.color.p9_white, R.color.W4_white)
        app.tap(label)
        val theme = app.follow(main, ThemeActivity::class.java)
        app.tap(theme, theme.getString(R.string.theme_dark))
        // The dark choice stores theme 0 and brings in the colours without the _white suffix. The
        // light choice names the skin white and brings the _white colours back.
        assertEquals(0, ThemeSettings.getThemeInt())
        assertEquals("", SkinCompatManager.getInstance().curSkinName)
        shows(R.color.p9, R.color.W4)
        app.tap(theme, theme.getString(R.string.theme_light))
        assertEquals("white", SkinCompatManager.getInstance().curSkinName)
        shows(R.color.p9_white, R.color.W4_white)
    }

    @Test
    fun greenUpRedDownIsStoredAppliedAndShownOnTheSettingsRow() {
        val main = app.startToMain()
        val settings = app.settings(main)
        // The row starts with the R.string.Ja text and, after the choice, reads R.string.We, the
        // option that was tapped.
        assertEquals(main.getString(R.string.Ja), settings.bindingView.upDownText.text.toString())
        app.tap(settings, settings.getString(R.string.setting_up_down))
        val upDown = app.follow(settings, SetUpDownActivity::class.java)
        app.tap(upDown, upDown.getString(R.string.We))
        // The choice is stored as 1, after which StockUtils.getColorCompat resolves R.color.q9 to
        // the R.color.R8 colour.
        assertEquals(1, UpDownSettings.getUpDown())
        assertEquals("rises show in the falling colour", main.getColor(R.color.R8), StockUtils.getColorCompat(main, R.color.q9))
        // The row is then read from the settings instance opened before, so it has to update
        // without a new activity being created.
        upDown.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(main.getString(R.string.We), settings.bindingView.upDownText.text.toString())
    }

    @Test
    fun clearingTheCacheEmptiesItAndShowsTheNewSize() {
        val main = app.startToMain()
        // A 4096-byte file makes the cache non-empty, so the size shown before clearing cannot be
        // 0K.
        File(main.cacheDir, "old.bin").writeBytes(ByteArray(4096))
        val settings = app.settings(main)
        assertNotEquals("0K", settings.bindingView.cacheSizeText.text.toString())
        // the start's screens put each answer in the HTTP cache as it comes (the home tab's news and their quotes last): the
        // user clears what is there once they are in
        check(app.waitUntil { !app.loading(main) }) { "the start's screens are still loading" }
        app.tap(settings, settings.getString(R.string.setting_clear_cache))
        // After the clear the row reads 0K and cacheDir has no files; isNullOrEmpty also accepts a
        // null from listFiles.
        assertEquals("0K", settings.bindingView.cacheSizeText.text.toString())
        assertTrue(main.cacheDir.listFiles().isNullOrEmpty())
    }

    @Test
    fun aboutUsOpensTheTermsAndSaysTheAppIsCurrent() {
        val main = app.startToMain()
        val about = about(main)
        app.tap(about, about.getString(R.string.tx))
        // Only the suffix of the started activity's url extra is checked, so the host part of the
        // address does not matter here.
        assertTrue(shadowOf(about).nextStartedActivity.getStringExtra("url")!!.endsWith("/app_page/#/dashboard/explain?pageId=9"))
        app.tap(about, about.getString(R.string.about_check_version))
        // The backend's default version is the one checked here, and the result is the R.string.g5
        // toast.
        assertTrue(app.waitUntil { app.toasted(about.getString(R.string.g5)) })
    }

    @Test
    fun aNewerVersionFromAboutUsDownloadsTheAppInTheApp() {
        val main = app.startToMain()
        // the start's own version check answers first, so that only About us learns of the new version
        check(app.waitUntil { !app.loading(main) }) { "the start's screens are still loading" }
        // Storage permissions are granted before About us opens; the test then expects exactly one
        // DownloadManager request.
        app.backend.appVersion = "99.0.0"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val about = about(main)
        app.tap(about, about.getString(R.string.about_check_version))
        // The update popup is recognised by the new version text inside the latest dialog's
        // window.
        assertTrue("the update popup shows", app.waitUntil { app.latestDialog()?.let { app.findText(it.window!!.decorView, "99.0.0") } != null })
        app.tap(app.dialogWith(R.id.btn_update))
        app.idle()
        val downloads = shadowOf(about.getSystemService(DownloadManager::class.java))
        // Exactly one request, whose URL ends with the file name built from the version, 99.0.0
        // giving mp-99.0.0.apk.
        assertEquals(1, downloads.requestCount)
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("/download/mp-99.0.0.apk"))
    }

    @Test
    fun theLogUploadAsksAGuestToSignIn() {
        val main = app.startToMain()
        val about = about(main)
        app.tap(about, about.getString(R.string.about_logs))
        // A guest tapping the log row starts LoginActivity instead of LogActivity, read from the
        // next started intent.
        assertEquals(LoginActivity::class.java.name, shadowOf(about).nextStartedActivity.component?.className)
    }

    @Test
    fun aSignedInUserUploadsTheNewestLog() {
        val main = app.signedIn()
        // mkdirs makes sure the XLog directory exists before the log file is written into it.
        val dir = main.getExternalFilesDir("XLog")!!.apply { mkdirs() }
        File(dir, "app_20260101.xlog").writeText("log lines")
        val about = about(main)
        app.tap(about, about.getString(R.string.about_logs))
        val logs = app.follow(about, LogActivity::class.java)
        app.tap(logs, logs.getString(R.string.log_upload))
        val user = app.backend.accounts.users.first()
        assertTrue("the log is reported with its uploaded address", app.waitUntil { user.logs.isNotEmpty() })
        // single() also fails if more than one log was reported; the reported value ends in .zip.
        assertTrue(user.logs.values.single().endsWith(".zip"))
    }
}
