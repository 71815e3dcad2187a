/*
 * Base class for the app's screens: each subclass is inflated into a data binding and gets
 * status-bar theming, locale wrapping, screen-density adaptation and EventBus registration.
 * Lifecycle hooks drive the subclass callbacks in order: initView at the end of onCreate, then
 * initData on resume until data is marked loaded, then network whenever a debounced connectivity
 * status changes. Shared flags such as isShow, isDataInitiated and mNetworkStatus tie these steps
 * together. The class also handles HTTP error-code popups, a login-type prompt, progress dialogs,
 * keyboard hiding, skin switching and biometric login setup.
 */
package base

import activity.SplashActivity
import activity.TRSStockLimitActivity
import activity.WebViewActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.AppConstants
import app.LanguageConfig
import app.MyApplication
import app.ThemeSettings
import app.UpDownSettings
import app.UserPrefs

import com.gyf.immersionbar.ImmersionBar
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent
import event.LoginSuccessEvent
import event.NetWorkStatusEvent
import event.ThemeSuccess

import http.ApiClients

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.AutoSizeCompat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import popWindow.ConfirmPopWindow
import popWindow.ProgressPopWindow
import popWindow.SwitchLoginTypePopWindow

import skin.support.SkinCompatManager

import utils.ActivityRouter
import utils.AppLanguage
import utils.DeviceInfo
import utils.EventBusHelper
import utils.LocaleUtils
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockUtils
import utils.ToastUtils

import views.BaseBar

/**
 * Activity基类
 */
abstract class BaseActivity<SV : ViewDataBinding> : FragmentActivity() {

    /**
     * Pending debounce job for connectivity events; netConnect cancels and replaces it on every
     * new event.
     */
    private var netJob: Job? = null
    protected val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Reset to false by netConnect when the status is not 1, so initData runs again on the next
     * resume.
     */
    @JvmField
    protected var isDataInitiated = false //数据初始化之前网络是否连接 true连接 false未连接
    /**
     * Starts at -1 so the first theme comparison cannot match; setContentView and onResume
     * overwrite it with the theme they applied.
     */
    private var mThemeInt = -1
    /**
     * Token and trade id captured in onCreate; isSwiftAccount and isSwiftSecurityAccount compare
     * against these snapshots and refresh them.
     */
    private var mToken = ""
    private var mTradeId = ""

    /**
     * Resolved on first access, which happens in attachBaseContext, so a later change to
     * LanguageConfig does not alter the locale of an existing instance.
     */
    private val mLanguage: String by lazy {
        if (LanguageConfig.isAutoLanguage) {
            AppLanguage.DEFAULT.resolveCode()
        } else {
            LanguageConfig.language
        }
    }
    lateinit var bindingView: SV
    /**
     * True between onResume and onPause; errorCode shows its popup only while this is true.
     */
    var isShow = false
    /**
     * Starts at 0, so the first status of 1 or -1 differs from it and triggers network().
     */
    var mNetworkStatus = 0
    private var mBar: BaseBar? = null
    /**
     * Created on the first showProgressDialog call and reused after that; onPause dismisses it.
     */
    internal var mDialogView: ProgressPopWindow? = null

    /**
     * Built on first use; its listener receives both the popup and this activity.
     */
    private val mSwitchLoginTypePopWindow: SwitchLoginTypePopWindow by lazy {
        SwitchLoginTypePopWindow(this).apply {
            setListener(SwitchLoginTypeListener(this, this@BaseActivity))
        }
    }

    /**
     * Shows the popup only when both UserPrefs conditions hold and the stored "loginCounterTime"
     * is less than 2000 ms old. For example, a stored time of 10000 and a current time of 11500
     * give 1500, so the popup shows. Resetting the stored time to 0 makes a repeated login event
     * fail the age check. With the default of 0 the difference is the whole epoch time, so nothing
     * shows.
     */
    private fun showLoginTypePop() {
        //未设过密码且游客登录次数不是2次
        if (UserPrefs.loginCounterType == 0 && UserPrefs.fastLoginCounter != 2) {
            val loginTime = Hawk.get<Long>("loginCounterTime", 0)
            val currentTime = System.currentTimeMillis()
            if (currentTime - loginTime < 2 * 1000) {
                Hawk.put("loginCounterTime", 0L)
                if (!mSwitchLoginTypePopWindow.isShowing()) {
                    mSwitchLoginTypePopWindow.refreshTipText()
                    mSwitchLoginTypePopWindow.showPopupWindow()
                }
            }
        }
    }

