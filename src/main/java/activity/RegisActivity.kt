/*
 * Drives a phone-number sign-up screen where the user enters mobile, SMS code, password twice and
 * an optional invite code, must accept two linked agreement texts, and can request an SMS code.
 * Taps go through onClick, which checks fields in a fixed order and then calls submitRegister or
 * sendCaptcha. Both build a JSON body on the main thread and run the request on the IO dispatcher.
 * Each maps any non-success code to a message, a log line, an event or a login screen, then
 * returns to Main to close the progress dialog. A result code of 1 means success throughout. The
 * privacy pop window and the agreement checkbox share state: confirming the window ticks the box
 * and submits at once.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import app.AppDefaults
import base.BaseActivity
import bean.HttpResult
import bean.LoginBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.LoginFormBinding
import com.orhanobut.hawk.Hawk
import event.FindPasswordActivityEvent
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popWindow.PrivatePopWindow
import utils.LogUtils
import utils.SmsCountDownTimer
import utils.StockUtils
import utils.ToastUtils2

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Android needs to create an activity; layoutRes is only read back through getLayoutRes.
 */
class RegisActivity(private val layoutRes: Int = R.layout.w0) : BaseActivity<LoginFormBinding>(), View.OnClickListener {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Left empty; all setup happens in initView and in the two request methods.
     */
    override fun initData() {

    }

    /**
     * Created lazily, so bindingView already exists when sendCaptcha first touches it; the
     * arguments give a 60,000 ms span in 1,000 ms steps, which is 60 ticks, tied to forgotText.
     */
    private val mTimer by lazy { SmsCountDownTimer(60 * 1000L, 1000L, this@RegisActivity.bindingView.forgotText, 1) }

    /**
     * custom dialog
     * */
    private val mPopWindow by lazy {
        // Built the first time onClick finds the agreement box unchecked, and reused after that.
        PrivatePopWindow(this).apply {
            setCallback(object : PrivatePopWindow.PrivatePopCallback {
                // Cancel only closes the window; the box stays unchecked, so the next submit tap
                // shows it again.
                override fun cancel() {
                    dismiss()
                }

                // Confirming counts as accepting: the box is ticked before submitRegister runs,
                // and the field checks are not repeated because they all passed before the window
                // was shown.
                override fun confirm() {
                    dismiss()
                    bindingView.agreementCheckBox.isChecked = true
                    submitRegister()
                }

            })
        }
    }

