/*
 * Runs the account and security screen: it shows the cached user at start, refreshes the user on
 * every resume, and keeps two switches for biometric login and gesture login in step with
 * AppDefaults.loginCounterType (1 is biometric, 2 is gesture, anything else is neither). Taps go
 * through onClick to password screens or to onSwitchBiometric and onSwitchGesture. Those either
 * ask for confirmation in a lazily built popup or call startBiometricAuth with a type code. On a
 * successful scan, that code picks what is saved. The switches are set from code in onResume and
 * in the scan callback, not by the tap alone.
 */
package activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.AppDefaults
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.DividedBarBinding
import com.orhanobut.hawk.Hawk
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.AuthCounterPasswordPopWindow
import popWindow.ConfirmPopWindow
import popWindow.PatternLockPopWindow
import utils.DeviceInfo
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils

/**
 * The layout id defaults to R.layout.b and is handed to the base class through getLayoutRes.
 */
class AccountAndSecurityActivity(private val layoutRes: Int = R.layout.b) :
    BaseActivity<DividedBarBinding>(), View.OnClickListener {

    /**
     * Empty when there is no user; it is forwarded to the login password, trade password and SMS
     * screens.
     */
    private var countryCode = ""
    /**
     * Picks the centerText label and decides whether the Qn row edits the trade password or starts
     * SMS verification to set one.
     */
    private var tradePassSet = false

    // ===== 懒加载弹窗 =====
    private val switchConfirmPopWindow by lazy { createSwitchConfirmPopWindow(this) }
    /**
     * Its tag is set to 2 in onSwitchBiometric before it is shown, while gesture login is on.
     */
    val patternLock by lazy { createGestureSetPopWindow(this) }
    private val unbindConfirmPopWindow by lazy { createUnbindConfirmPopWindow(this) }
    /**
     * Shown when the biometric prompt locks out; its tag carries the pending auth type plus 3.
     */
    val authCounterPopWindow by lazy { createAuthCounterPopWindow(this) }

    override fun getLayoutRes() = layoutRes

    /**
     * Reads the cached AppDefaults.userInfo so the label is right before the network refresh in
     * loadUserInfo; a null user gives "" and false.
     */
    override fun initData() {
        val user = AppDefaults.userInfo

        countryCode = user?.countryCode ?: ""
        tradePassSet = user?.isSetTradePass ?: false

        bindingView.centerText.text =
            if (tradePassSet)
                StockUtils.getStringRes(this, R.string.vu)
            else
                StockUtils.getStringRes(this, R.string.Eq)
    }


    /**
     * Only the second string is clickable: the span covers first.length to first.length +
     * second.length, so 6 and 10 characters give the range 6..16.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val first = StockUtils.getStringRes(this, R.string.kg)
        val second = StockUtils.getStringRes(this, R.string.Wp)

        val spannable = SpannableString(first + second)

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The page address is ApiClients.baseUrl followed by a fixed path, passed
                    // under "url".
                    val bundle = Bundle().apply {
                        putString(
                            "url",
                            ApiClients.baseUrl +
                                    "/app_page/#/dashboard/explain?pageId=461096399421366273"
                        )
                    }
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                }

                // Draws the link text in color V3 with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = StockUtils.getColorCompat(this@AccountAndSecurityActivity,R.color.V3)
                    ds.isUnderlineText = false
                }
            },
            first.length,
            first.length + second.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        bindingView.leftText.text = spannable
        // LinkMovementMethod is what delivers taps to the ClickableSpan; a highlight color of 0
        // hides the press background.
        bindingView.leftText.movementMethod = LinkMovementMethod.getInstance()
        bindingView.leftText.highlightColor = 0

        // All rows share onClick, which tells them apart by view id.
        bindingView.frameA.setOnClickListener(this)
        bindingView.frameB.setOnClickListener(this)
        bindingView.frameC.setOnClickListener(this)
        bindingView.topDivider.setOnClickListener(this)
        bindingView.bottomDivider.setOnClickListener(this)

        bindingView.frameC.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the login password screen with the account read from Hawk under "loginMobile".
            R.id.On -> {
                val b=Bundle()
                b.putString("account",Hawk.get("loginMobile"))
                b.putString("countryCode",countryCode)
                baseStartActivity(OldLoginPwdActivity::class.java,b,false)
            }

            // When a trade password exists it opens the edit screen; otherwise it opens SMS
            // verification with type 9.
            R.id.Qn -> {
                if (tradePassSet) {
                    val b=Bundle()
                    b.putString("countryCode",countryCode)
                    baseStartActivity(TradePasswordEditActivity::class.java,b,false)
                }else{
                    val b=Bundle()
                    b.putString("phone",Hawk.get("loginMobile"))
                    b.putString("countryCode",countryCode)
                    b.putInt("type", 9)
                    baseStartActivity(SMSCodeActivity::class.java,b,true)
                }
            }

            // 左侧开关点击
            R.id.w2 -> {
                // While rightSwitch is on, the shared unbind popup asks first, tagged 1 so its
                // callback can tell this case from the tag 2 case below.
                if (bindingView.rightSwitch.isChecked) {
                    unbindConfirmPopWindow.setButtonTag(1)
                    unbindConfirmPopWindow.showMessage(
                        StockUtils.getStringRes(this,R.string.Lt),
                        StockUtils.getStringRes(this,R.string.xc))
                    unbindConfirmPopWindow.showPopupWindow()
                } else {
                    onSwitchBiometric()
                }
            }

            // 右侧开关点击
            R.id.x2 -> {
                // Mirror of the case above: while leftSwitch is on, ask first with tag 2;
                // otherwise run the gesture switch flow.
                if (bindingView.leftSwitch.isChecked) {
                    unbindConfirmPopWindow.setButtonTag(2)
                    unbindConfirmPopWindow.showMessage(
                        StockUtils.getStringRes(this,R.string.Lt),
                        StockUtils.getStringRes(this,R.string.yc))
                    unbindConfirmPopWindow.showPopupWindow()
                } else {
                    onSwitchGesture()
                }
            }

            // Opens GesturePasswordActivity with type 2, unlike openGestureSetup, which passes 1.
            R.id.Sn -> {
                val b=Bundle()
                b.putInt("type",2)
                baseStartActivity(GesturePasswordActivity::class.java,b,false)
            }
        }
    }

    /**
     * Runs on every resume, so a change made on another screen shows when the user returns.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()

        if (isLogin()) {
            when (AppDefaults.loginCounterType) {
                1 -> {
                    // Stored type 1 but biometrics are no longer usable: the user sees a toast and
                    // both switches show off. The stored type is not changed here.
                    if (DeviceInfo.checkBiometric(this)) {
                        bindingView.leftSwitch.isChecked = true
                        bindingView.rightSwitch.isChecked = false
                    } else {
                        ToastUtils.show( StockUtils.getStringRes(this,R.string.jg))
                        bindingView.leftSwitch.isChecked = false
                        bindingView.rightSwitch.isChecked = false
                    }
                    // frameC is visible only in gesture mode (type 2).
                    bindingView.frameC.visibility = View.GONE
                }

                2 -> {
                    bindingView.leftSwitch.isChecked = false
                    bindingView.rightSwitch.isChecked = true
                    bindingView.frameC.visibility = View.VISIBLE
                }

                else -> {
                    bindingView.leftSwitch.isChecked = false
                    bindingView.rightSwitch.isChecked = false
                    bindingView.frameC.visibility = View.GONE
                }
            }

            // The whole biometric row and its linked text disappear when the device check fails.
            if (DeviceInfo.checkBiometric(this)) {
                bindingView.leftFrame.visibility = View.VISIBLE
                bindingView.leftText.visibility = View.VISIBLE
            } else {
                bindingView.leftFrame.visibility = View.GONE
                bindingView.leftText.visibility = View.GONE
            }
        } else {
            // Logged out: the rows are hidden, and loadUserInfo has already started LoginActivity.
            bindingView.rightText.visibility = View.GONE
            bindingView.centerFrame.visibility = View.GONE
            bindingView.leftFrame.visibility = View.GONE
            bindingView.leftText.visibility = View.GONE
            bindingView.frameC.visibility = View.GONE
        }
    }

    override fun network(status: Int) {
    }

    /**
     * With no login it opens LoginActivity and skips the request. Otherwise it loads on the IO
     * dispatcher and applies the user only when code is 1 and data is non-null, so a failure keeps
     * the values from initData.
     */
    private fun loadUserInfo() {
        if (!isLogin()) {
            baseStartActivity(LoginActivity::class.java,true)
            return
        }

        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                 UserInfoLoader(this@AccountAndSecurityActivity,
                    fromLogin = false,
                    activity = this@AccountAndSecurityActivity
                ).load()
            }

            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    result.data?.let { user ->
                        // ✅ 基础信息
                        countryCode = user.countryCode ?: ""
                        tradePassSet = user.isSetTradePass

                        bindingView.centerText.text =
                            if (tradePassSet)
                                StockUtils.getStringRes(this@AccountAndSecurityActivity, R.string.vu)
                            else
                                StockUtils.getStringRes(this@AccountAndSecurityActivity, R.string.Eq)
                    }
                }
            }
        }
    }

    // 左侧生物识别开关
    fun onSwitchBiometric() {
        // Biometric already on: confirm turning it off (tag 1). Gesture on: verify the pattern
        // first (tag 2). Neither: a scan with type 0 turns biometric on.
        if (bindingView.leftSwitch.isChecked) {
            switchConfirmPopWindow.setButtonTag(1)
            switchConfirmPopWindow.showPopupWindow()
        } else if (bindingView.rightSwitch.isChecked) {
            patternLock.tag = 2
            patternLock.showPopupWindow()
        } else {
            startBiometricAuth(0)
        }
    }

    // 右侧手势开关
    fun onSwitchGesture() {
        // Gesture already on: confirm turning it off (tag 2). Biometric on: a scan with type 2
        // must pass before gesture setup opens. Neither: open setup directly.
        if (bindingView.rightSwitch.isChecked) {
            switchConfirmPopWindow.setButtonTag(2)
            switchConfirmPopWindow.showPopupWindow()
        } else if (bindingView.leftSwitch.isChecked) {
            startBiometricAuth(2)
        } else {
            openGestureSetup()
        }
    }

    fun openGestureSetup() {
        val b=Bundle()
        // Type 1 opens GesturePasswordActivity to set a pattern.
        b.putInt("type",1)
        baseStartActivity(GesturePasswordActivity::class.java,b,false)
    }

    // 创建滑块取消弹窗
    private fun createSwitchConfirmPopWindow(context: AccountAndSecurityActivity): ConfirmPopWindow {
        // Text and buttons are fixed at creation, because both switch cases share one message and
        // tell themselves apart by the tag.
        val popWindow = ConfirmPopWindow(context)
        popWindow.showMessage(StockUtils.getStringRes(this,R.string.Lt), StockUtils.getStringRes(this,R.string.d7))
        popWindow.showButtons(StockUtils.getStringRes(this,R.string.Ak), StockUtils.getStringRes(this,R.string.Oi))
        popWindow.setCallback(ConfirmDialogCallback(popWindow, context))
        return popWindow
    }

    // 创建验证弹窗
    private fun createAuthCounterPopWindow(context: AccountAndSecurityActivity): AuthCounterPasswordPopWindow {
        val popWindow = AuthCounterPasswordPopWindow(context)
        popWindow.setCallback(PasswordInputCallback(popWindow, context))
        return popWindow
    }

    private fun createGestureSetPopWindow(context: AccountAndSecurityActivity): PatternLockPopWindow {
        val popWindow = PatternLockPopWindow(context)
        popWindow.listener = PasswordPopCallback(context, popWindow)
        return popWindow
    }

    private fun createUnbindConfirmPopWindow(context: AccountAndSecurityActivity): ConfirmPopWindow {
        val popWindow = ConfirmPopWindow(context)
        // No message is set here; onClick sets one for each case before showing.
        popWindow.showButtons(StockUtils.getStringRes(this,R.string.Ak), StockUtils.getStringRes(this,R.string.di))
        popWindow.setCallback(ConfirmActionCallback(popWindow, context))
        return popWindow
    }


    /**
     * Does nothing when checkBiometric fails, so the switches stay as they are.
     */
    fun startBiometricAuth(authType: Int) {
        val deviceInfo = DeviceInfo
        if (deviceInfo.checkBiometric(this)) {
            deviceInfo.showBiometricPrompt(
                this,
                StockUtils.getStringRes(this,R.string.Ak),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        LogUtils.logError(
                            "BiometricPrompt====>",
                            "生物认证错误 「$errorCode $errString」"
                        )
                        // Only lockout triggers a fallback; other errors are logged. The tag is
                        // authType + 3, so 0 becomes 3, 1 becomes 4 and 2 becomes 5, which tells
                        // the password popup which action is pending.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            authCounterPopWindow.setTag(authType + 3)
                            authCounterPopWindow.showPopupWindow()
                            ToastUtils.show(
                                StockUtils.getStringRes(this@AccountAndSecurityActivity,R.string.o3)
                            )
                        }
                    }

                    // A single failed match does not close the prompt; it is only logged.
                    override fun onAuthenticationFailed() {
                        LogUtils.logError("BiometricPrompt====>", "生物认证失败")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        LogUtils.i("BiometricPrompt====>", "生物认证成功")
                        when (authType) {
                            0 -> {
                                // 开启左侧开关
                                AppDefaults.saveLoginCounterType(1)
                                AppDefaults.saveFingerPasswordWrongCount(5)
                                AppDefaults.saveFingerPassword("")
                                bindingView.leftSwitch.isChecked = true
                                bindingView.rightSwitch.isChecked = false
                                bindingView.frameC.visibility = View.GONE
                            }

                            1 -> {
                                // 关闭左侧开关
                                AppDefaults.saveLoginCounterType(0)
                                AppDefaults.saveFingerPasswordWrongCount(5)
                                AppDefaults.saveFingerPassword("")
                                bindingView.leftSwitch.isChecked = false
                                bindingView.rightSwitch.isChecked = false
                                bindingView.frameC.visibility = View.GONE
                            }

                            2 -> {
                                // Type 2 only gates gesture setup behind a successful scan.
                                openGestureSetup()
                            }
                        }
                    }
                }
            )
        }
    }

}
