/*
 * Serves as the base activity that combines data binding with a chosen locale, skin switching,
 * status-bar styling and network events. attachBaseContext wraps the context with the resolved
 * language. onCreate then runs the overridden setContentView, which inflates the binding and
 * styles the status bar, registers with ActivityRouter and the event bus, and calls initView.
 * onResume restyles the bar when the stored theme value has changed, then calls initData until it
 * counts as loaded. When automatic theming is on, a configuration change on Android 10 or later
 * switches skins to match the system mode.
 */
package base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.AppDefaults
import app.LanguageConfig
import app.ThemeSettings
import app.UpDownSettings

import com.gyf.immersionbar.ImmersionBar

import event.NetWorkStatusEvent
import event.ThemeSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import popWindow.ProgressPopWindow

import skin.support.SkinCompatManager

import utils.ActivityRouter
import utils.AppLanguage
import utils.DeviceInfo
import utils.EventBusHelper
import utils.LocaleUtils
import utils.NetworkMonitor

abstract class BaseLandActivity<SV : ViewDataBinding> : FragmentActivity() {

    /**
     * Assigned by the overridden setContentView, which onCreate calls before initView.
     */
    protected lateinit var bindingView: SV

    private val mImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Theme value the status bar was last styled for; -1 means it has not been styled yet.
     */
    private var mThemeInt: Int = -1

    @JvmField
    protected var isDataInitiated: Boolean = false // 标志位，标志已经初始化完成。

    /**
     * Stays null until the first showProgressDialog, so dismiss calls before then do nothing.
     */
    internal var mDialogView: ProgressPopWindow? = null

    private fun setDark() {
        // The UpDownSettings value chooses between restoring the default skin and loading "lzhd";
        // listeners are told afterwards through ThemeSuccess.
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance().restoreDefaultTheme()
        } else {
            SkinCompatManager.getInstance().loadSkin("lzhd", 1)
        }
        EventBus.getDefault().post(ThemeSuccess())
    }

    private fun setLight() {
        // The same UpDownSettings value chooses between the "white" and "whitelzhd" skins.
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance().loadSkin("white", 1)
        } else {
            SkinCompatManager.getInstance().loadSkin("whitelzhd", 1)
        }
        EventBus.getDefault().post(ThemeSuccess())
    }

    /**
     * Resolved once per instance, on first access in attachBaseContext, so a later language change
     * only applies to activities created afterwards.
     */
    private val mLanguage: String by lazy {
        if (LanguageConfig.isAutoLanguage) {
            AppLanguage.DEFAULT.resolveCode()
        } else {
            LanguageConfig.language
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, mLanguage))
    }

    /**
     * Unlike getIntentExtras, this returns null when the intent has no extras.
     */
    protected fun baseGetIntentExtra(): Bundle? {
        return intent?.extras
    }

    // Waits 500 ms, then hides the dialog on the main thread
    fun dismissProgressDialog() {
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                mDialogView?.let {
                    if (it.isShowing()) it.dismiss()
                }
            }
        }
    }

    protected abstract fun getLayoutRes(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected fun getIntentExtras(): Bundle {
        return intent?.extras ?: Bundle()
    }

    protected abstract fun network(status: Int)

    protected abstract fun initData()

    protected fun isLogin(): Boolean {
        return AppDefaults.userToken.isNotBlank()
    }

    // Status 1 marks a connected network
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(event: NetWorkStatusEvent?) {
        // Unlike the fragment, there is no check for a repeated status: every event calls network,
        // and only status 1 touches the flag, setting it. runOnUiThread runs the block at once
        // when called on the main thread.
        event?.let {
            runOnUiThread {
                network(it.status)
                if (event.status == 1) {
                    isDataInitiated = true
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both conditions must hold. Example: stored theme 1, system mode 0 stores 0, calls
        // setDark and turns off dark status-bar text. The bar is restyled even when the mode has
        // not changed.
        if (DeviceInfo.instance.isAndroid10OrAbove() && ThemeSettings.isThemeAuto()) {
            val mode = ThemeSettings.instance.systemThemeMode
            if (ThemeSettings.themeInt != mode) {
                ThemeSettings.setThemeInt(mode)
                if (mode == 0) {
                    setDark()
                } else {
                    setLight()
                }
            }
            mImmersionBar.statusBarDarkFont(mode == 1)
            mImmersionBar.transparentStatusBar()
            mImmersionBar.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through the override below, so bindingView exists before initView.
        setContentView(getLayoutRes())
        ActivityRouter.register(this)
        EventBusHelper.getInstance().register(this)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        EventBusHelper.getInstance().unregister(this)
        if (lifecycleScope.isActive)
            lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hides the popup at once, without the 500 ms delay used by dismissProgressDialog.
        mDialogView?.run {
            if (isShowing()) dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val themeInt = ThemeSettings.themeInt
        // Restyles only when ThemeSettings.themeInt differs from the value last applied here, for
        // example after another activity changed the theme.
        if (mThemeInt != themeInt) {
            mThemeInt = themeInt
            mImmersionBar.statusBarDarkFont(mThemeInt == 1)
            mImmersionBar.transparentStatusBar()
            mImmersionBar.init()
        }
        // The flag stays false when the network is unavailable, so initData runs again on the next
        // resume.
        if (!isDataInitiated) {
            initData()
            if (NetworkMonitor.isNetworkAvailable) {
                isDataInitiated = true
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        // Calls the setContentView(View) overload, not this override.
        setContentView(bindingView.root)
        mThemeInt = ThemeSettings.themeInt
        // Dark status-bar text is used only when the theme value is 1.
        mImmersionBar.statusBarDarkFont(mThemeInt == 1)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }

    fun showProgressDialog() {
        // Created once and reused for every later call.
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        mDialogView?.let {
            if (!it.isShowing() && !isFinishing) {
                it.setBackgroundColor(getColor(com.sylelix.mp.R.color.p9))
                it.showPopupWindow()
            }
        }
    }

    /**
     * Accepts only Activity subclasses and passes no extras.
     */
    protected fun startActivity(c: Class<out Activity>?, finish: Boolean) {
        startActivity(c, null, finish)
    }

    protected fun startActivity(c: Class<*>?, bundle: Bundle?, finish: Boolean) {
        val intent = Intent(this, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // When finish is true, the current activity closes after the new one is started.
        if (finish) finish()
    }

    protected fun startActivityForResult(c: Class<*>?, requestCode: Int) {
        startActivityForResult(c, null, requestCode)
    }

    protected fun startActivityForResult(c: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(this, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }
}
