/*
 * Drives a login screen that signs a user in either with an SMS captcha or with a password,
 * switching between the two by sliding their layouts sideways. Clicks go through onClick to
 * attemptLogin, which checks the input and agreement consent and then starts a coroutine that
 * sends the request on the IO dispatcher and passes the result to success or failure handlers on
 * the main thread. loginMode is shared between the switch handler and attemptLogin and chooses the
 * path. intentCode, read from the launching intent, changes what the back action does.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import app.MyApplication
import app.AppDefaults

import base.BaseActivity

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityLoginBinding
import com.orhanobut.hawk.Hawk

import event.FindPasswordActivityEvent

import http.ApiClients

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe

import popWindow.IKnowPopWindow
import popWindow.LogoffLoginPopWindow
import popWindow.PrivatePopWindow

import utils.ActivityRouter
import utils.SmsCountDownTimer
import utils.StockUtils
import utils.ToastUtils2

import views.skinView.SkinCircleBigView

class LoginActivity(private val layoutRes: Int = R.layout.activity_login) : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * Created on first use and tied to the sendCode view: 60000 ms in total with a tick every 1000
     * ms, so 60 ticks; getCountDownTimer in the companion exposes it.
     */
    val countDownTimer: SmsCountDownTimer by lazy { SmsCountDownTimer(60000L, 1000L, bindingView.sendCode, 1) }
    val bigCircleView: SkinCircleBigView by lazy { SkinCircleBigView(this) }
    /**
     * The callback is given both the popup and this activity; this popup is shown whenever a login
     * is attempted while the agreement box is unchecked.
     */
    private val privatePopWindow: PrivatePopWindow by lazy { PrivatePopWindow(this).apply {
        setCallback(LoginPrivateListener(this, this@LoginActivity))
    } }
    val iKnowPopWindow: IKnowPopWindow by lazy { IKnowPopWindow(this) }
    val logoffLoginPopWindow: LogoffLoginPopWindow by lazy { LogoffLoginPopWindow(this).apply {
        setListener(LoginLogoffListener(this@LoginActivity))
    } }
    /**
     * 0 means the SMS captcha layout is in view and 1 means the password layout is in view; it
     * starts at 0, so SMS login is the default.
     */
    private var loginMode = 0
    /**
     * Taken from the "code" extra in initView and again in onNewIntent; the value 401 makes back
     * navigation return to MainActivity.
     */
    var intentCode = 0
    /**
     * Set just before each login request so the success path can enforce a minimum visible
     * duration of 1500 ms.
     */
    private var requestStartTime: Long = 0

    /**
     * Gives public read access to the protected binding, so code outside this class can reach the
     * views.
     */
    val binding: ActivityLoginBinding get() = bindingView

    override fun getLayoutRes()=layoutRes
    override fun initData() {
        // Prefills the last stored phone number and area code, falling back to an empty number and
        // "+86" when nothing has been stored.
        bindingView.phoneView.mobile=Hawk.get("loginMobile","")
        bindingView.phoneView.areaCode=Hawk.get("loginCode","+86")
    }
    override fun initView(savedInstanceState: Bundle?) {
        intentCode =intentExtras.getInt("code",0)
        val string1 = StockUtils.getStringRes(this,R.string.login_agreement_prefix)
        val string2= StockUtils.getStringRes(this, R.string.login_user_agreement)
        val string3= StockUtils.getStringRes(this, R.string.login_agreement_and)
        val string4= StockUtils.getStringRes(this, R.string.login_privacy_policy)
        // The four texts are joined so that each link span can be placed by the cumulative lengths
        // of the parts before it.
        val spannableString = SpannableString(string1+string2+string3+string4)
        spannableString.setSpan(object :ClickableSpan() {
            override fun onClick(widget: View) {
                baseStartActivity(WebViewActivity::class.java, Bundle().apply { putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/explain?pageId=9") }, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = StockUtils.getColorCompat(this@LoginActivity, R.color.login_link)
                ds.isUnderlineText = false
            }
        }, string1.length,string1.length + string2.length, 33)
        // Covers only string4, which starts after the combined lengths of string1, string2 and
        // string3.
        spannableString.setSpan(object :ClickableSpan() {
            override fun onClick(widget: View) {
                baseStartActivity(WebViewActivity::class.java, Bundle().apply { putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/explain?pageId=10") }, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = StockUtils.getColorCompat(this@LoginActivity, R.color.login_link)
                ds.isUnderlineText = false
            }
        }, string1.length+string2.length+string3.length,
            string1.length+string2.length+string3.length+string4.length, 33)
        bindingView.agreementCheck.text=spannableString
        // ClickableSpan only receives touches when the TextView uses LinkMovementMethod.
        bindingView.agreementCheck.movementMethod=LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped link from flashing a background colour.
        bindingView.agreementCheck.highlightColor=0
        bindClickListeners()
    }

    /**
     * 绑定监听器
     */
    private fun bindClickListeners() {
        bindingView.registerText.setOnClickListener{baseStartActivity(RegisActivity::class.java,false)}
        bindingView.switchMode.setOnClickListener(this)
        bindingView.forgetPassword.setOnClickListener(this)
        bindingView.sendCode.setOnClickListener(this)
        bindingView.loginButton.setOnClickListener(this)
        bindingView.titleBar.back.setBackClickRun{onBackPressed()}
    }
    //重写返回
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the screen was opened with code 401, back jumps to MainActivity instead of simply
        // closing this screen.
        if (intentCode==401)ActivityRouter.returnTo(MainActivity::class.java)
        else super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.switchMode -> {
                // Switching to SMS slides the password layout off to the right by its own width
                // and brings the SMS layout back to 0; switching to password slides the SMS layout
                // off to the left. The button then shows the other mode, and "forgot password" is
                // shown only in password mode.
                if (loginMode==1){
                    loginMode = 0
                    slideView(bindingView.passwordLayout, bindingView.passwordLayout.width.toFloat())
                    slideView(bindingView.smsLayout, 0f)
                    bindingView.switchMode.text = StockUtils.getStringRes(this, R.string.login_by_password)
                    bindingView.forgetPassword.visibility = View.GONE
                }else{
                    loginMode = 1
                    slideView(bindingView.passwordLayout, 0f)
                    slideView(bindingView.smsLayout, -bindingView.passwordLayout.width.toFloat())
                    bindingView.switchMode.text = StockUtils.getStringRes(this, R.string.login_by_sms)
                    bindingView.forgetPassword.visibility = View.VISIBLE
                }
            }
            // Passes the number and area code currently entered as "phone" and "countryCode".
            R.id.forgetPassword -> baseStartActivity(FindPasswordActivity::class.java, Bundle().apply { putString("phone",bindingView.phoneView.mobile); putString("countryCode",bindingView.phoneView.areaCode) }, false)
            R.id.sendCode -> {
                // Only a non-blank phone number is checked before a captcha is requested.
                if (bindingView.phoneView.mobile.isBlank()) {
                    ToastUtils2.show(StockUtils.getStringRes(this, R.string.login_phone_empty))
                    return
                }
                requestSmsCode()
            }
            R.id.loginButton -> attemptLogin(0)
        }
    }
    /**
     * 尝试登录
     */
    fun attemptLogin(ignoreDestroy: Int) {
        // Checks run in a fixed order: phone number, then password or captcha, then agreement
        // consent. The first failure shows a message or the privacy popup and returns with the
        // button still enabled.
        if (bindingView.phoneView.mobile.isBlank()) {
            ToastUtils2.show(StockUtils.getStringRes(this, R.string.login_phone_empty))
            return
        }
        if (loginMode==1) {
            if (bindingView.passwordEdit.text.isBlank()) {
                ToastUtils2.show(StockUtils.getStringRes(this, R.string.login_password_empty))
                return
            }
            if (!bindingView.agreementCheck.isChecked) {
                privatePopWindow.showPopupWindow()
                return
            }
            loginByPassword(ignoreDestroy)
        }else{
            if (StockUtils.isBlankView(bindingView.editYzm)) {
                ToastUtils2.show(StockUtils.getStringRes(this, R.string.login_captcha_empty))
                return
            }
            if (!bindingView.agreementCheck.isChecked) {
                privatePopWindow.showPopupWindow()
                return
            }
            loginBySmsCaptcha(ignoreDestroy)
        }
        // Disabled only after a request has been dispatched, which blocks repeat submissions while
        // it is in flight.
        bindingView.loginButton.isEnabled = false
    }
    /**
     * 密码登录
     */
    private fun loginByPassword(ignoreDestroy: Int) {
        requestStartTime = System.currentTimeMillis()
        bindingView.loginButton.start()
        lifecycleScope.launch {
            val hashMap= JSONObject()
            hashMap.put("account", bindingView.phoneView.mobile)
            hashMap.put("password", bindingView.passwordEdit.text.toString())
            hashMap.put("countryCode", bindingView.phoneView.areaCode)
            hashMap.put("platform", "Android")
            hashMap.put("ignoreDestroy", ignoreDestroy)
            val httpResult = withContext(Dispatchers.IO) { requestLogin(this@LoginActivity,true, this@LoginActivity, hashMap) }
            // Failures are handed to the error task at once, without the minimum delay.
            if (httpResult.code != 1) {
                withContext(Dispatchers.Main) { LoginErrorTask(this@LoginActivity,httpResult).run() }
                return@launch
            }
            // Pads a fast response up to 1500 ms. For example, a 400 ms reply waits another 1100
            // ms, while a 2000 ms reply continues at once.
            val currentTimeMillis = System.currentTimeMillis() - requestStartTime
            if (currentTimeMillis < 1500L) {
                delay(1500L -currentTimeMillis)
            }
            withContext(Dispatchers.Main) { LoginSuccessTask(httpResult,this@LoginActivity,ignoreDestroy).run() }
        }
    }
    /**
     * 发送验证码
     */
    private fun requestSmsCode() {
        // A progress dialog is shown before the request; the result is handled by loginResult on
        // the main thread.
        showProgressDialog()
        lifecycleScope.launch {
            val hashMap= JSONObject()
            hashMap.put("mobile", bindingView.phoneView.mobile)
            hashMap.put("event", "mobileLogin")
            hashMap.put("countryCode", bindingView.phoneView.areaCode)
            val httpResult = withContext(Dispatchers.IO) { loginRequest(this@LoginActivity,true, this@LoginActivity, hashMap) }
            withContext(Dispatchers.Main) { loginResult(httpResult,this@LoginActivity) }
        }
    }
    /**
     * 验证码登录
     */
    private fun loginBySmsCaptcha(ignoreDestroy: Int) {
        requestStartTime = System.currentTimeMillis()
        bindingView.loginButton.start()
        lifecycleScope.launch {
            val hashMap =HashMap<String, Any>().apply {
                put("mobile", bindingView.phoneView.mobile)
                // The captcha is trimmed, but the phone number is sent as entered.
                put("captcha",bindingView.editYzm.text.toString().trim())
                put("countryCode", bindingView.phoneView.areaCode)
                put("platform", "Android")
                put("ignoreDestroy", ignoreDestroy)
            }
            val value = withContext(Dispatchers.IO) { LoginResponseHandler(this@LoginActivity,true, this@LoginActivity, hashMap).handle() }
            if (value.code != 1) {
                withContext(Dispatchers.Main) { loginFailure(this@LoginActivity,value) }
                return@launch
            }
            // Same 1500 ms minimum as the password path, measured from requestStartTime.
            val currentTimeMillis = System.currentTimeMillis() - requestStartTime
            if (currentTimeMillis < 1500L) {
                delay(1500L -currentTimeMillis)
            }
            withContext(Dispatchers.Main) { activity.loginSuccess(value,this@LoginActivity,ignoreDestroy) }
        }
    }

    /**
     * 根据网络状态显示或隐藏提示
     */
    override fun network(status: Int) {
        // Status 1 hides the title bar tip, and any other value shows it.
        if (status == 1) bindingView.titleBar.hideTip()
        else bindingView.titleBar.showTip()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new extras; intentCode stays
        // unchanged when there are no extras.
        setIntent(intent)
        val bundle = intent.extras
        if (bundle != null) {
            intentCode = bundle.getInt("code",0)
        }
    }
    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, signing out of Firebase and clearing stored
        // defaults.
        MyApplication.firebaseAuth?.signOut()
        AppDefaults.clearAll()
    }
    @SuppressLint("SetTextI18n") @Subscribe
    fun event(findPasswordActivityEvent: FindPasswordActivityEvent) {
        val mCountry = findPasswordActivityEvent.mCountry
        // Prefixes the country code with "+", so code 86 becomes "+86".
        bindingView.phoneView.setAreaCode("+" + mCountry.code)
    }
    //滑动
    private fun slideView(view: View, value: Float) {
        // A 200 ms linear horizontal move that uses a hardware layer while it runs; the listener
        // ignores every callback.
        ViewCompat.animate(view)
            .setDuration(200L)
            .setInterpolator(LinearInterpolator())
            .translationX(value)
            .setListener(EmptyViewAnimationListener())
            .withLayer()
            .start()
    }

    companion object {
        fun getCountDownTimer(activity: LoginActivity) = activity.countDownTimer
    }
}
