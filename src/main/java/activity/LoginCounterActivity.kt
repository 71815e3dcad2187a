/*
 * Shows a counter-login screen for one of three counters, chosen by the "type" extra (0, 1 or 2),
 * with an account field, a password field, account dropdown popups and a verification-code dialog.
 * initView reads the intent extras and clears stored data for three incoming error codes. It then
 * fills the account from the store that belongs to that type and may start a biometric or pattern
 * unlock, which decrypts a saved password and submits it. initData and the dropdown load the
 * account list for the same type. Every submit and request path branches on loginType and runs on
 * lifecycleScope, with network calls on Dispatchers.IO and view updates on Main.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.AssetStorage
import app.TrsAccountStore
import app.UserPrefs
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.AccountPasswordBinding2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.CounterAccountPopWindow
import popWindow.PatternLockPopWindow
import popWindow.VerifyCodeDialog
import razerdp.basepopup.BasePopupWindow
import utils.DeviceInfo
import utils.LogUtils
import utils.RsaUtils
import utils.SmsCountDownTimer
import utils.StockUtils
import utils.ToastUtils
import utils.ToastUtils2
import utils.ActivityRouter
import views.AccountView
import views.AllDialog
import android.app.Activity
import android.content.Context
import app.AppConstants
import bean.AssetBaseBean
import bean.UserCounterBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.LoginSuccessEvent
import http.ApiClients
import bean.AccountSelectBean
import http.HttpErrorHandler
import java.security.PublicKey
import org.greenrobot.eventbus.EventBus

/**
 * 登录柜台
 */
