package start

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import activity.LoginActivity
import activity.MainActivity
import activity.SettingActivity
import activity.SplashActivity
import backend.Backend
import com.sylelix.mp.R
import views.TabView
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers
import androidx.test.platform.app.InstrumentationRegistry
import java.util.Collections
import java.util.IdentityHashMap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import java.time.Duration
import kotlinx.coroutines.job

/**
 * Runs the app the way its host does: the backend stand-in on this machine (the app is pointed at it by
 * mp.api.base), the launcher started from its intent, and every activity it starts handed on. Waits run the main
 * looper while the app's network calls finish on their own threads.
 */
class AppDriver {
    val backend = Backend()
    /** The back stack, bottom first: only the top one is resumed, the ones below are stopped. */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /** An activity started for a result: the one that asked, and the intent it asked with. */
    private val resultTo = mutableMapOf<Activity, Pair<Activity, Intent>>()

    init {
        ShadowLog.stream = System.out
        // Frames run as the clock advances, so endless animations (the one-day chart) don't hold the looper.
        ShadowChoreographer.setPaused(true)
        // Each test runs as a new process of the app, with a new default EventBus: the old one's main-thread poster,
        // handed a push as the last test ended, waits for a message that the looper's reset between tests dropped,
        // and would pass no later push from the quote socket's thread to a screen.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        backend.start()
        // The device is online: its active network has internet.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Starts [type] on top of the back stack: the one below is paused, and stopped once the new one shows. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val below = controllers.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        below?.stop()
        settle()
        return controller.get()
    }

    /**
     * Ends the activities that finished, as the system does: a finished top one is paused, the one below comes back
     * (restarted, handed the result it asked for, resumed), then the finished one is stopped and destroyed.
     */
    private fun settle() {
        toSingleTaskMain()
        // A screen that asked for MainActivity ends, with the others above it, once MainActivity is in front: none comes back.
        if (mainIntent != null) return
        while (true) {
            val finished = controllers.lastOrNull { it.get().isFinishing } ?: return
            val wasTop = finished === controllers.last()
            controllers -= finished
            if (wasTop) {
                finished.pause()
                controllers.lastOrNull()?.let { below ->
                    below.restart()
                    resultTo[finished.get()]?.let { (asker, intent) ->
                        val result = shadowOf(finished.get())
                        if (asker === below.get()) shadowOf(asker).receiveResult(intent, result.resultCode, result.resultIntent?.let(::handedOver))
                    }
                    below.resume()
                }
                finished.stop()
            }
            resultTo -= finished.get()
            finished.destroy()
        }
    }

    /** [intent] as the system hands it to another activity: through a parcel, so that the two share no objects. */
    private fun handedOver(intent: Intent): Intent = Parcel.obtain().run {
        try { intent.writeToParcel(this, 0); setDataPosition(0); Intent.CREATOR.createFromParcel(this) } finally { recycle() }
    }

    /** The intents of activities started so far (Robolectric's record, which tests read and take from). */
    private fun startedIntents(): List<Intent> {
        val instrumentation = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
        return ReflectionHelpers.getField<List<Intent>>(instrumentation, "startedActivities").toList()
    }

    /** Started intents already looked at by [toSingleTaskMain]. */
    private val seen = Collections.newSetFromMap(IdentityHashMap<Intent, Boolean>())

    private fun belowTop() = controllers.lastOrNull { it.get() is MainActivity }?.takeIf { it !== controllers.last() }

    /** The intent that asked for MainActivity, and when. */
    private var mainIntent: Pair<Intent, Long>? = null

    /**
     * A screen above MainActivity started it: MainActivity is single-task, so the system finishes and destroys the
     * screens above it without bringing any of them back, hands it the intent and resumes it (a new task, as the
     * language switch asks, is a new MainActivity that tests follow).
     */
    private fun toSingleTaskMain() {
        startedIntents().filter { seen.add(it) }.lastOrNull {
            it.component?.className == MainActivity::class.java.name && it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == 0
        }?.let { mainIntent = it.takeIf { belowTop() != null }?.let { intent -> intent to System.currentTimeMillis() } }
        // Bringing it to the front takes the system a moment, in which work the app handed to other threads (EventBus's
        // async subscribers, such as MainActivity's trade event) gets done.
        val (intent, askedAt) = mainIntent ?: return
        if (System.currentTimeMillis() - askedAt < 100) return
        mainIntent = null
        val main = belowTop() ?: return
        val above = controllers.drop(controllers.indexOf(main) + 1)
        above.forEach { it.get().finish() }
        // only the top one is resumed; the ones below it are stopped already
        above.last().pause()
        main.newIntent(intent).restart().resume()
        above.asReversed().forEachIndexed { i, it -> if (i == 0) it.stop(); resultTo -= it.get(); it.destroy() }
        controllers -= above.toSet()
    }