    /**
     * Each button dismisses the popup first and then branches on the popup's type. Pages are
     * started from ActivityRouter's current activity, which may differ from this one. Codes with
     * no branch only dismiss.
     */
    private val mErrorCodePopWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(this).apply {
            setCallback(object : ConfirmPopWindow.ConfirmCallback {
                override fun cancel() {
                    dismiss()
                    // When ActivityRouter returns null, the apply block is skipped and no page
                    // opens.
                    val activity = ActivityRouter.getCurrentActivity()
                    LogUtils.d("==============>cancel:$type")
                    when (type) {
                        993, 996 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "url",
                                "${ApiClients.baseUrl}/otc_page/#/dashboard/riskAssess/statementText"
                            )
                            // Opens WebViewActivity with a "url" extra built from
                            // ApiClients.baseUrl plus a fixed page path.
                            activity?.apply {
                                startActivity(Intent(activity, WebViewActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                        }

                        994, 995 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "url",
                                "${ApiClients.baseUrl}/otc_page/#/dashboard/PI/statementText"
                            )
                            activity?.apply {
                                startActivity(Intent(activity, WebViewActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                        }

                        1111403 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "url",
                                "${ApiClients.baseUrl}/otc_page/#/dashboard/riskAssess/statementText"
                            )
                            activity?.apply {
                                startActivity(Intent(activity, WebViewActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                        }

                        1111502 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "url",
                                "${ApiClients.baseUrl}/otc_page/#/dashboard/PI/statementText"
                            )
                            activity?.apply {
                                startActivity(Intent(activity, WebViewActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                        }
                    }
                }

                override fun confirm() {
                    dismiss()
                    val activity = ActivityRouter.getCurrentActivity()
                    LogUtils.d("==============>confirm:$type")
                    when (type) {
                        1100502, 999 -> {
                            // The tag comes from HttpErrorCodeEvent.tag via setButtonTag. A tag
                            // that is not a Bundle opens nothing.
                            if (getButtonTag() is Bundle) {
                                activity?.apply {
                                    startActivity(Intent(activity, TRSStockLimitActivity::class.java).apply {
                                        putExtras(getButtonTag() as Bundle)
                                    })
                                }
                            }
                        }
                        1111401, 1111402, 1111404 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "url",
                                "${ApiClients.baseUrl}/otc_page/#/dashboard/riskAssess/statementText"
                            )
                            activity?.apply {
                                startActivity(Intent(activity, WebViewActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                        }
                        1111501, 1111503 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "url",
                                "${ApiClients.baseUrl}/otc_page/#/dashboard/PI/statementText"
                            )
                            activity?.apply {
                                startActivity(Intent(activity, WebViewActivity::class.java).apply {
                                    putExtras(bundle)
                                })
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Called from onCreate through the overridden setContentView to inflate the binding.
     */
    protected abstract fun getLayoutRes(): Int

    /**
     * Called from netConnect after the debounce, and only when the status differs from
     * mNetworkStatus.
     */
    protected abstract fun network(status: Int)

    /**
     * Called from onResume on every resume until isDataInitiated becomes true.
     */
    protected abstract fun initData()

    /**
     * Called last in onCreate, after bindingView exists and the token and trade-id snapshots are
     * taken.
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 按当前语言包装 Context
     */
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the language is fixed before any resources are loaded.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, mLanguage))
    }

    /**
     * 应用在 Android10以上 系统切换时候深色浅色监听
     *
     * @param newConfig Configuration newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Acts only on Android 10 and above while the theme is set to automatic; in every other
        // case the system change is ignored.
        if (utils.DeviceInfo.instance.isAndroid10OrAbove()) { //10及以上
            if (ThemeSettings.isThemeAuto()) { // 只在自动主题下处理
                // A value of 0 switches to the dark skin and any other value to the light skin.
                // The stored theme is updated only when it differs from the system value.
                val systemTheme = ThemeSettings.instance.systemThemeMode
                if (ThemeSettings.themeInt != systemTheme) {
                    ThemeSettings.setThemeInt(systemTheme)
                    if (systemTheme == 0) {
                        setDark()
                    } else {
                        setLight()
                    }
                }
                //设置状态栏字体颜色
                mImmersionBar.statusBarDarkFont(systemTheme == 1)//当暗色模式为：黑色字
                // Reapplied on every configuration change under the automatic theme, even when the
                // skin did not change.
                mImmersionBar.transparentStatusBar()
                //初始化，一定要放在所有方法的最后调用
                mImmersionBar.init()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-null saved state means the activity is being recreated. The whole task is
        // relaunched from SplashActivity, but this onCreate still finishes its own setup.
        if (null != savedInstanceState) {
            LogUtils.d("----------说明被系统重置清理了")
            startClearLastTask()
        }
        super.onCreate(savedInstanceState)
        //布局的加载
        setContentView(getLayoutRes())
        // Registered after the content is set; onDestroy unregisters it before super.onDestroy.
        ActivityRouter.registerActivity(this)
        EventBusHelper.getInstance().register(this)
        mToken = UserPrefs.getToken()
        mTradeId = UserPrefs.getTradeId()
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        EventBusHelper.getInstance().unregister(this)
        // Cancels any pending netConnect debounce or delayed dialog dismissal so they do not touch
        // a destroyed activity.
        if (lifecycleScope.isActive) lifecycleScope.cancel()
        ActivityRouter.unregisterActivity(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        // Dismissed on pause so the popup does not stay attached to a window that is going away.
        if (mDialogView != null && mDialogView!!.isShowing()) {
            mDialogView?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        val currentThemeInt = ThemeSettings.themeInt
        // Restyles the status bar only if the theme changed since it was last applied, for example
        // after setDark or setLight was called on another screen.
        if (mThemeInt != currentThemeInt) {
            mThemeInt = currentThemeInt
            //设置状态栏字体颜色
            mImmersionBar.statusBarDarkFont(mThemeInt == 1)//当暗色模式为：黑色字
            mImmersionBar.transparentStatusBar()
            //初始化，一定要放在所有方法的最后调用
            mImmersionBar.init()
        }
        // 数据还没初始化时加载数据
        if (!isDataInitiated) {
            // If the network is down, isDataInitiated stays false, so the next resume calls
            // initData again.
            initData()
            // 如果api请求网络正常
            if (NetworkMonitor.isNetworkAvailable) {
                // 数据初始化之前网络是否连接设置为true
                isDataInitiated = true
            }
        }
        // Builds an event from the current availability and sends it through the same 1500 ms
        // debounce as broadcast events.
        netConnect(NetWorkStatusEvent(if (NetworkMonitor.isNetworkAvailable) 1 else -1))
    }

    override fun setContentView(layoutRes: Int) {
        // Inflated without a parent and then set as the content view. The lifecycle owner lets
        // LiveData bindings update while the activity is active.
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutRes, null, false)
        bindingView.lifecycleOwner = this
        setContentView(bindingView.root)
        // Records the applied theme so the check in onResume skips restyling until the theme
        // actually changes.
        mThemeInt = ThemeSettings.themeInt
        //设置状态栏字体颜色
        mImmersionBar.statusBarDarkFont(mThemeInt == 1)//当暗色模式为：黑色字
        mImmersionBar.transparentStatusBar()
        //初始化，一定要放在所有方法的最后调用
        mImmersionBar.init()
    }

    /**
     * 设置夜间模式
     */
    fun setDark() {
        // An UpDownSettings value of 0 selects the default theme for dark and "white" for light;
        // any other value selects the other named skin. Both paths post ThemeSuccess after
        // loading.
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance().restoreDefaultTheme()
        } else {
            SkinCompatManager.getInstance().loadSkin("lzhd", 1)
        }
        EventBus.getDefault().post(ThemeSuccess())
    }

    /**
     * 设置白天模式
     */
    fun setLight() {
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance().loadSkin("white", 1)
        } else {
            SkinCompatManager.getInstance().loadSkin("whitelzhd", 1)
        }
        EventBus.getDefault().post(ThemeSuccess())
    }

    /**
     * 获取从 Intent 中传递过来的 Bundle 对象
     *
     * @return Bundle 对象或空 Bundle
     */
    protected val intentExtras: Bundle
        get() = intent?.extras ?: Bundle()

    /**
     * 启动 Activity 到类 Class
     */
    fun baseStartActivity(clazz: Class<out Activity>?, showTransition: Boolean) {
        baseStartActivity(clazz, null, showTransition)
    }

    /**
     * 启动 Activity 到类 Class
     */
    protected fun baseStartActivityForResult(clazz: Class<*>?, requestCode: Int) {
        baseStartActivityForResult(clazz, null, requestCode)
    }

    /**
     * 启动 Activity，携带 bundle 数据到类 Class
     */
    fun baseStartActivity(clazz: Class<*>?, bundle: Bundle? = null, showTransition: Boolean) {
        val intent = Intent(this, clazz)
        bundle?.apply {
            intent.putExtras(this)
        }
        startActivity(intent)
        if (showTransition) {
            finish()
        }
    }

    /**
     * 启动 ActivityForResult，携带 bundle 数据到类 Class
     */
    protected fun baseStartActivityForResult(clazz: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(this, clazz)
        bundle?.apply {
            intent.putExtras(this)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * 启动 Activity，携带 bundle 数据到类 Class
     */
    protected open fun baseStartActivity(clazz: Class<out Activity>?, bundle: Bundle?, flags: Int, showTransition: Boolean) {
        val intent = Intent(this, clazz)
        bundle?.apply {
            intent.putExtras(this)
        }
        intent.flags = flags
        startActivity(intent)
        if (showTransition) {
            finish()
        }
    }

    open fun startClearLastTask() {
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, including this one, and
        // makes SplashActivity the new root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(R.anim.v, R.anim.w)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every finish, including those from baseStartActivity, uses
        // this exit animation.
        overridePendingTransition(R.anim.o, R.anim.p)
    }

    /**
     * 点击空白位置隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only on ACTION_DOWN. The event is always passed on to super, so the tapped view
        // still gets it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(currentFocus, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * visible rectangle on screen. For example, with the rectangle at (0,100)-(1080,220), a touch
     * at rawY 500 returns true.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val view = v
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
        }
        return false
    }

    open fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Skips the call when there is no focused view or no window token to hide against.
        if (imm.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    fun dismissProgressDialog() {
        // Waits 500 ms before dismissing. lifecycleScope stops the job if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                // 更新 UI 的操作
                mDialogView?.dismiss()
            }
        }
    }

    fun showProgressDialog() {
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        // Skipped if the dialog is already showing or the activity is finishing. The background
        // color is reset on every show.
        if (mDialogView != null && !mDialogView!!.isShowing() && !isFinishing) {
            mDialogView!!.setBackgroundColor(getColor(R.color.p9))
            mDialogView!!.showPopupWindow()
        }
    }

    fun isLogin(): Boolean {
        // A null, empty or whitespace-only token counts as logged out.
        return !UserPrefs.getToken().isNullOrBlank()
    }

    fun isLoginTrade(): Boolean {
        return UserPrefs.isLoginTradeAccount()
    }

    /***
     * 重新登录
     */
    protected fun isSwiftAccount(): Boolean {
        // Returns true once per token change and stores the new token, so a second call with no
        // change returns false.
        if (mToken != UserPrefs.getToken()) {
            mToken = UserPrefs.getToken()
            return true
        }
        return false
    }

    /***
     * 重新绑定交易账号
     */
    protected fun isSwiftSecurityAccount(): Boolean {
        // Same one-shot comparison as isSwiftAccount, applied to the trade id.
        if (mTradeId != UserPrefs.getTradeId()) {
            mTradeId = UserPrefs.getTradeId()
            return true
        }
        return false
    }

    /**
     * 统一在 getResources() 中调用 AutoSizeCompat.autoConvertDensity 做屏幕适配
     */
    override fun getResources(): Resources {
        // On the main thread, resources are first adapted with AutoSizeCompat using a design size
        // of 750 based on width; the call then returns the same resources.
        if (MyApplication.isMainThread) { // 判断是否禁用适配
            AutoSizeCompat.autoConvertDensity(super.getResources(), 750f, true)
        }
        return super.getResources()
    }

    /***
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessEvent?) {
        // Every registered activity receives this event, but the popup appears only if
        // showLoginTypePop's conditions hold.
        this@BaseActivity.showLoginTypePop()
    }

    /***
     * 网络连接事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(event: NetWorkStatusEvent?) {
        // Each event cancels the previous pending job, so only the last status within 1500 ms is
        // applied. For example, -1 followed by 1 within a second applies only 1. isDataInitiated
        // is cleared before network() for a status other than 1, and set after it for status 1.
        if (null != event) {
            if (null != netJob) {
                netJob!!.cancel()
            }
            netJob = lifecycleScope.launch {
                delay(1500)
                withContext(Dispatchers.Main) {
                    if (mNetworkStatus != event.status) {
                        mNetworkStatus = event.status
                        if (event.status != 1) {
                            isDataInitiated = false
                        }
                        network(event.status)
                        if (event.status == 1) {
                            isDataInitiated = true
                        }
                    }
                }
            }
        }
    }

    /***
     * 错误码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun errorCode(event: HttpErrorCodeEvent?) {
        if (null != event) {
            // Reacts only while the activity is visible and the code is in the listed set. While
            // the popup is already showing, later codes are dropped.
            if (isShow && AppConstants.ErrorCodes.HOLDER.codes.contains(event.code)) {
                //拦截弹框
                if (mErrorCodePopWindow.isShowing()) {
                    return
                }
                // The tag is stored before showByType so that confirm() can forward it as a
                // Bundle.
                mErrorCodePopWindow.setButtonTag(event.tag)
                mErrorCodePopWindow.showByType(event.code)
                mErrorCodePopWindow.showPopupWindow()
            }
        }
    }

    /**
     * 指纹登录/人脸登录
     */
    internal fun setFaceOrTouch() {
        // When the device fails checkBiometric, only a toast is shown. Failed attempts are only
        // logged, and errors show a toast and are logged.
        if (utils.DeviceInfo.instance.checkBiometric(this)) {
            utils.DeviceInfo.instance.showBiometricPrompt(this, StockUtils.getStringRes(this, R.string.Ak), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    ToastUtils.show(StockUtils.getStringRes(this@BaseActivity, R.string.p3))
                    LogUtils.e("BiometricPrompt====>", "生物认证错误 「$errorCode $errString」")
                }

                override fun onAuthenticationFailed() {
                    LogUtils.e("BiometricPrompt====>", "生物认证失败")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    LogUtils.i("BiometricPrompt====>", "生物认证成功")
                    // After success, the login type is set to 1, the retry count is reset to 5 and
                    // the stored finger password is cleared before the success toast appears.
                    UserPrefs.saveLoginCounterType(1) //设为密码登录
                    UserPrefs.saveFingerPasswordWrongCount(5) //密码剩余重试次数
                    UserPrefs.saveFingerPassword("")
                    ToastUtils.showToastWithIcon(StockUtils.getStringRes(this@BaseActivity, com.sylelix.mp.R.string.Fd), true, com.sylelix.mp.R.mipmap.c1)
                }
            })
        } else {
            ToastUtils.show(StockUtils.getStringRes(this, R.string.jg))
        }
    }
}