    override fun initView(s: Bundle?) {

        //隐私协议
        val part1 = StockUtils.getStringRes(this, R.string.Lw)
        // The four strings are joined in order, and the span offsets below come from their
        // lengths, so changing the order or number of parts shifts which text is clickable.
        val part2 = StockUtils.getStringRes(this, R.string.y6)
        val part3 = StockUtils.getStringRes(this, R.string.X3)
        val part4 = StockUtils.getStringRes(this, R.string.uy)
        val fullText = part1 + part2 + part3 + part4
        val spannableString = SpannableString(fullText)
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // Opens the explain page with pageId=9 in WebViewActivity, passing the URL built
                // from ApiClients.baseUrl under the key "url".
                val url = ApiClients.baseUrl + "/app_page/#/dashboard/explain?pageId=9"
                bundle.putString("url", url)
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = StockUtils.getColor(this@RegisActivity, R.color.V3) // 设置链接颜色
                ds.isUnderlineText = false // 去除下划线
            }
        }
        // The first link covers exactly part2: with part1 of 10 chars and part2 of 6, the span is
        // [10, 16); SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spannableString.setSpan(clickableSpan1, part1.length, part1.length + part2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // Same as the first link but with pageId=10.
                val url = ApiClients.baseUrl + "/app_page/#/dashboard/explain?pageId=10"
                bundle.putString("url", url)
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = StockUtils.getColor(this@RegisActivity, R.color.V3)
                ds.isUnderlineText = false
            }
        }
        // The second link covers part4 only, and part3 stays plain: continuing the example with
        // part3 of 3 chars and part4 of 8, the span is [19, 27), which ends at fullText's length.
        spannableString.setSpan(clickableSpan2, part1.length + part2.length + part3.length, part1.length + part2.length + part3.length + part4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bindingView.agreementCheckBox.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would draw but ignore taps; the
        // transparent highlight stops a colored flash when a link is pressed.
        bindingView.agreementCheckBox.movementMethod = LinkMovementMethod.getInstance()
        bindingView.agreementCheckBox.highlightColor = Color.TRANSPARENT

        // Both views send their taps to this activity's onClick.
        bindingView.labelText.setOnClickListener(this)
        bindingView.forgotText.setOnClickListener(this)

    }

    /**
     * Status 1 hides the title bar's tip; any other value shows it.
     */
    override fun network(status: Int) {
        when (status) {
            1 -> {
                this@RegisActivity.bindingView.titleBar.hideTip()
            }
            else -> {
                this@RegisActivity.bindingView.titleBar.showTip()
            }
        }

    }


    /**
     * Checks stop at the first failure and show its message through StockUtils.logMessage. The
     * order is mobile, code input, password, password rule, confirmation, match, agreement; only
     * when all pass is the request sent.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm_button -> {
                if (this@RegisActivity.bindingView.phoneView.getMobile().isBlank()) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.Jj))
                    return
                }
                // passwordInput holds the SMS code; submitRegister sends its text as "captcha".
                if (StockUtils.isBlankView(this@RegisActivity.bindingView.passwordInput)) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.hk))
                    return
                }
                if (this@RegisActivity.bindingView.passwordView.getText().isBlank()) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.hj))
                    return
                }
                // The format rule lives in ToastUtils2.isValidPassword and is only checked once
                // the password is known to be non-blank.
                if (!ToastUtils2.isValidPassword(this@RegisActivity.bindingView.passwordView.getText())) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.cj))
                    return
                }
                if (this@RegisActivity.bindingView.confirmPasswordView.getText().isBlank()) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.ul))
                    return
                }
                // In Kotlin, != compares content, so the same text in both fields passes even if
                // the two strings are different objects.
                if (this@RegisActivity.bindingView.passwordView.getText() != this@RegisActivity.bindingView.confirmPasswordView.getText()) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.le))
                    return
                }
                // An unchecked box opens the pop window instead of showing an error; the window's
                // confirm path then submits.
                if (!this@RegisActivity.bindingView.agreementCheckBox.isChecked) {
                    //验证pop
                    this@RegisActivity.mPopWindow.showPopupWindow()
                    return
                }
                submitRegister()
            }
            // Only the mobile is required before asking for a code; sendCaptcha reads the area
            // code without a check.
            R.id.code_action -> {
                if (this@RegisActivity.bindingView.phoneView.getMobile().isBlank()) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.Jj))
                    return
                }
                sendCaptcha()
            }
        }
    }

    /**
     * Shows the progress dialog before launching, and every path through the coroutine closes it.
     * Running in lifecycleScope cancels the work if the activity is destroyed.
     */
    private fun submitRegister() {
        this@RegisActivity.showProgressDialog()
        this@RegisActivity.lifecycleScope.launch {
            // Values are read from the views here, on the main thread, before the switch to IO.
            val call = JSONObject()
            call["mobile"] = this@RegisActivity.bindingView.phoneView.getMobile()
            call["captcha"] = this@RegisActivity.bindingView.passwordInput.getText().toString()
            call["countryCode"] = this@RegisActivity.bindingView.phoneView.getAreaCode()
            call["password"] = this@RegisActivity.bindingView.passwordView.getText()
            call["repassword"] = this@RegisActivity.bindingView.confirmPasswordView.getText()
            call["inviteCode"] = this@RegisActivity.bindingView.accountInput.getText().toString()
            call["platform"] = "Android"
            call["ssid"] = AppDefaults.deviceToken
            val result = withContext(Dispatchers.IO) {
                // Any throwable from the call is turned into an HttpResult by
                // HttpErrorHandler.handleException, so the code below gets a result rather than an
                // exception; the exception message is logged.
                val httpResult: HttpResult<LoginBean> = try {
                    ApiClients.getService(this@RegisActivity, false).registerUser(call)
                } catch (e: Throwable) {
                    val errorResult: HttpResult<LoginBean> = HttpErrorHandler.handleException(this@RegisActivity, e)
                    LogUtils.e("ApiCaller", e.message)
                    errorResult
                }
                // Code 1 is success and skips the error mapping entirely.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // Shared handling of the server's error codes
                when (val code = httpResult.code) {
                    // These branches run on the IO dispatcher. Each branch that shows a message or
                    // starts an activity switches to Main first, while the log-only branches stay
                    // on IO.
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                    504 -> LogUtils.w("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // Codes 1100201, 1110301 and 402 open LoginCounterActivity with the code and a
                    // type of 2, 1 and 0; code 401 opens LoginActivity with only the code.
                    1100201 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginCounterActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                            putInt("type", 2)
                        }))
                    }
                    1110301 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginCounterActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                            putInt("type", 1)
                        }))
                    }
                    400 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                    401 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                        }))
                    }
                    402 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginCounterActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                            putInt("type", 0)
                        }))
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The unknown-error message is shown only when the stored networkStatus
                        // equals 1; if no value is stored the default is 1, so the message shows.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(httpResult.msg)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.w("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    HttpErrorHandler.CODE_IO -> LogUtils.e("IO\u5f02\u5e38")
                    else -> {
                        // Codes not in the whitelist show the server message, or nothing if msg is
                        // null. Whitelisted codes are not shown here; they are posted on the
                        // default EventBus as HttpErrorCodeEvent.
                        if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(code)) {
                            val msg = httpResult.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(msg)
                                }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                        }
                    }
                }
                // A failed result is still returned, so the outer coroutine can close the dialog.
                httpResult
            }
            // On success the mobile is kept in Hawk under "loginMobile" and the user info is
            // saved; if the response has no data, null is passed. A message is then shown and
            // MainActivity is opened with "isSkip" set to true.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    this@RegisActivity.dismissProgressDialog()
                    Hawk.put("loginMobile", this@RegisActivity.bindingView.phoneView.getMobile())
                    // Save user information
                    AppDefaults.saveUserInfo(result.data?.userinfo)

                    StockUtils.logMessage(StockUtils.getStringRes(this@RegisActivity, R.string.rz))
                    val bundle = Bundle()
                    bundle.putBoolean("isSkip", true)
                    baseStartActivity(MainActivity::class.java, bundle, true)
                }
                return@launch
            }
            // Every non-1 code ends here; any messages or navigation already happened inside the
            // IO block.
            withContext(Dispatchers.Main) {
                this@RegisActivity.dismissProgressDialog()
            }
        }
    }


    /**
     * Follows the same request and error-mapping pattern as submitRegister, but calls
     * sendMobileSms with the fixed event "register".
     */
    private fun sendCaptcha() {
        this@RegisActivity.showProgressDialog()
        this@RegisActivity.lifecycleScope.launch {
            val call = JSONObject()
            call["mobile"] = this@RegisActivity.bindingView.phoneView.getMobile()
            call["event"] = "register"
            call["countryCode"] = this@RegisActivity.bindingView.phoneView.getAreaCode()
            val result = withContext(Dispatchers.IO) {
                val httpResult: HttpResult<Any> = try {
                    ApiClients.getService(this@RegisActivity, false).sendMobileSms(call)
                } catch (e: Throwable) {
                    val errorResult: HttpResult<Any> = HttpErrorHandler.handleException(this@RegisActivity, e)
                    LogUtils.e("ApiCaller", e.message)
                    errorResult
                }
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // Shared handling of the server's error codes
                when (val code = httpResult.code) {
                    // This mapping matches the one in submitRegister line for line, so a change to
                    // how a code is handled has to be made in both places.
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                    504 -> LogUtils.w("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    1100201 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginCounterActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                            putInt("type", 2)
                        }))
                    }
                    1110301 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginCounterActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                            putInt("type", 1)
                        }))
                    }
                    400 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                    401 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                        }))
                    }
                    402 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@RegisActivity, LoginCounterActivity::class.java).putExtras(Bundle().apply {
                            putInt("code", httpResult.code)
                            putInt("type", 0)
                        }))
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(httpResult.msg)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.w("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    HttpErrorHandler.CODE_IO -> LogUtils.e("IO\u5f02\u5e38")
                    else -> {
                        if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(code)) {
                            val msg = httpResult.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(msg)
                                }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                        }
                    }
                }
                httpResult
            }
            // On success the countdown starts on forgotText; this runs on Main because the timer
            // is tied to that view.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    this@RegisActivity.dismissProgressDialog()
                    this@RegisActivity.mTimer.start()
                }
                return@launch
            }
            // On failure onFinish is called directly to run its end-of-countdown handling at once,
            // and cancel then stops any countdown still scheduled from an earlier request.
            withContext(Dispatchers.Main) {
                this@RegisActivity.dismissProgressDialog()
                this@RegisActivity.mTimer.onFinish()
                this@RegisActivity.mTimer.cancel()
            }
        }
    }

    /**
     * An EventBus handler with the default thread mode, so it runs on the posting thread and the
     * view update needs the post to come from Main. It writes the country code with a leading
     * plus; a code of 86 becomes "+86".
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun event(findPasswordActivityEvent: FindPasswordActivityEvent) {
        val country = findPasswordActivityEvent.mCountry
        bindingView.phoneView.setAreaCode("+${country.code}")
    }

}
