/*
 * Runs a password-recovery screen whose one layout holds two forms: an email form in contentLayout
 * and an SMS-code form in footerLayout, with only one of them visible at a time. initView reads
 * the account and a type number from the intent extras. onClick then sends each tap by view id:
 * one id swaps the forms, one checks and submits whichever form is visible, and one asks for a
 * verification code. Each request shows a progress dialog, runs its network call on Dispatchers.IO
 * inside lifecycleScope, and passes the result to a handler on the main thread.
 */
package activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.AccountLoginBinding
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.SmsCountDownTimer
import utils.StockUtils
import utils.ToastUtils2

//忘记密码
class ForgetCounterPasswordActivity(private val layoutRes : Int = R.layout.account_login)
 :
    BaseActivity<AccountLoginBinding>(),
    View.OnClickListener {
    /**
     * Set in initView from the "type" extra, with 0 as the default. requestEmailReset uses the
     * first call for 1 and the second for 2. Any other value uses the third call, which sends an
     * "accountId" key in place of "account".
     */
    private var type =  0
    // 验证码倒计时
    internal val timer : SmsCountDownTimer by lazy { createCountDownTimer()}

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {

    }
    override fun initView(bundle: Bundle?) {
       // With the "" default the string is never null, so accountId!! below passes an empty
       // account through when the extra is missing.
       val accountId = intentExtras.getString("accountId", "")
        type = intentExtras.getInt("type", 0)

        // The screen opens in email mode; the switch link (hd) turns to the SMS code fields and
        // back, and the M2 handler takes the branch that shows.
        bindingView.contentLayout.visibility = View.VISIBLE
        bindingView.footerLayout.visibility = View.GONE

        bindingView.accountView.setMobile(accountId!!)

        // All three views send their taps to onClick, which picks a branch by view id.
        bindingView.hintText.setOnClickListener(this)
        bindingView.titleText.setOnClickListener(this)
        bindingView.noticeText.setOnClickListener(this)
    }

    override fun network(status: Int) {
        // Status 1 hides the toolbar tip; any other status shows it.
        if (status == 1) bindingView.toolbar.hideTip()
        else bindingView.toolbar.showTip()
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.v7-> {
                requestAccountReset()
            }

            // 切换：短信验证码重置 / 邮箱找回
            R.id.hd -> {
                // footerLayout's visibility serves as the mode flag. For example, if the footer
                // starts GONE, smsMode is true, so the footer becomes VISIBLE and contentLayout
                // GONE, and the next tap reverses this.
                val smsMode = bindingView.footerLayout.visibility != View.VISIBLE
                bindingView.footerLayout.visibility = if (smsMode) View.VISIBLE else View.GONE
                bindingView.contentLayout.visibility = if (smsMode) View.GONE else View.VISIBLE
            }

            R.id.M2 -> {
                // This uses the same flag as the swap, so it checks only the form the user can
                // see. Each check returns at its first failure, which means one tap reports at
                // most one message.
                if (bindingView.footerLayout.visibility == View.VISIBLE) {
                    if (bindingView.accountView.getMobile().isBlank()) {
                        ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.ik))
                        return
                    }

                    if (bindingView.passwordView.getText().isBlank()) {
                        StockUtils.logMessage(StockUtils.getStringRes(this, R.string.zj))
                        return
                    }

                    if (!ToastUtils2.isValidPassword(bindingView.passwordView.getText())) {
                        StockUtils.logMessage(StockUtils.getStringRes(this, R.string.up))
                        return
                    }

                    if (bindingView.confirmPasswordView.getText().isBlank()) {
                        ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.Pi))
                        return
                    }

                    // The two texts are compared exactly, so a trailing space in one of them makes
                    // them differ.
                    if (bindingView.confirmPasswordView.getText() != (bindingView.passwordView.getText())) {
                        ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.le))
                        return
                    }

                    // A null text is read as "", so a missing value counts as blank.
                    if ((bindingView.inputEdit.text?.toString() ?: "")
                        .isBlank()
                    ) {
                        ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.hk))
                        return
                    }

                    submitSmsReset()
                } else {
                    if (bindingView.accountView.getMobile().isBlank()) {
                        ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.ik))
                        return
                    }

                    if (bindingView.emailView.email.isBlank()) {
                        ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.Ej))
                        return
                    }



                    if (!isValidEmail(bindingView.emailView.email)) {
                        ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.ok))
                        return
                    }

                    requestEmailReset()
                }
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        if (email.isBlank()) {
            return false
        }

        val pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    // 通过邮箱找回密码
    private fun requestEmailReset() {
        showProgressDialog()
        // Each branch sends the account and the email; the coroutine waits while the chosen call
        // runs on the IO dispatcher.
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            val response: HttpResult<*>

            when (type) {
                1 -> {
                    params["account"] = bindingView.accountView.getMobile()
                    params["email"] = bindingView.emailView.email
                    response = withContext(Dispatchers.IO) {
                         RequestCoroutine(
                            this@ForgetCounterPasswordActivity,
                            true,
                            this@ForgetCounterPasswordActivity,
                            params
                        )
                    }
                }

                2 -> {
                    params["account"] = bindingView.accountView.getMobile()
                    params["email"] = bindingView.emailView.email
                    response = withContext(Dispatchers.IO) {
                        ForgetCounterPasswordApiCoroutine(
                            this@ForgetCounterPasswordActivity,
                            true,
                            this@ForgetCounterPasswordActivity,
                            params
                        )
                    }
                }
                else -> {
                    params["accountId"] = bindingView.accountView.getMobile()
                    params["email"] = bindingView.emailView.email
                    response = withContext(Dispatchers.IO) {
                        UserCounterFetchCoroutine(
                            this@ForgetCounterPasswordActivity,
                            true,
                            this@ForgetCounterPasswordActivity,
                            params
                        )
                    }
                }
            }

            // Code 1 counts as success and goes to ResetSuccessHandler; any other code goes to
            // DismissProgressCoroutine instead.
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    ResetSuccessHandler(this@ForgetCounterPasswordActivity, response)
                }
            }else {
                withContext(Dispatchers.Main) { DismissProgressCoroutine(this@ForgetCounterPasswordActivity) }
            }
        }
    }

    // 提交验证码重置密码
    private fun submitSmsReset() {
        showProgressDialog()
        lifecycleScope.launch {

            val account = bindingView.accountView.getMobile()
            val password = bindingView.passwordView.getText()
            // The captcha is trimmed but the password is sent as typed. All three values are read
            // on the main thread before resetCounterPassword is called.
            val captcha = bindingView.inputEdit.text.toString().trim()

             resetCounterPassword(account, captcha, password)

        }
    }

    // 请求重置账户密码
    private fun requestAccountReset() {
        showProgressDialog()
        lifecycleScope.launch {
            // 构建请求参数
            val requestParams = JSONObject().apply {
                // Only the event name goes into the request body.
                put("event", "resetAccountPassword")
            }
            // 发起网络请求（在IO线程）
            val response : HttpResult<Any?> = withContext(Dispatchers.IO) {
                sendUserSmsAndHandle(
                    this@ForgetCounterPasswordActivity,
                    true,
                    this@ForgetCounterPasswordActivity,
                    requestParams
                )
            }

            // 处理响应结果（在主线程）
            withContext(Dispatchers.Main) {
                // The response, whatever its code, is handed to CountdownResultCoroutine on the
                // main thread.
                CountdownResultCoroutine(response, this@ForgetCounterPasswordActivity)
            }
        }
    }

    /**
     * Built on first use of timer, so bindingView is already bound. 60000 ms in 1000 ms steps
     * gives 60 ticks, shown on hintText.
     */
    private fun createCountDownTimer(): SmsCountDownTimer {
        return SmsCountDownTimer(60000, 1000, bindingView.hintText, 1)
    }
}
