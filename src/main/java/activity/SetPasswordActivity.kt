/*
 * Lets the user enter and confirm a new password, then submits it to one of two reset endpoints
 * depending on whether the user is logged in. initView copies the captcha, mobile number and
 * country code from the launching intent, and onClick checks both fields before calling
 * requestPasswordReset. requestPasswordReset launches a coroutine on lifecycleScope and makes the
 * network call on Dispatchers.IO. Both handle*ApiResult methods follow one pattern: a thrown error
 * becomes an error HttpResult, and code 1 means success. Every other code is logged, shown, posted
 * on EventBus or sent to LoginCounterActivity on the main thread, and on success the page finishes
 * itself.
 */
package activity

import app.AppConstants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PasswordFormBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils2

/**
 * 设置新密码页
 */
class SetPasswordActivity(private val layoutRes: Int = R.layout.C0) :
    BaseActivity<PasswordFormBinding>(), View.OnClickListener {
    /**
     * Read from the "type" extra in initView, defaulting to 1 when the extra is absent.
     */
    private var type: Int = 1
    /**
     * Sent with both reset requests; defaults to an empty string when the extra is missing, so the
     * request still carries the key.
     */
    private var captcha: String = ""
    /**
     * Only the logged-out request sends mobile and countryCode.
     */
    private var mobile: String = ""
    private var countryCode: String = ""

    override fun getLayoutRes(): Int = layoutRes

    /**
     * The extras are copied into fields here so that requestPasswordReset, which runs later from a
     * click, can read them without going back to the intent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        type = bundle.getInt("type", 1)
        captcha = bundle.getString("captcha", "")
        mobile = bundle.getString("mobile", "")
        countryCode = bundle.getString("countryCode", "")
        bindingView.titleText.setOnClickListener(this)
    }

    /**
     * Nothing to load: every value this page needs comes from the intent extras read in initView.
     */
    override fun initData() = Unit

    /**
     * 网络变化
     */
    override fun network(status: Int) {
        // Network status 1 hides the toolbar tip; any other value shows it.
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: password blank, password
     * rejected by ToastUtils2.isValidPassword, confirmation blank, confirmation different. For
     * example, a password that passes the validity check with an empty confirmation stops at the
     * third check, and the request is sent only when all four pass.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.M2 -> {
                if (bindingView.passwordView.text.isBlank()) {
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.Aq))
                    return
                }
                if (!ToastUtils2.isValidPassword(bindingView.passwordView.text)) {
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.cj))
                    return
                }
                if (bindingView.confirmPasswordView.text.isBlank()) {
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.ul))
                    return
                }
                if (bindingView.confirmPasswordView.text != bindingView.passwordView.text) {
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.le))
                    return
                }
                requestPasswordReset()
                return
            }
            else -> Unit
        }
    }

    /**
     * isLogin() picks the endpoint: when logged in it calls resetForgotPassword with newPwd,
     * reNewPwd and captcha, otherwise resetPassword also gets mobile and countryCode. Both calls
     * pass showFail = true, so the redirect codes open LoginCounterActivity.
     */
    private fun requestPasswordReset() {
        if (isLogin()) {
            // 已经登录了
            lifecycleScope.launch {
                val params = JSONObject().apply {
                    put("newPwd", bindingView.passwordView.text)
                    put("reNewPwd", bindingView.confirmPasswordView.text)
                    put("captcha", captcha)
                }
                // The network call and its error handling run off the main thread; the handler
                // switches back to Main itself for any UI work or activity start.
                val result = withContext(Dispatchers.IO) {
                    handleCaptchaApiResult(this@SetPasswordActivity, true, params)
                }
                // Only code 1 counts as success; any failure has already been handled inside the
                // handler, so nothing else happens here.
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        showResetSuccessCaptcha()
                    }
                }
            }
        } else {
            // 未登录
            lifecycleScope.launch {
                val params = JSONObject().apply {
                    put("mobile", mobile)
                    put("newPwd", bindingView.passwordView.text)
                    put("reNewPwd", bindingView.confirmPasswordView.text)
                    put("captcha", captcha)
                    put("countryCode", countryCode)
                }
                val result = withContext(Dispatchers.IO) {
                    handleMobileApiResult(this@SetPasswordActivity, true, params)
                }
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        showResetSuccessMobile()
                    }
                }
            }
        }
    }

    /**
     * Calls resetForgotPassword and turns the outcome into a single HttpResult. A failure of the
     * call itself is caught instead of escaping. Code 1 is returned at once; for any other code
     * the when below reacts, and the same result is still returned, so the caller only has to
     * check the code.
     */
    private suspend fun handleCaptchaApiResult(
        context: Context?,
        showFail: Boolean,
        params: JSONObject,
    ): HttpResult<Any> {
        // Any throwable from the API call is turned into an error result by
        // ErrorResultFactory.fromThrowable, and its message is logged under the ApiCaller tag. The
        // failure reaches the when below as a result code rather than an exception.
        val result = runCatching {
            ApiClients.getVerboseApi(this, false).resetForgotPassword(params)
        }.getOrElse { throwable ->
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, throwable)
            LogUtils.logWithTag("ApiCaller", throwable.message)
            errorResult
        }
        // Success returns before the when, so code 1 never triggers a message, event or redirect.
        if (result.code == 1) {
            return result
        }
        // The parse-error, 504, timeout and IO codes are only logged. 500 and 400 call the local
        // show helpers on the main thread, and 401 posts an HttpErrorCodeEvent with the code.
        when (val code = result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }
            500 -> {
                withContext(Dispatchers.Main) { showServerErrorCaptcha() }
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            400 -> {
                withContext(Dispatchers.Main) { showParamErrorCaptcha() }
            }
            401 -> {
                withContext(Dispatchers.Main) { handleUnauthorizedCaptcha(context, result) }
            }
            // Codes 402, 1110301 and 1100201 open LoginCounterActivity with type 0, 1 and 2
            // respectively, along with the original code, but only when showFail is true.
            402 -> {
                if (showFail) {
                    withContext(Dispatchers.Main) { openCounterFromCaptchaType0(context, result) }
                }
                return result
            }
            1110301 -> {
                if (showFail) {
                    withContext(Dispatchers.Main) { openCounterFromCaptchaType1(context, result) }
                }
                return result
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Reads the stored network status with a default of 1, so the message is shown
                // when nothing was saved; any other stored value hides it.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { showResultMessageCaptcha(result) }
                }
            }
            1100201 -> {
                if (showFail) {
                    withContext(Dispatchers.Main) { openCounterFromCaptchaType2(context, result) }
                }
                return result
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.error("IO异常")
            }
            else -> {
                // A code outside the whitelist has its msg shown when the msg is not null, and
                // stays silent otherwise. A whitelisted code is never shown; it is posted as an
                // HttpErrorCodeEvent for subscribers. For example, a whitelisted code that carries
                // a msg produces only the event.
                if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(code)) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { showMessageCaptcha(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }

    /**
     * Same flow as handleCaptchaApiResult, but it calls resetPassword and uses the Mobile helpers.
     * A change to the code mapping in one should be made in the other as well.
     */
    private suspend fun handleMobileApiResult(
        context: Context?,
        showFail: Boolean,
        params: JSONObject,
    ): HttpResult<Any> {
        val result = runCatching {
            ApiClients.getVerboseApi(this, false).resetPassword(params)
        }.getOrElse { throwable ->
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, throwable)
            LogUtils.logWithTag("ApiCaller", throwable.message)
            errorResult
        }
        if (result.code == 1) {
            return result
        }
        when (val code = result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }
            500 -> {
                withContext(Dispatchers.Main) { showServerErrorMobile() }
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            400 -> {
                withContext(Dispatchers.Main) { showParamErrorMobile() }
            }
            401 -> {
                withContext(Dispatchers.Main) { handleUnauthorizedMobile(context, result) }
            }
            402 -> {
                if (showFail) {
                    withContext(Dispatchers.Main) { openCounterFromMobileType0(context, result) }
                }
                return result
            }
            1110301 -> {
                if (showFail) {
                    withContext(Dispatchers.Main) { openCounterFromMobileType1(context, result) }
                }
                return result
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { showResultMessageMobile(result) }
                }
            }
            1100201 -> {
                if (showFail) {
                    withContext(Dispatchers.Main) { openCounterFromMobileType2(context, result) }
                }
                return result
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.error("IO异常")
            }
            else -> {
                if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(code)) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { showMessageMobile(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }

    /**
     * Runs on the main thread after code 1: passes a string resource to StockUtils.logMessage and
     * then closes this page.
     */
    private fun showResetSuccessCaptcha() {
        StockUtils.logMessage(StockUtils.getStringRes(this, R.string.nu))
        finish()
    }

    /**
     * This helper and the other show helpers below only pass a text to StockUtils.logMessage;
     * showMessage receives msg only when it is not null.
     */
    private fun showParamErrorCaptcha() {
        StockUtils.logMessage("param error")
    }

    private fun showServerErrorCaptcha() {
        StockUtils.logMessage("server error")
    }

    private fun showResultMessageCaptcha(result: HttpResult<Any>) {
        StockUtils.logMessage(result.msg)
    }

    private fun showMessageCaptcha(message: String) {
        StockUtils.logMessage(message)
    }

    private fun showResetSuccessMobile() {
        StockUtils.logMessage(StockUtils.getStringRes(this, R.string.nu))
        finish()
    }

    private fun showParamErrorMobile() {
        StockUtils.logMessage("param error")
    }

    private fun showServerErrorMobile() {
        StockUtils.logMessage("server error")
    }

    private fun showResultMessageMobile(result: HttpResult<Any>) {
        StockUtils.logMessage(result.msg)
    }

    private fun showMessageMobile(message: String) {
        StockUtils.logMessage(message)
    }

    /**
     * Returns without posting when no context was passed; both handlers pass this activity here.
     */
    private fun handleUnauthorizedCaptcha(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
    }

    private fun handleUnauthorizedMobile(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
    }

    /**
     * Builds an intent for LoginCounterActivity carrying the failing code and a type value; the
     * six openCounterFrom helpers differ only in that type. It starts from the given context,
     * which is this activity, so no new-task flag is needed.
     */
    private fun openCounterFromCaptchaType0(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 0)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun openCounterFromCaptchaType1(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 1)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun openCounterFromCaptchaType2(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 2)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * The Mobile variants mirror the Captcha ones: type 0 for 402, 1 for 1110301 and 2 for
     * 1100201.
     */
    private fun openCounterFromMobileType0(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 0)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun openCounterFromMobileType1(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 1)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun openCounterFromMobileType2(context: Context?, result: HttpResult<Any>) {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 2)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