    /** Starts the activity that [from] asked for, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        val asked = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent === intent }
        return launch(type, intent).also { if (asked != null && asked.requestCode >= 0) resultTo[it] = from to intent }
    }

    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        settle()
    }

    /** Runs the main looper until [done] holds or [timeoutMillis] of real time pass. */
    fun waitUntil(timeoutMillis: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Whether [activity] or a fragment of it still runs a coroutine of its lifecycle, as a load does until its answer is in. */
    fun loading(activity: FragmentActivity): Boolean {
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        return (listOf<LifecycleOwner>(activity) + fragments(activity.supportFragmentManager)).any { it.lifecycleScope.coroutineContext.job.children.any() }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Saves what [view] shows as target/screens/[name].png. */
    fun screenshot(view: View, name: String): File {
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun screenshot(activity: Activity, name: String): File = screenshot(activity.window.decorView, name)

    /** Whether a view of [activity] that a user can see shows exactly [text]. */
    fun shows(activity: Activity, text: String): Boolean = findText(activity.window.decorView, text) != null

    /** The view under [view] that shows exactly [text] where a user can see it ([unseen]). */
    fun findText(view: View, text: String): TextView? = textIn(view, text) { unseen(it) == null }

    private fun textIn(view: View, text: String, seen: (View) -> Boolean = { true }): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text.toString() == text && seen(it) }
        // seeing a row idles the looper, so a list that reloads meanwhile may hold fewer children
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { view.getChildAt(it)?.let { child -> textIn(child, text, seen) } }
        else -> null
    }

    /**
     * Why a user could not see [view], or null when they can: it is shown, enabled and not fully transparent, has a width
     * and a height, and at least half of it (or a fingertip's 16dp each way) lies inside its window, the activity's or the
     * dialog's, once the scroll views and lists around it are scrolled to it as a user would (a pager is not turned).
     */
    fun unseen(view: View): String? {
        // A screen or popup that just came up is seen once it is laid out (its next frame).
        if (view.isLayoutRequested || view.rootView.isLayoutRequested) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Scrolls that a frame's drawing moves on (a pager turning to a tapped tab) reach where the clock has them, and
        // rows that a list is moving to where a change put them get there, as a user waits for them.
        settleScrolls(view.rootView)
        val lists = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().toList()
        repeat(20) { if (lists.any { it.isAnimating }) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        if (!view.isShown) return "is not shown"
        // a user's tap does nothing on a disabled view or one drawn fully transparent (itself or a parent)
        if (!view.isEnabled) return "is disabled"
        if (generateSequence(view) { it.parent as? View }.any { it.alpha == 0f }) return "is fully transparent"
        if (view.width <= 0 || view.height <= 0) return "is ${view.width}x${view.height} px"
        val place = Rect(0, 0, view.width, view.height)
        var child = view
        var parent = view.parent
        while (parent is ViewGroup) {
            if (parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView ||
                parent is RecyclerView && parent.parent !is ViewPager2) {
                parent.requestChildRectangleOnScreen(child, Rect(place), true)
            }
            place.offset(child.left - child.scrollX, child.top - child.scrollY)
            child = parent
            parent = parent.parent
        }
        val shown = Rect()
        val finger = 16 * view.resources.displayMetrics.density
        fun enough(part: Int, whole: Int) = part >= minOf(whole / 2f, finger)
        if (!view.getGlobalVisibleRect(shown)) return "lies outside the screen"
        if (!enough(shown.width(), view.width) || !enough(shown.height(), view.height)) {
            return "shows only ${shown.width()}x${shown.height()} px of ${view.width}x${view.height}"
        }
        return null
    }

    private fun settleScrolls(view: View) {
        view.computeScroll()
        if (view is ViewGroup) for (i in 0 until view.childCount) settleScrolls(view.getChildAt(i))
    }

    /**
     * Taps [view] as a user can: refused when it is [unseen], or when a button or link (a TextView) carries no text,
     * hint, description or image.
     */
    fun tap(view: View?) {
        view ?: error("nothing to tap")
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val what = name ?: view.javaClass.simpleName
        unseen(view)?.let { error("$what $it") }
        if (view is TextView && view.text.isNullOrBlank() && view.hint.isNullOrBlank() &&
            view.contentDescription.isNullOrBlank() && view.compoundDrawables.all { it == null }) {
            error("$what carries no text, hint, description or image")
        }
        view.performClick()
    }

    /** Taps the list row under [root] that shows [text]. */
    fun tapRow(root: View, text: String) {
        var row: View = findText(root, text) ?: error("nothing shows $text")
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(row)
        idle()
    }

    /** From the launcher to MainActivity, the agreement accepted. */
    fun startToMain(): MainActivity {
        val splash = launch(SplashActivity::class.java)
        check(waitUntil { dialogWith(R.id.M2) != null }) { "the agreement popup did not show" }
        tap(dialogWith(R.id.M2))
        check(waitUntil { shadowOf(splash).peekNextStartedActivity() != null }) { "the splash screen did not move on" }
        return follow(splash, MainActivity::class.java)
    }

    /** MainActivity's tab that shows the fragment tagged [tag]. */
    fun tab(main: MainActivity, tag: String): TabView = main.bindingView.let {
        listOf(it.tabOne, it.tabTwo, it.tabThree, it.tabFour, it.tabFive)
    }.first { it.fragmentTag == tag }

    /** Opens the login screen from the account tab and types the seed user's mobile and [password]. */
    fun login(main: MainActivity, password: String = "Test1234"): LoginActivity {
        tap(tab(main, main.getString(R.string.xE)))
        idle()
        var intent = shadowOf(main).nextStartedActivity
        while (intent != null && intent.component?.className != LoginActivity::class.java.name) intent = shadowOf(main).nextStartedActivity
        val login = launch(LoginActivity::class.java, intent ?: error("the account tab opened no login screen"))
        tap(login.binding.switchMode)
        idle(600)
        login.binding.phoneView.setAreaCode("+852")
        login.binding.phoneView.setMobile("51234567")
        login.binding.passwordEdit.setText(password)
        login.binding.agreementCheck.isChecked = true
        tap(login.binding.loginButton)
        return login
    }

    /** From the launcher to MainActivity with the seed user signed in. */
    fun signedIn(): MainActivity {
        val main = startToMain()
        val login = login(main)
        check(waitUntil { login.isFinishing }) { "the login did not finish" }
        return main
    }

    /** Taps the view of [activity] that shows [text], or the row that holds it. */
    fun tap(activity: Activity, text: String) {
        var view: View = findText(activity.window.decorView, text) ?: error("nothing shows $text")
        while (!view.isClickable) view = view.parent as View
        tap(view)
        idle()
    }

    /** The settings screen, opened from the mine tab. */
    fun settings(main: MainActivity): SettingActivity {
        tap(tab(main, "mine"))
        idle(300)
        tap(main, main.getString(R.string.mine_settings))
        return follow(main, SettingActivity::class.java)
    }

    fun stop() {
        controllers.lastOrNull()?.let { runCatching { it.pause().stop() } }
        controllers.asReversed().forEach { runCatching { it.destroy() } }
        backend.stop()
    }

    /**
     * [from] asked for MainActivity, which is single-task: waits until the screens above [main] have ended and it is
     * back at the front with the intent (see [toSingleTaskMain]), then takes the intent off the started ones.
     */
    fun backToMain(from: Activity, main: MainActivity) {
        check(waitUntil { controllers.last().get() === main }) { "${from.javaClass.simpleName} did not bring MainActivity back" }
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
    }

    /** The TRS login's SMS step, asked on a device the account has not seen: sends the code and enters it. */
    fun passTrsSmsCheck(login: androidx.fragment.app.FragmentActivity) {
        check(waitUntil { login.supportFragmentManager.findFragmentByTag("authSms")?.view != null }) { "no SMS code dialog" }
        val dialog = login.supportFragmentManager.findFragmentByTag("authSms")!!.requireView()
        tap(dialog.findViewById(R.id.resendText))
        check(waitUntil { backend.accounts.sms.keys.any { it.endsWith("|TRSAccountLogin") } }) { "the code was not sent" }
        dialog.findViewById<android.widget.EditText>(R.id.input_field).setText(backend.smsCode)
        tap(dialog.findViewById(R.id.submitButton))
    }

    /** Whether the app's toast (a custom view) last said [text]; Robolectric never puts a toast in a window. */
    fun toasted(text: String) = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { textIn(it, text) } != null

    /** The view [id] of a showing popup, whichever popup is on top (a progress dialog may show after it). */
    fun dialogWith(id: Int): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(id) }

    /**
     * Does the system's part of the downloads the app enqueued (Robolectric's DownloadManager only keeps the requests):
     * each is fetched from its address, reported half loaded (running), then, when [finished], saved to its
     * destination in full (successful).
     */
    fun download(finished: Boolean) {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        (0 until manager.requestCount).map { shadowOf(manager.getRequest(it.toLong())) }.forEach { request ->
            val bytes = java.net.URL(request.uri.toString()).readBytes()
            request.totalSize = bytes.size.toLong()
            request.bytesSoFar = if (finished) bytes.size.toLong() else bytes.size / 2L
            request.status = if (finished) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_RUNNING
            if (finished) File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        }
    }

    /** Taps [target] until [done] holds, as a user taps again: a list row still animating a rebind drops the tap. */
    fun tapUntil(target: () -> View?, done: () -> Boolean): Boolean {
        repeat(5) {
            target()?.let { tap(it) }
            if (waitUntil(3000, done)) return true
        }
        return false
    }
}
