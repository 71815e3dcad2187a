/*
 * Drives an SMS verification-code screen whose behavior is set by an integer type read from the
 * launching intent. The type picks the titles and prompt text, whether a code is requested at
 * once, which server scene name is sent, and where a correct code leads. Code entry ends in
 * onOtpCompleted: type 0 posts a login request, and every other type runs a scene check through
 * one of two request paths chosen by login state. Network calls run on the IO dispatcher inside
 * lifecycleScope, and their results are handled on Main. initView must run first because it fills
 * phone, countryCode, type and prefix, which EventSender and the request methods read.
 */
package activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.ThemeSettings
import app.UserPrefs
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OtpVerifyBinding
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.DeviceInfo
import utils.SmsCountDownTimer
import utils.getColorCompat
import utils.getStringRes
import utils.logMessage
import views.skinView.SkinOtpView
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import app.AppConstants
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * 短信验证码验证
 */
class SMSCodeActivity(@LayoutRes private val layoutRes: Int = R.layout.P) : BaseActivity<OtpVerifyBinding>(),
    View.OnClickListener, SkinOtpView.OnOtpCompletionListener {
    /**
     * Created lazily on first access. That access is the timer.start() call in initView for types
     * 1 and 10, so the binding already exists by then.
     */
    internal val countdownTimer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(
            60000L,
            1000L,
            bindingView.timerText,
            1,
        )
    }

    /**
     * 长度大于8位时隐藏第4到7位，6到8位时隐藏第3到6位，不足6位返回空串
     */
    private fun tranPhone(str: String): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(str)) {
            if (str.length > 8) {
                for (i in str.indices) {
                    val c = str[i]
                    if (i in 3..6) {
                        sb.append('*')
                    } else {
                        sb.append(c)
                    }
                }
            } else if (str.length >= 6) {
                for (i in str.indices) {
                    val c = str[i]
                    if (i in 2..5) {
                        sb.append('*')
                    } else {
                        sb.append(c)
                    }
                }
            }
        }
        return sb.toString()
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    val binding: OtpVerifyBinding get() = bindingView

    /**
     * Set from the intent in initView and read by EventSender and the request methods; the country
     * code is kept and sent separately from the number.
     */
    internal var phone = ""
    internal var countryCode = ""
    /**
     * Mode selector from the intent, default 0 for login; every when block in this class branches
     * on it.
     */
    private var type = 0
    /**
     * Leading text of the notice line. It stays empty for type 0, in which case setupAgreementLink
     * builds nothing and noticeText keeps the layout's text.
     */
    private var prefix: String = ""
    /**
     * Country code and number joined by one space, e.g. countryCode "86" and phone "1234567" give
     * "86 1234567"; this whole string is the styled range in setupAgreementLink.
     */
    private var displayPhone: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        intentExtras.also {
            // Missing extras fall back to the stored login account and country code, so the screen
            // still works when opened with no extras.
            phone = it.getString("phone", UserPrefs.loginAccount)
            countryCode = it.getString("countryCode", UserPrefs.getCountryCode())
            type = it.getInt("type", 0)
        }
        displayPhone = "$countryCode $phone"
        // Only types 1 and 10 start the countdown here. Types 4 to 8 instead put a prompt string
        // with its own color into timerText and start no countdown.
        when (type) {
            1, 10 -> { // 1 重置密码
                prefix = (getStringRes(R.string.x5))
                bindingView.titleLabel.text = (getStringRes(R.string.FA))
                timer.start()
            }

            2 -> {
                bindingView.toolbar.title.text = getStringRes(R.string.Q7)
                prefix = (getStringRes(R.string.Bw))
            }

            3 -> {
                bindingView.toolbar.title.text = getStringRes(R.string.l3)
                prefix = (getStringRes(R.string.Bw))
            }

            4, 5, 6, 7, 8 -> { // 8 销户
                bindingView.toolbar.title.text = getStringRes(R.string.ho)
                prefix = (getStringRes(R.string.x5))
                bindingView.titleLabel.visibility = View.GONE
                bindingView.timerText.text = getStringRes(R.string.t6)
                bindingView.timerText.setTextColor(getColorCompat(R.color.V3))
            }

            9 -> { //9 设置交易密码
                bindingView.toolbar.title.text = getStringRes(R.string.Eq)
                prefix = (getStringRes(R.string.Bw))
            }
        }
        // Runs after the when block because it reads the prefix chosen there.
        setupAgreementLink()
        bindingView.timerText.setOnClickListener(this)
        bindingView.otpView.setOtpCompletionListener(this)
        // Types 2, 3 and 9 call requestSmsCode as soon as the screen opens; the other types wait
        // for a click.
        when (type) {
            2, 3, 9 -> requestSmsCode()
        }
    }

    override fun initData() {

    }

    override fun network(status: Int) {
        // Status 1 hides the toolbar tip; any other value shows it.
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Clicks from timerText arrive here because initView registers this activity as its
            // listener; only a view with id Ei requests a new code.
            R.id.Ei -> requestSmsCode()
        }
    }

    override fun onOtpCompleted(otp: String) {
        hideKeyboard()
        // Type 0 posts phone, code and country code straight to the login verify call; every other
        // type goes through the scene check in verifyCaptchaEvent.
        when (type) {
            0 -> { //登录
                submitOtpRequest(otp)
            }

            else ->
                verifyCaptchaEvent(otp)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change rebuilds the notice text only on Android 10 or later with the
        // automatic theme, and the rebuild is posted on noticeText 50 ms later rather than run at
        // once.
        if (DeviceInfo.instance.isAndroid10OrAbove() && ThemeSettings.isThemeAuto()) {
            bindingView.noticeText.postDelayed({ setupAgreementLink() }, 50L)
        }
    }

    private fun setupAgreementLink() {
        if (prefix.isNotBlank()) {
            // Only the phone part is styled. With a 4-char prefix and a 10-char displayPhone, the
            // span covers indices 4 to 14 (end exclusive), and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
            // from growing when text is inserted at either edge.
            val span = SpannableString(prefix + displayPhone)
            span.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColorCompat(R.color.y9)
                        ds.isUnderlineText = false
                    }

                    // Tapping the number does nothing; the span supplies only the color and the
                    // removed underline.
                    override fun onClick(widget: View) {

                    }
                },
                prefix.length, prefix.length + displayPhone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bindingView.noticeText.text = span
            // LinkMovementMethod is what routes touches to a ClickableSpan; the transparent
            // highlight hides the background a tap would otherwise draw.
            bindingView.noticeText.movementMethod = LinkMovementMethod.getInstance()
            bindingView.noticeText.highlightColor = Color.TRANSPARENT
        }
    }

    private fun requestSmsCode() {
        // Same type-to-scene table as in verifyCaptchaEvent; change both together, or sending and
        // checking will use different scenes.
        val scene = when (type) {
            0 -> "mobileLogin" // 手机号登录
            1 -> "resetPwd"
            3, 9 -> "setTradePwd" //9 设置交易密码
            4, 5, 6, 7 -> "changeCounterInfo"
            8 -> "destroySubmit" //销户
            10 -> "forgetPwd"
            else -> ""
        }

        // Returns before the progress dialog is shown, so an unmapped type leaves no dialog open.
        if (scene.isBlank()) {
            logMessage("Unknown event, please contact the developer")
            return
        }

        // Nothing in this method dismisses the dialog; that is left to the result handling reached
        // through EventSender.
        showProgressDialog()
        // lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch {
            EventSender(scene, this@SMSCodeActivity).send()
        }
    }

    private fun submitOtpRequest(otp: String?) {
        lifecycleScope.launch {
            // A null otp is sent as an empty captcha.
            val params = hashMapOf<String, Any>(
                "mobile" to phone,
                "captcha" to otp.orEmpty(),
                "countryCode" to countryCode
            )
            val result = withContext(IO) {
                VerifyCodeRequest(this@SMSCodeActivity, true, this@SMSCodeActivity, params).invoke()
            }
            // Code 1 is success, and the login is saved and the screen closed; any other code only
            // clears the entered digits so the user can retry.
            if (result.code == 1) {
                withContext(Main) { SaveLoginAndFinish(result, this@SMSCodeActivity).run() }
            } else {
                withContext(Main) { ClearCodeInputCoroutine() }
            }
        }
    }

    private fun verifyCaptchaEvent(captcha: String) {
        val scene = when (type) {
            0 -> "mobileLogin" // 手机号登录
            1 -> "resetPwd"
            3, 9 -> "setTradePwd" //9 设置交易密码
            4, 5, 6, 7 -> "changeCounterInfo"
            8 -> "destroySubmit" //销户
            10 -> "forgetPwd"
            else -> ""
        }
        if (scene.isBlank()) {
            logMessage("Unknown event, please contact the developer")
            return
        }

        // The map is mutable and typed Any? because the logged-out branch adds mobile and
        // countryCode below before sending.
        val params = hashMapOf<String, Any?>(
            "event" to scene,
            "captcha" to captcha
        )
        lifecycleScope.launch {
            // When logged in, only event and captcha go through requestWithCacheFallback; when
            // logged out, phone and countryCode are added and SmsCheckResultHandler is used.
            val result = if (isLogin()) {
                withContext(IO) {
                    requestWithCacheFallback(this@SMSCodeActivity, true, this@SMSCodeActivity, params)
                }
            } else {
                params["mobile"] = phone
                params["countryCode"] = countryCode
                withContext(IO) {
                    SmsCheckResultHandler(this@SMSCodeActivity, true, this@SMSCodeActivity, params)()
                }
            }
            if (result.code == 1) {
                withContext(Main) {
                    // Types 2 and 4 take no action here on success; type 8 submits the account's closure.
                    when (type) {
                        // The verified captcha is carried forward with phone, country code and
                        // this screen's type, so the next screen can submit them together.
                        1, 10 -> { //忘记密码
                            baseStartActivity(
                                SetPasswordActivity::class.java, Bundle().apply {
                                    this.putString("mobile", phone) //手机号
                                    this.putString("captcha", captcha) // 验证码
                                    this.putString("countryCode", countryCode) // 国家区号
                                    this.putInt("type", type)
                                },
                                true
                            )
                        }

                        3, 9 -> {
                            // Trade password setup always receives type 0, whatever this screen's
                            // type was, and gets no countryCode.
                            baseStartActivity(TradePasswordSetActivity::class.java, Bundle().apply {
                                this.putString("mobile", phone)
                                this.putString("captcha", captcha)
                                this.putInt("type", 0)
                            }, true)
                        }

                        8 -> checkResultAndFinish()

                        // The caller opened this screen for a result: it receives the captcha with
                        // RESULT_OK, and this screen closes.
                        5, 6, 7 -> {
                            Intent().also {
                                it.putExtra("captcha", captcha)
                                setResult(Activity.RESULT_OK, it)
                                finish()
                            }
                        }
                    }
                }
            } else {
                // A rejected code clears the input for another try.
                withContext(Main) { ClearCodeInputCoroutine() }
            }
        }
    }

    /**
     * Alias of countdownTimer; reading it triggers the lazy creation.
     */
    private val timer: SmsCountDownTimer get() = countdownTimer

    private fun checkResultAndFinish() {
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(IO) {
                SmsCodeResultHandler(this@SMSCodeActivity, true, this@SMSCodeActivity).handle()
            }
            // On failure the dialog is dismissed and the screen stays open; on code 1,
            // DismissProgressToast runs and the screen finishes.
            if (result.code != 1) {
                withContext(Main) { dismissProgressDialog() }
            } else {
                withContext(Main) { DismissProgressToast(this@SMSCodeActivity)() }
                finish()
            }
        }
    }


    /**
     * Sends the request for a new SMS code for one scene, then passes whatever result comes back,
     * success or not, to CodeResultHandler on the main thread.
     */
    class EventSender(private val event: String, private val activity: SMSCodeActivity) {

        suspend fun send() {
            // A fastjson JSONObject serves as the request body; event is set on both paths.
            val params: JSONObject = JSONObject()
            val result: HttpResult<Any>

            params["event"] = event

            // Only a logged-out request carries mobile and countryCode, and it goes through
            // SmsSendResultHandler instead of apiCall.
            if (!activity.isLogin()) {
                params["mobile"] = activity.phone
                params["countryCode"] = activity.countryCode

                result = withContext(Dispatchers.IO) {
                    SmsSendResultHandler(
                        activity,
                        true,
                        activity,
                        params
                    ).invoke()
                }
            } else {
                result = withContext(Dispatchers.IO) {
                    apiCall(
                        activity,
                        true,
                        activity,
                        params
                    )
                }
            }

            withContext(Dispatchers.Main) {
                CodeResultHandler(result, activity)()
            }
        }

    }

    /**
     * Runs the logged-in captcha check. On failure it reacts to the error code itself, then
     * returns the result unchanged so the caller can make its own success decision.
     */
    private suspend fun requestWithCacheFallback(
        context: Context?,
        isUseLoginCounter: Boolean,
        mActivity: SMSCodeActivity,
        params: HashMap<String, Any?>
    ): HttpResult<Any> {
        // Any Throwable from the call becomes an error HttpResult and is logged, so callers
        // receive a result instead of an exception.
        val result = try {
            ApiClients.getVerboseApi(mActivity, false).checkUserSms(params)
        } catch (throwable: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create(context, throwable).also {
                LogUtils.errorWithTag("ApiCaller", throwable.message)
            }
        }

        // Success skips all of the error handling below.
        if (result.code == 1) return result

        when (result.code) {
            // 401 opens LoginActivity with the code in its extras, and only when a context was
            // passed.
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            // Codes 402, 1110301 and 1100201 open LoginCounterActivity only when isUseLoginCounter
            // is set, passing type 0, 1 and 2; 401 opens LoginActivity regardless, with no type.
            402 -> {
                if (isUseLoginCounter) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (isUseLoginCounter) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
            1100201 -> {
                if (isUseLoginCounter) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context!!.startActivity(intent)
                        }
                    }
                }
            }
            // 400 and 500 show fixed messages on the main thread.
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            // Parse, IO, timeout and 504 outcomes are only written to the log; nothing is shown to
            // the user.
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.error("IO异常")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // networkStatus from Hawk defaults to 1 when unset. The server message is shown
                // only when the status is 1, so unknown errors stay silent while any other status
                // is stored.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            else -> {
                // Codes outside the whitelist show the server message if there is one. Whitelisted
                // codes show nothing here; they are posted on the default EventBus as
                // HttpErrorCodeEvent for subscribers.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes.contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }

        // Also returned for every failed code, after the side effects above have run.
        return result
    }
}