class LoginCounterActivity(
    private val layoutId: Int = R.layout.activity_login_counter,
) : BaseActivity<AccountPasswordBinding2>(), View.OnClickListener {
    /**
     * When true, both onDestroy and LoginSuccessHandler dismiss accountDialog if it is showing;
     * when false, neither of them closes it.
     */
    var dismissOnDestroy = false
    /**
     * Holds the "code" extra, also refreshed by onNewIntent. It picks what initView clears,
     * whether back navigation goes to MainActivity or just finishes, and how LoginSuccessHandler
     * leaves the screen.
     */
    var errorCode = 0
    /**
     * Holds the "type" extra. Only 0, 1 and 2 have branches in initData, submitLogin,
     * submitAccountLogin and decryptAndFillCode, so any other value makes those calls do nothing,
     * and refreshHeader shows the default title.
     */
    var loginType = 0
    /**
     * When true, initView fills the account but skips the biometric and pattern auto-login for
     * every type.
     */
    private var modifyOrder = false
    private var switchAccount = false
    /**
     * Lazy, and it is bound to sendCodeText, so the first access also builds accountDialog through
     * that property.
     */
    val countdownTimer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(60000, 1000, sendCodeText, 3)
    }

    /**
     * Dropdown anchored to the view clicked in onClick. dividerView is rotated to 180 while it
     * shows and back to 0 on dismiss, and onClick reads that rotation to decide whether to close
     * it or open it.
     */
    val accountPopupView: CounterAccountPopWindow by lazy {
        CounterAccountPopWindow(this@LoginCounterActivity).also { window ->
            window.setCallback(object : CounterAccountPopWindow.AccountSelectListener {
                override fun onAccountSelected(data: AccountSelectBean) {
                    // A null account becomes an empty string, so picking an entry without an
                    // account empties the field rather than keeping the old one.
                    val text = data.account ?: ""
                    // Closes the other dropdown as well, so only one account list stays open after
                    // a pick.
                    passwordPopupView.dismiss()
                    bindingView.accountView.setMobile(text)
                    // Clears the password because it was typed for the account that was shown
                    // before.
                    bindingView.passwordView.setText("")
                    // Reloads the account list for the current loginType, with showDialog false.
                    initData()
                }
            })
            window.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    bindingView.dividerView.rotation = 0f
                }
            })
            window.setOnPopupWindowShowListener { bindingView.dividerView.rotation = 180f }
            // The list is handed over once, when the lazy popup is first built.
            window.setAccounts(StockUtils.getAccountSelectList(this@LoginCounterActivity))
        }
    }
    /**
     * Dropdown shown under accountView by the expand callback in initView. Its selection handling
     * mirrors accountPopupView, and its dismiss tells accountView through onDismiss that the list
     * closed.
     */
    private val passwordPopupView: CounterAccountPopWindow by lazy {
        CounterAccountPopWindow(this@LoginCounterActivity).also { window ->
            window.setCallback(object : CounterAccountPopWindow.AccountSelectListener {
                override fun onAccountSelected(data: AccountSelectBean) {
                    val text = data.account ?: ""
                    accountPopupView.dismiss()
                    bindingView.accountView.setMobile(text)
                    bindingView.passwordView.setText("")
                    initData()
                }
            })
            window.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    bindingView.accountView.onDismiss()
                }
            })
        }
    }
    /**
     * Verification-code dialog. It is centred, touches outside do not close it, and clicks on the
     * three registered views are routed into the handler below.
     */
    val accountDialog: AllDialog.Builder by lazy {
        AllDialog.newInstance(this@LoginCounterActivity, R.style.DialogStyle)
            .setContentView(R.layout.dialog_counter_verify_code)
            .addMoreViewClickListener(
                *intArrayOf(
                    R.id.sendCodeText,
                    R.id.confirmButton,
                    R.id.cancelButton,
                )
            )
            .setGravity(Gravity.CENTER)
            .setCanceledOnTouchOutside(false)
            .setOnViewClickListener(
            ) { view ->
                when (view.id) {
                    // Hides the send button and shows the progress bar before requesting.
                    // requestOtcAccountLogin sends a request only for loginType 0 and 1.
                    R.id.sendCodeText -> {
                        progressBar.visibility = View.VISIBLE
                        sendCodeText.visibility = View.GONE
                        requestOtcAccountLogin()
                    }

                    R.id.confirmButton -> {
                        // The code is trimmed, so input made only of spaces counts as blank.
                        val code: String = inputEdit.getText().toString().trim()
                        // A blank code shows a message and returns from the handler, which leaves
                        // the dialog open for another try.
                        if (code.isBlank()) {
                            StockUtils.logMessage(StockUtils.getStringRes(this@LoginCounterActivity, R.string.please_input_verify_code))
                            return@setOnViewClickListener
                        }
                        // The typed code is passed to submitLogin, where it is sent as the
                        // captcha/token value of the two-factor login.
                        submitLogin(code)
                    }

                    R.id.cancelButton -> {
                        // Only closes the dialog; any request already launched keeps running.
                        accountDialog.dismiss()
                    }

                    else -> {}
                }
            }.build()
    }
    val dialogTitleView: TextView by lazy {
        // Each of these views is looked up in accountDialog, so touching any of them builds the
        // dialog if it does not exist yet.
        accountDialog.getView(R.id.title) as TextView
    }
    val inputEdit: EditText by lazy {
        accountDialog.getView(R.id.inputEdit) as EditText
    }
    val sendCodeText: TextView by lazy {
        accountDialog.getView(R.id.sendCodeText) as TextView
    }
    val progressBar: ProgressBar by lazy {
        accountDialog.getView(R.id.progressBar) as ProgressBar
    }
    /**
     * Dialog for a phone-code login. onSubmit passes the code and uses the dialog title as the
     * phone value, and onSendCode starts loginWithCode on lifecycleScope.
     */
    val codePopupView: VerifyCodeDialog by lazy {
        VerifyCodeDialog(
            object : VerifyCodeDialog.VerifyCodeListener {
                override fun onSubmit(code: String) {
                    submitAccountCode(code, codePopupView.getTitle() ?: "")
                }

                override fun onSendCode(countryCode: String, phoneNumber: String) {
                    lifecycleScope.launch { loginWithCode(countryCode, phoneNumber) }
                }
            })
    }
    /**
     * Filled from the "accountId" extra, or from the store for loginType when that extra is blank.
     * decryptAndFillCode reads the type 2 saved value by this field, not by the text now in
     * accountView.
     */
    var accountId: String = ""
    var verifyCode: String = ""
    /**
     * Pattern unlock popup used when the quick-login setting is 2. forgetPassword only closes it,
     * so the user goes on with manual password entry.
     */
    private val verifyPopupView: PatternLockPopWindow by lazy {
        PatternLockPopWindow(this@LoginCounterActivity, 1)
            .also { window ->
                window.listener =
                    object : PatternLockPopWindow.ResultListener {
                        override fun forgetPassword() {
                            window.dismiss()
                        }

                        // The popup checks the pattern itself; a match starts decryptAndFillCode,
                        // which logs in right away with the value stored for loginType.
                        override fun onSuccess() {
                            decryptAndFillCode()
                        }
                    }
            }
    }

    /**
     * Account list request for loginType 2. It is skipped entirely when no token is stored. Only
     * code 1 updates the list, and other codes are left to ApiCallHandler.
     */
    private fun requestUseStatus(showDialog: Boolean) {
        if (AssetStorage.getToken().isBlank()) return
        lifecycleScope.launch {
            val params = JSONObject()
            params["useStatus"] = -1
            val httpResult = withContext(Dispatchers.IO) {
                ApiCallHandler(
                    this@LoginCounterActivity,
                    true,
                    this@LoginCounterActivity,
                    params
                )
            }
            // Any code other than 1 leaves the current list as it is.
            if (httpResult.code == 1) {
                // lifecycleScope already runs on the main thread, so this switch mainly documents
                // that AccountListUpdater touches views.
                withContext(Dispatchers.Main) {
                    AccountListUpdater(httpResult, this@LoginCounterActivity, showDialog).update()
                }
            }
        }
    }

    override fun getLayoutRes(): Int
        = layoutId

    /**
     * Loads the account list that matches loginType, without the popup flag. The account-selection
     * callbacks call it again after each pick.
     */
    override fun initData() {
        when (loginType) {
            0 -> {
                requestAccountStatus(false)
            }
            1 -> {
                requestAccountLogin(false)
            }
            2 -> {
                requestUseStatus(false)
            }
        }
    }

    /**
     * Reads all extras first, because every branch below depends on loginType, accountId and
     * modifyOrder.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loginType = intentExtras.getInt("type", 0)
        switchAccount = intentExtras.getBoolean("isSwitch", false)
        errorCode = intentExtras.getInt("code", 0)
        modifyOrder = intentExtras.getBoolean("isModifyOrder", false)
        accountId = intentExtras.getString("accountId", "")

        // The three known error codes each clear a different stored item; for example code 402
        // clears the token. Any other code clears nothing.
        when (errorCode) {
            402 -> {
                UserPrefs.clearToken()
            }

            1100201 -> {
                UserPrefs.clearAccounts()
            }

            1110301 -> {
                UserPrefs.clearSession()
            }
        }
        // Always enabled, so system back goes through navigateAfterError instead of the default
        // finish.
        onBackPressedDispatcher.addCallback(
            this@LoginCounterActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 退出处理
                    navigateAfterError()
                }
            })
        // Must run before the setMobile calls below, because refreshHeader empties accountView;
        // calling it afterwards would wipe the account just filled in.
        refreshHeader()
        // Quick-login setting: 1 starts a biometric prompt, 2 shows the pattern popup, and 0 or
        // below means manual entry only.
        val loginCounterType = UserPrefs.getLoginCounterType()
        // Type 2 falls back to the account stored in TrsAccountStore. Auto-login starts only when
        // that account has a saved encrypted value.
        if (loginType == 2) {
            if (accountId.isBlank()) {
                accountId = TrsAccountStore.getAccountNo()
            }
            bindingView.accountView.setMobile(accountId)
            if (!modifyOrder) {
                if (loginCounterType > 0 && !accountId.isBlank() && !TrsAccountStore.getAccountValue(
                        accountId
                    ).isBlank()) {
                    when (loginCounterType) {
                        1 -> {
                            // When biometrics are not available, only a toast is shown; the
                            // pattern popup is not offered instead.
                            if (DeviceInfo.checkBiometric(this@LoginCounterActivity)) {
                                DeviceInfo.showBiometricPrompt(
                                    this@LoginCounterActivity,
                                    StockUtils.getStringRes(this@LoginCounterActivity, R.string.biometric_prompt_title),
                                    object : BiometricPrompt.AuthenticationCallback() {
                                        override fun onAuthenticationError(
                                            errorCode: Int,
                                            errString: CharSequence,
                                        ) {
                                            LogUtils.warn(
                                                "BiometricPrompt====>",
                                                "生物认证错误 「$errorCode $errString」"
                                            )
                                            // 7：尝试次数过多，已锁定
                                            if (errorCode == 7) {
                                                ToastUtils.show(
                                                    StockUtils.getStringRes(
                                                        this@LoginCounterActivity,
                                                        R.string.biometric_lockout
                                                    )
                                                )
                                            }
                                        }

                                        // A single attempt that was not recognised; the prompt
                                        // stays open for another try, and only a log line is
                                        // written.
                                        override fun onAuthenticationFailed() {
                                            LogUtils.warn("BiometricPrompt====>", "生物认证失败")
                                        }

                                        // Success reuses the same decrypt-and-submit path as the
                                        // pattern unlock.
                                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                            LogUtils.i("BiometricPrompt====>", "生物认证成功")
                                            decryptAndFillCode()
                                        }
                                    })
                            } else {
                                ToastUtils.show(
                                    StockUtils.getStringRes(
                                        this@LoginCounterActivity,
                                        R.string.biometric_unavailable
                                    )
                                )
                            }
                        }
                        // The pattern popup checks the pattern itself and calls decryptAndFillCode
                        // through its listener.
                        2 -> {
                            verifyPopupView.showPopupWindow()
                        }
                    }
                }
            }
        } else if (loginType == 1) {
            // Type 1 falls back to the stored funds id. The check below looks at
            // AssetStorage.getAsset(), which is not keyed by the account.
            if (accountId.isBlank()) {
                accountId = AssetStorage.getFundsId()
            }
            bindingView.accountView.setMobile(accountId)
            if (!modifyOrder) {
                if (loginCounterType > 0 && !accountId.isBlank() && !AssetStorage.getAsset()
                                .isBlank()) {
                    when (loginCounterType) {
                        1 -> {
                            if (DeviceInfo.checkBiometric(this@LoginCounterActivity)) {
                                DeviceInfo.showBiometricPrompt(
                                    this@LoginCounterActivity,
                                    StockUtils.getStringRes(this@LoginCounterActivity, R.string.biometric_prompt_title),
                                    object : BiometricPrompt.AuthenticationCallback() {
                                        override fun onAuthenticationError(
                                            errorCode: Int,
                                            errString: CharSequence,
                                        ) {
                                            LogUtils.warn(
                                                "BiometricPrompt====>",
                                                "生物认证错误 「$errorCode $errString」"
                                            )
                                            // 7：尝试次数过多，已锁定
                                            if (errorCode == 7) {
                                                ToastUtils.show(
                                                    StockUtils.getStringRes(
                                                        this@LoginCounterActivity,
                                                        R.string.biometric_lockout
                                                    )
                                                )
                                            }
                                        }

                                        override fun onAuthenticationFailed() {
                                            LogUtils.warn("BiometricPrompt====>", "生物认证失败")
                                        }

                                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                            LogUtils.i("BiometricPrompt====>", "生物认证成功")
                                            decryptAndFillCode()
                                        }
                                    })
                            } else {
                                ToastUtils.show(
                                    StockUtils.getStringRes(
                                        this@LoginCounterActivity,
                                        R.string.biometric_unavailable
                                    )
                                )
                            }
                        }
                        2 -> {
                            verifyPopupView.showPopupWindow()
                        }
                    }
                }
            }
        } else if (loginType == 0) {
            // Type 0 falls back to the stored trade id and requires a saved trade value before
            // starting any auto-login.
            if (accountId.isBlank()) {
                accountId = UserPrefs.getTradeId()
            }
            bindingView.accountView.setMobile(accountId)
            if (!modifyOrder) {
                if (loginCounterType > 0 && !accountId.isBlank() && !UserPrefs.getTradeValue()
                        .isBlank()
                ) {
                    when (loginCounterType) {
                        1 -> {
                            if (DeviceInfo.checkBiometric(this@LoginCounterActivity)) {
                                DeviceInfo.showBiometricPrompt(
                                    this@LoginCounterActivity,
                                    StockUtils.getStringRes(this@LoginCounterActivity, R.string.biometric_prompt_title),
                                    object : BiometricPrompt.AuthenticationCallback() {
                                        override fun onAuthenticationError(
                                            errorCode: Int,
                                            errString: CharSequence,
                                        ) {
                                            LogUtils.warn(
                                                "BiometricPrompt====>",
                                                "生物认证错误 「$errorCode $errString」"
                                            )
                                            // 7：尝试次数过多，已锁定
                                            if (errorCode == 7) {
                                                ToastUtils.show(
                                                    StockUtils.getStringRes(
                                                        this@LoginCounterActivity,
                                                        R.string.biometric_lockout
                                                    )
                                                )
                                            }
                                        }

                                        override fun onAuthenticationFailed() {
                                            LogUtils.warn("BiometricPrompt====>", "生物认证失败")
                                        }

                                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                            LogUtils.i("BiometricPrompt====>", "生物认证成功")
                                            decryptAndFillCode()
                                        }
                                    })
                            } else {
                                ToastUtils.show(
                                    StockUtils.getStringRes(
                                        this@LoginCounterActivity,
                                        R.string.biometric_unavailable
                                    )
                                )
                            }
                        }
                        2 -> {
                            verifyPopupView.showPopupWindow()
                        }
                    }
                }
            }
        }
        // Opening the account field reloads the list with showDialog true and then shows
        // passwordPopupView under the field. The isShowing check stops a second request and a
        // second popup while one is already open.
        bindingView.accountView.setOnExpandCallback(object : AccountView.OnExpandCallback {
            override fun expand() {
                if (!passwordPopupView.isShowing()) {
                    when (loginType) {
                        0 -> {
                            requestAccountStatus(true)
                        }
                        1 -> {
                            requestAccountLogin(true)
                        }
                        2 -> {
                            requestUseStatus(true)
                        }
                    }
                    passwordPopupView.linkTo(bindingView.accountView)
                        .setPopupGravity(
                            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                            Gravity.BOTTOM
                        )
                        .setBackgroundColor(android.R.color.transparent)
                        .showPopupWindow(bindingView.accountView)
                }
            }

            // Closes the dropdown only when it is showing, so collapsing an already closed list
            // does nothing.
            override fun collapse() {
                if (passwordPopupView.isShowing()) {
                    passwordPopupView.dismiss()
                }
            }
        })

        // The header back button takes the same exit path as system back.
        bindingView.backView.setBackClickRun { // 退出处理
            navigateAfterError()
        }
        // These three views route their clicks to onClick, which dispatches on the view id.
        bindingView.firstText.setOnClickListener(this@LoginCounterActivity)
        bindingView.thirdText.setOnClickListener(this@LoginCounterActivity)
        bindingView.headerLayout.setOnClickListener(this@LoginCounterActivity)
    }

    /**
     * Status 1 hides the footer; any other status shows it.
     */
    override fun network(status: Int) {
        bindingView.footerLayout.visibility = if (status == 1) View.GONE else View.VISIBLE
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A non-zero divider rotation means accountPopupView is open, so this click closes it.
            // Otherwise the popup opens below the clicked view.
            R.id.e -> {
                if (bindingView.dividerView.rotation != 0f) {
                    accountPopupView.dismiss()
                    return
                }
                if (!accountPopupView.isShowing()) {
                    accountPopupView.linkTo(view)
                        .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .setBackgroundColor(android.R.color.transparent)
                        .showPopupWindow(view)
                }
            }

            // Opens SetCounterPasswordActivity with the account now in the field and the current
            // loginType, so that screen works on the same counter.
            R.id.O1 -> {
                // 跳转修改柜台密码
                val bundle = Bundle()
                bundle.putString("accountId", bindingView.accountView.getMobile())
                bundle.putInt("type", loginType)
                baseStartActivity(SetCounterPasswordActivity::class.java, bundle, false)
            }

            R.id.fa -> {
                // Both fields must be non-blank before submitting; each empty field shows its own
                // toast and stops the click.
                if (bindingView.accountView.getMobile().isBlank()) {
                    ToastUtils2.show(StockUtils.getStringRes(this@LoginCounterActivity, R.string.please_input_account))
                    return
                }
                if (bindingView.passwordView.getText().isBlank()) {
                    ToastUtils2.show(StockUtils.getStringRes(this@LoginCounterActivity, R.string.please_input_password))
                    return
                }
                submitAccountLogin()
            }

            else -> {}
        }
    }

    /**
     * For the three error codes handled in initView, leaving goes to MainActivity through the
     * router instead of back to the previous screen. For example, code 402 goes to MainActivity,
     * while code 0 just finishes.
     */
    private fun navigateAfterError() {
        if (errorCode == 402 || errorCode == 1110301 || errorCode == 1100201) {
            ActivityRouter.navigateTo(MainActivity::class.java)
            return
        }
        finish()
    }

    /**
     * Account list request for loginType 1; the code-1 handling is the same as in
     * requestUseStatus.
     */
    private fun requestAccountLogin(showDialog: Boolean) {
        lifecycleScope.launch {
            val httpResult = withContext(Dispatchers.IO) {
                requestAccountList(
                    this@LoginCounterActivity, true, this@LoginCounterActivity
                )
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    AccountListUpdater(httpResult, this@LoginCounterActivity, showDialog).update()
                }
            }
        }
    }

    /**
     * Account list request for loginType 0, built through AccountPageRequest; only code 1 updates
     * the list.
     */
    private fun requestAccountStatus(showDialog: Boolean) {
        lifecycleScope.launch {
            val httpResult = withContext(Dispatchers.IO) {
                AccountPageRequest(
                    this@LoginCounterActivity,
                    true,
                    this@LoginCounterActivity
                ).request()
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    AccountListUpdater(httpResult, this@LoginCounterActivity, showDialog).update()
                }
            }
        }
    }

    /**
     * Two-factor submit from the code dialog. The account and password come from the fields, the
     * captcha is the typed code, and each type has its own helper. The progress dialog is shown
     * before the launch, and the helpers are left to close it.
     */
    private fun submitLogin(captcha: String) {
        val accountId: String = bindingView.accountView.getMobile()
        val password: String = bindingView.passwordView.getText()
        when (loginType) {
            0 -> {
                showProgressDialog()
                lifecycleScope.launch {
                    LoginCoroutine(accountId, password, captcha, this@LoginCounterActivity).run()
                }
            }

            1 -> {
                showProgressDialog()
                lifecycleScope.launch {
                    loginSubmit(accountId, password, captcha, this@LoginCounterActivity)
                }
            }

            2 -> {
                showProgressDialog()
                lifecycleScope.launch {
                    loginFlowCoroutine(this@LoginCounterActivity, accountId, password, captcha)
                }
            }
        }
    }

    /**
     * Password-only submit, used by the login button and by decryptAndFillCode. An unknown
     * loginType shows no progress dialog and sends nothing.
     */
    private fun submitAccountLogin() {
        val accountId: String = bindingView.accountView.getMobile()
        val password: String = bindingView.passwordView.getText()
        when (loginType) {
            0 -> {
                showProgressDialog()
                lifecycleScope.launch {
                    loginWithPassword(accountId, password)
                }
            }

            1 -> {
                showProgressDialog()
                lifecycleScope.launch {
                    loginTask(this@LoginCounterActivity, accountId, password)
                }
            }

            2 -> {
                showProgressDialog()
                lifecycleScope.launch {
                    LoginFlowLambda(accountId, password, this@LoginCounterActivity)()
                }
            }
        }
    }

    /**
     * Always uses the type 2 flow, whatever loginType is. The phone comes from the dialog title,
     * the password from its message (empty when null) and the code as the captcha.
     */
    private fun submitAccountCode(code: String, phone: String) {
        lifecycleScope.launch {
            loginFlowCoroutine(this@LoginCounterActivity, phone, codePopupView.getMessage() ?: "", code)
        }
    }

    /**
     * Sends the code request for the verification dialog. Type 0 sends the account id and passes
     * the result to ShowCountdownLambda, while type 1 sends a fixed event name and passes the
     * result to updateCounterState.
     */
    private fun requestOtcAccountLogin() {
        when (loginType) {
            0 -> {
                lifecycleScope.launch {
                    val params = JSONObject()
                    params["accountId"] = bindingView.accountView.getMobile()
                    val httpResult = withContext(Dispatchers.IO) {
                        fetchWithErrorHandling(
                            this@LoginCounterActivity,
                            true,
                            this@LoginCounterActivity,
                            params
                        )
                    }
                    withContext(Dispatchers.Main) {
                        ShowCountdownLambda(httpResult, this@LoginCounterActivity)()
                    }
                }
            }
            1 -> {
                lifecycleScope.launch {
                    val params = JSONObject()
                    params["event"] = "OTCAssetAccountLogin"
                    // The result is cast to HttpResult<Any> after the IO block; this cast is
                    // unchecked for the generic type.
                    val httpResult = withContext(Dispatchers.IO) { 
                        ApiCallCoroutine(
                            this@LoginCounterActivity,
                            true,
                            this@LoginCounterActivity,
                            params
                        )
                    } as HttpResult<Any>
                    withContext(Dispatchers.Main) { 
                        updateCounterState(httpResult, this@LoginCounterActivity)
                    }
                }
            }
        }
    }

    /**
     * Sets the title for loginType, with 0 and any unknown value sharing the default title. It
     * then empties accountView and hides secondText, which is why initView calls it before filling
     * the account.
     */
    fun refreshHeader() {
        when (loginType) {
            1 -> {
                bindingView.titleText.setText(
                    StockUtils.getStringRes(
                        this@LoginCounterActivity,
                        R.string.login_asset_counter_title
                    )
                )
            }
            2 -> {
                bindingView.titleText.setText(
                    StockUtils.getStringRes(
                        this@LoginCounterActivity,
                        R.string.login_trs_counter_title
                    )
                )
            }
            else -> {
                bindingView.titleText.setText(
                    StockUtils.getStringRes(
                        this@LoginCounterActivity,
                        R.string.login_counter_title
                    )
                )
            }
        }
        bindingView.accountView.setMobile("")
        bindingView.secondText.visibility = View.GONE
    }

    /**
     * Decrypts the saved password for loginType with a private key parsed from a literal, fills
     * the password field and submits. A null key does nothing at all, and a blank decryption
     * result only shows a failure toast. It is reached only after a biometric or pattern success.
     */
    internal fun decryptAndFillCode() {
        when (loginType) {
            0 -> {
                val privateKey = RsaUtils.parsePrivateKey("YOUR_RSA_PRIVATE_KEY")
                if (privateKey != null) {
                    val decryptedData = RsaUtils.decryptByPrivateKey(
                        UserPrefs.getTradeValue(),
                        privateKey
                    )
                    if (decryptedData.isNotBlank()) {
                        bindingView.passwordView.setText(decryptedData)
                        submitAccountLogin()
                    } else {
                        ToastUtils.show(StockUtils.getStringRes(this, R.string.decrypt_password_failed))
                    }
                }
            }
            1 -> {
                val privateKey = RsaUtils.parsePrivateKey("YOUR_RSA_PRIVATE_KEY")
                if (privateKey != null) {
                    val decryptedData = RsaUtils.decryptByPrivateKey(
                        AssetStorage.getAsset(),
                        privateKey
                    )
                    if (decryptedData.isNotBlank()) {
                        bindingView.passwordView.setText(decryptedData)
                        submitAccountLogin()
                    } else {
                        ToastUtils.show(StockUtils.getStringRes(this, R.string.decrypt_password_failed))
                    }
                }
            }
            2 -> {
                val privateKey = RsaUtils.parsePrivateKey("YOUR_RSA_PRIVATE_KEY")
                if (privateKey != null) {
                    // Type 2 reads the saved value for the accountId field, not for the account
                    // that is now in the text field.
                    val bankPassword = RsaUtils.decryptByPrivateKey(
                        TrsAccountStore.getAccountValue(accountId),
                        privateKey
                    )
                    if (bankPassword.isNotBlank()) {
                        bindingView.passwordView.setText(bankPassword)
                        submitAccountLogin()
                    } else {
                        ToastUtils.show(StockUtils.getStringRes(this, R.string.decrypt_password_failed))
                    }
                }
            }
        }
    }

    /**
     * Updates only errorCode and loginType. It does not re-run initView or refreshHeader, so the
     * title, the filled account and modifyOrder stay as they were set from the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            errorCode = extras.getInt("code", 0)
            loginType = extras.getInt("type", 0)
        }
    }

    override fun onDestroy() {
        // Dismisses only when dismissOnDestroy is set, and does so before super.onDestroy.
        if (dismissOnDestroy && accountDialog.isShowing) {
            accountDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Two-factor login for loginType 0. run builds the request, sends it on IO and then takes
     * either the success or the failure path on Main.
     */
    private class LoginCoroutine(
        private val accountId: String,
        private val password: String,
        private val token: String,
        private val activity: LoginCounterActivity
    ) {
        /**
         * accountId	账户帐号
         * password	登录密码
         * token	双因子登录标签
         */
        suspend fun run() {
            val params = JSONObject()
            params.put("accountId", accountId)
            params.put("password", password)
            params.put("token", token)
            // loginResult is called with dialog true, so codes 1100201, 1110301 and 402 also open
            // their login screens.
            val result: HttpResult<UserCounterBean> = withContext(Dispatchers.IO) {
                loginResult(activity, dialog=true, params=params)
            }
            // LoginSuccessHandler gets the plain password here; it is stored only after it is
            // encrypted.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    LoginSuccessHandler(accountId, activity,password)
                }
            } else {
                // Any code other than 1, including converted exceptions, goes to
                // DismissDialogAction.
                withContext(Dispatchers.Main) {
                    DismissDialogAction(activity)
                }
            }
        }

        /**
         * Sends the two-factor request and maps the result code to side effects: opening login
         * screens, logging or showing messages. Every branch returns the result unchanged, so
         * callers decide only by result.code.
         */
        private suspend fun loginResult(context: Context, dialog: Boolean, params: JSONObject): HttpResult<UserCounterBean> {
            // a failed request is turned into an error result and handled like any other code
            val result = try {
                ApiClients.getVerboseApi(
                    activity,
                    false
                ).loginWithTwoFactor(
                    params
                )
            } catch (throwable: Throwable) {
                // HttpErrorHandler.create turns the throwable into a result whose code is matched
                // by the HttpErrorHandler constants below.
                val errorResult = HttpErrorHandler.create<UserCounterBean>(context, throwable)
                LogUtils.logError("ApiCaller", throwable.message)
                errorResult
            }
            return if (result.code == 1) {
                result
            } else when (result.code) {
                // These three codes open a login screen only when dialog is true.
                1100201 -> {
                    if (dialog) {
                        withContext(Dispatchers.Main) {
                            OpenLoginType2(context, result)
                        }
                    }
                    result
                }
                1110301 -> {
                    if (dialog) {
                        withContext(Dispatchers.Main) {
                            OpenLoginType1(context, result)
                        }
                    }
                    result
                }
                402 -> {
                    if (dialog) {
                        withContext(Dispatchers.Main) {
                            OpenLoginType0(context, result)
                        }
                    }
                    result
                }
                // 401 opens the login activity whether or not dialog is set.
                401 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginActivity(context, result)()
                    }
                    result
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    result
                }
                HttpErrorHandler.CODE_IO -> { LogUtils.logWarn("IO异常")
                    result
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is shown only when the stored "networkStatus" is 1, which is
                    // also the default when nothing is stored.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                    result
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarn("---->数据拉取失败")
                    result
                }
                // 500 and 400 show fixed texts instead of the server's msg.
                500 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                    result
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                    result
                }
                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                    result
                }
                else -> {
                    // Codes on the whitelist are not shown; they are posted as HttpErrorCodeEvent
                    // for subscribers. Other codes show msg only when it is non-null.
                    if (!AppConstants.ErrorCodeWhitelist.codes()
                            .contains(result.code)
                    ) {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(msg)
                            }
                        }
                    } else {
                        EventBus.getDefault()
                            .post(
                                HttpErrorCodeEvent(
                                    result.code
                                )
                            )
                    }
                    result
                }
            }
        }
    }


    /**
     * Success path after a counter login. It marks the trade account open, saves the base data,
     * dismisses the code dialog when dismissOnDestroy is set, stores the password encrypted with
     * an embedded public key, resets the wrong-attempt count, posts LoginSuccessEvent and leaves
     * the screen. run is a suspend function, so it must be called from a coroutine.
     */
    class LoginSuccessHandler(
        private val result: HttpResult<AssetBaseBean>,
        private val activity: LoginCounterActivity,
        private val password: String
    ) {
        suspend fun run() {
            UserPrefs.setTradeAccountOpen(true)
            AssetStorage.saveAssetBase(result.data)

            if (activity.dismissOnDestroy && activity.accountDialog.isShowing) {
                activity.accountDialog.dismiss()
            }
            val keyStr =
                "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ=="
            // When the key fails to parse, nothing is stored and no error is reported, so the next
            // quick login has no saved value to decrypt.
            val pubKey: PublicKey? = RsaUtils.parsePublicKey(keyStr)
            pubKey?.let { it ->
                AssetStorage.setAsset(RsaUtils.encryptByPublicKey(password, it))
            }
            // 保存失败尝试次数
            UserPrefs.saveFingerPasswordWrongCount(5)
            // The login time is stored unless the fast-login counter setting is 2. For example, a
            // setting of 0 or 1 writes the current millis, while 2 keeps the earlier value.
            if(UserPrefs.getFastLoginCounter() != 2){
                Hawk.put("loginCounterTime", System.currentTimeMillis())
            }
            // The event is posted before navigation, so subscribers hear about the login while
            // this activity still exists.
            EventBus.getDefault().post(LoginSuccessEvent())
            // Error code 1110301 moves on to MainActivity without setting a result. Every other
            // case returns RESULT_OK to the caller and finishes.
            if (activity.errorCode == 1110301) {
                ActivityRouter.navigate(MainActivity::class.java)
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

}
