/*
 * A settings screen that fills in labels for language, up/down preference and cache size, hides
 * the rows that need a login when no user is logged in, and routes row taps to other screens. The
 * activity itself is the click listener for every row. Each tap is matched by view id and starts a
 * screen, clears the cache, or shows a lazily built confirm popup. Confirming the popup runs
 * logout: a progress dialog, then callLogout on the IO dispatcher, then either clearing stored
 * defaults and starting the main screen, or returnToLogin. callLogout turns a thrown error into a
 * result, reacts to each failure code with a message, log, screen start or event, and always
 * returns the result.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import app.AppDefaults
import app.LanguageConfig
import app.UpDownSettings
import base.BaseActivity
import bean.HttpResult
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SettingBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.ConfirmPopWindow
import utils.AppLanguage
import utils.CacheUtils
import utils.LogUtils
import utils.StockUtils
import views.AllDialog

/**
 * The layout resource comes in as a constructor parameter with a default, so BaseActivity inflates
 * whatever layout is passed here.
 */
class SettingActivity(
    layoutRes: Int = R.layout.F0
) : BaseActivity<SettingBinding>(), View.OnClickListener, AllDialog.ViewClickListener {

    /**
     * Kept so getLayoutRes can hand the constructor's layout back to BaseActivity.
     */
    private val explicitLayoutRes: Int = layoutRes
    /**
     * Built on the first tap of the logout row and reused after that. Cancel only dismisses it.
     * Confirm dismisses it before calling logout, so the popup is closed while the progress dialog
     * shows.
     */
    private val confirmPopWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(this).apply {
            showMessage("", StockUtils.getStringRes(this@SettingActivity, R.string.oi))
            setCallback(object : ConfirmPopWindow.ConfirmCallback {
                override fun cancel() {
                    dismiss()
                }
                override fun confirm() {
                    dismiss()
                    logout()
                }
            })
        }
    }

    override fun getLayoutRes(): Int = explicitLayoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // Only the logout row is hidden here, once per creation. The other rows that need a login
        // are toggled in onResume every time the screen comes back.
        if (!isLogin()) {
            bindingView.logoutLayout.visibility = View.GONE
        }
        // The automatic-language flag takes priority over the stored code. When the flag is off, a
        // stored code that matches none of the three languages leaves the label as it is in the
        // layout.
        if (LanguageConfig.isAutoLanguage) {
            bindingView.languageText.text = StockUtils.getStringRes(this, R.string.eB)
        } else {
            val currentLanguage = LanguageConfig.language
            when (currentLanguage) {
                AppLanguage.CHINESE.resolveCode() -> {
                    bindingView.languageText.text = StockUtils.getStringRes(this, R.string.oc)
                }
                AppLanguage.ENGLISH.resolveCode() -> {
                    bindingView.languageText.text = StockUtils.getStringRes(this, R.string.L5)
                }
                AppLanguage.TC.resolveCode() -> {
                    bindingView.languageText.text = StockUtils.getStringRes(this, R.string.u6)
                }
            }
        }
        // The cache size is read once at creation and read again after the clear-cache row is
        // tapped.
        bindingView.cacheSizeText.text = CacheUtils.getCacheSize(this)
        // Each row uses this activity as its listener, and onClick dispatches on the tapped view's
        // id.
        bindingView.aboutUsLayout.setOnClickListener(this)
        bindingView.languageLayout.setOnClickListener(this)
        bindingView.upDownLayout.setOnClickListener(this)
        bindingView.nodeLayout.setOnClickListener(this)
        bindingView.pushSettingLayout.setOnClickListener(this)
        bindingView.accountSecurityLayout.setOnClickListener(this)
        bindingView.mineDeviceLayout.setOnClickListener(this)
        bindingView.clearCacheLayout.setOnClickListener(this)
        bindingView.logoffLayout.setOnClickListener(this)
        bindingView.logoutLayout.setOnClickListener(this)
    }

    override fun initData() {
    }

    /**
     * A status of 1 hides the network tip. Any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.networkTip.hideTip()
        } else {
            bindingView.networkTip.showTip()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.G6 -> {
                baseStartActivity(AboutUsActivity::class.java, false)
            }
            R.id.vq -> {
                baseStartActivity(LanguageActivity::class.java, false)
            }
            R.id.rp -> {
                baseStartActivity(SetUpDownActivity::class.java, false)
            }
            R.id.ic -> {
                baseStartActivity(SetNodeActivity::class.java, false)
            }
            R.id.se -> {
                baseStartActivity(PushSettingActivity::class.java, false)
            }
            R.id.yg -> {
                baseStartActivity(AccountAndSecurityActivity::class.java, false)
            }
            R.id.d4 -> {
                baseStartActivity(MineDeviceActivity::class.java, false)
            }
            // Clears the cache, deletes the stored "timeLineList" entry, then reads the size again
            // so the label shows the state after clearing.
            R.id.m1 -> {
                CacheUtils.clearCache(this)
                Hawk.delete("timeLineList")
                bindingView.cacheSizeText.text = CacheUtils.getCacheSize(this)
            }
            R.id.ga -> {
                baseStartActivity(LogoffActivity::class.java, false)
            }
            // Logout is not started directly. Only the popup's confirm callback calls logout.
            R.id.ha -> {
                confirmPopWindow.showPopupWindow()
            }
        }
    }

    /**
     * This runs on every return to the screen, so a value changed on SetUpDownActivity, or a
     * change in login state, shows up without recreating the activity. An up/down value of 0 picks
     * one label, and any other value picks the other.
     */
    override fun onResume() {
        super.onResume()
        val updown = UpDownSettings.getUpDown()
        if (updown == 0) {
            bindingView.upDownText.text = StockUtils.getStringRes(this, R.string.Ja)
        } else {
            bindingView.upDownText.text = StockUtils.getStringRes(this, R.string.We)
        }
        // The logout row is absent from this list and is not shown again here.
        if (isLogin()) {
            bindingView.mineDeviceLayout.visibility = View.VISIBLE
            bindingView.logoffLayout.visibility = View.VISIBLE
            bindingView.accountSecurityLayout.visibility = View.VISIBLE
            bindingView.pushSettingLayout.visibility = View.VISIBLE
        } else {
            bindingView.mineDeviceLayout.visibility = View.GONE
            bindingView.logoffLayout.visibility = View.GONE
            bindingView.accountSecurityLayout.visibility = View.GONE
            bindingView.pushSettingLayout.visibility = View.GONE
        }
    }

    private fun logout() {
        showProgressDialog()
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Passes true as isLoginFailed, so codes 402, 1110301 and 1100201 also open
                // LoginCounterActivity before logout continues.
                callLogout(this@SettingActivity, true)
            }
            // A code of 1 means success. Any other code has already been handled inside
            // callLogout, and then leads to returnToLogin.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    AppDefaults.clearAll()
                    val bundle = Bundle()
                    bundle.putBoolean("isSkip", true)
                    baseStartActivity(MainActivity::class.java, bundle, true)
                }
            } else {
                withContext(Dispatchers.Main) {
                    returnToLogin(this@SettingActivity)
                }
            }
        }
    }

    // Calls the logout API; failures are converted to a result and its error code is reported
    private suspend fun callLogout(
        context: Context,
        isLoginFailed: Boolean
    ): HttpResult<Any> {
        // Any Throwable from the API call is converted into an HttpResult and logged rather than
        // rethrown, so the code checks below also cover transport failures.
        val result = try {
            // The API client is built from this activity, not from the context parameter.
            ApiClients.getDefaultApi(this).logoutUser()
        } catch (t: Throwable) {
            val r = HttpErrorHandler.ExceptionConverter.convert<Any>(context, t)
            LogUtils.logError("ApiCaller", t.message)
            r
        }
        if (result.code == 1) {
            return result
        } else {
            // The caller runs this on IO, so each branch that touches the UI switches to Main
            // first.
            when (result.code) {
                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                }
                // A code of 401 builds OpenLoginActivity from the context and result and invokes
                // it straight away.
                401 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginActivity(context, result)()
                    }
                }
                // Codes 402, 1110301 and 1100201 share one pattern: only when isLoginFailed is
                // true, LoginCounterActivity is started with the code and a type of 0, 1 or 2
                // respectively.
                402 -> {
                    if (isLoginFailed) {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java).apply {
                                val bundle = Bundle().apply {
                                    putInt("code", result.code)
                                    putInt("type", 0)
                                }
                                putExtras(bundle)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                }
                1110301 -> {
                    if (isLoginFailed) {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java).apply {
                                val bundle = Bundle().apply {
                                    putInt("code", result.code)
                                    putInt("type", 1)
                                }
                                putExtras(bundle)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
                1100201 -> {
                    if (isLoginFailed) {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java).apply {
                                val bundle = Bundle().apply {
                                    putInt("code", result.code)
                                    putInt("type", 2)
                                }
                                putExtras(bundle)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is only shown while the stored network status is 1
                    val netStatus = Hawk.get<Int?>("networkStatus", 1)
                    if (netStatus == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                }
                // Timeout, IO, parse errors and 504 are only logged, with no message shown to the
                // user.
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logWarning("IO异常")
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarning("---->数据拉取失败")
                }
                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }
                else -> {
                    // Codes not matched above are either posted as HttpErrorCodeEvent for EventBus
                    // subscribers, when they are in the whitelist, or have their message shown. A
                    // null message shows nothing.
                    if(AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)){
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    } else {
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(it)
                            }
                        }
                    }
                }
            }
        }
        // Failed results are returned as they are, so the caller can branch on the code after the
        // side effects above have run.
        return result
    }


}
