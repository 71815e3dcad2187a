/*
 * Lets the user set or change a counter-account password. The integer `mode` picks the title, the
 * request payload and where the result is stored. `initView` reads the intent extras and switches
 * between a set-password layout (`isPassword` true) and a change-password layout. `onClick` checks
 * the form fields in a fixed order, then calls `submitPasswordReset` or `submitPasswordChange`.
 * Each submit shows a progress dialog, runs its request on `Dispatchers.IO` inside
 * `lifecycleScope`, and handles the result on Main. `mode` is shared mutable state: a popup
 * selection overwrites it, so later submits and the forgot-password link use the latest choice.
 */
package activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppDefaults
import app.AssetStorage
import app.TrsAccountStore
import base.BaseActivity
import bean.HttpResult
import com.sylelix.mp.R
import com.sylelix.mp.databinding.AccountLoginBinding2
import java.security.PublicKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.CounterAccountPopWindow
import bean.UserCounterBean
import bean.AccountSelectBean
import razerdp.basepopup.BasePopupWindow
import utils.RsaUtils
import utils.StockUtils
import utils.ToastUtils2

/**
 * 设置账户密码界面
 */
class SetCounterPasswordActivity(
    private val layoutRes: Int = R.layout.activity_set_counter_password
) : BaseActivity<AccountLoginBinding2>(), View.OnClickListener {

    /**
     * Values 1 and 2 each have their own title, payload keys and storage target; any other value,
     * including the default 0, takes the else branches. It is first set from the intent extra
     * "type" and later replaced by the popup selection.
     */
    var mode = 0
    /**
     * True when the intent extra "isPassword" is set. It picks the reset flow over the change
     * flow, hides the old-password field and stops the account popup from opening.
     */
    private var passwordMode = false



    /**
     * Call this again after every change to `mode`; `initView` and the popup callback both do.
     */
    fun updateTitle(){
        when(mode){
            1-> bindingView.titleText.text = StockUtils.getStringRes(this, R.string.counter_password_title_type1)
            2-> bindingView.titleText.text = StockUtils.getStringRes(this, R.string.counter_password_title_type2)
            else-> bindingView.titleText.text = StockUtils.getStringRes(this, R.string.counter_password_title)
        }
    }

    //修改密码
    private fun submitPasswordChange(){
        // On result code 1 the dialog is closed with `dismissProgressDialog`; any other code goes
        // to `DismissProgressCoroutine` instead.
        showProgressDialog()
        // The field values are read before the coroutine starts, so edits made while the request
        // runs do not affect it.
        val accountId: String = bindingView.accountView.getMobile()
        val confirmPassword: String = bindingView.newPasswordView.text
        val password: String = bindingView.passwordView.text
        lifecycleScope.launch {
            val activity: SetCounterPasswordActivity = this@SetCounterPasswordActivity
            // Modes 1 and 2 send the keys account/oldPwd/newPwd, while other modes send
            // accountId/oldPass/newPass. In every case the old password comes from
            // `newPasswordView` and the new one from `passwordView`.
            val maps :HashMap<String, Any> = HashMap()
            val result: HttpResult<Any?> = if(mode == 1){
                maps["account"] = accountId
                maps["oldPwd"] = confirmPassword
                maps["newPwd"] = password
                // The chosen request runs on IO, and its `HttpResult` becomes the value of the
                // whole if expression.
                withContext(Dispatchers.IO) {
                    counterPasswordRequestCoroutine(activity,true,activity,maps)
                }
            }else if(mode == 2){
                maps["account"] = accountId
                maps["oldPwd"] = confirmPassword
                maps["newPwd"] = password
                withContext(Dispatchers.IO) {
                    PasswordCounterRequest(activity,true,activity,maps).execute()
                }
            }else {
                maps["accountId"] = accountId
                maps["oldPass"] = confirmPassword
                maps["newPass"] = password
                withContext(Dispatchers.IO) {
                    // Here the map is passed as a fresh copy typed `HashMap<String, Any?>`, unlike
                    // the other two branches.
                    counterPasswordRequest(activity,true,activity,HashMap<String, Any?>(maps))
                }
            }
            // Only code 1 counts as success; any other code just ends the progress display and
            // keeps the screen open.
            if(result.code == 1){
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    StockUtils.logMessage(result.msg)
                    when(mode){
                     1-> {
                         // Each success branch parses the same embedded public key and encrypts
                         // the new password (the `passwordView` value). If `parsePublicKey`
                         // returns null, nothing is stored, but the activity still finishes.
                         val  utils:RsaUtils = RsaUtils
                         val  publicKey:PublicKey? = utils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
                         if(publicKey != null){
                            val  rsa:String = utils.encryptByPublicKey(password,publicKey)
                            // Mode 1 stores the ciphertext through `AppDefaults.saveCounter`,
                            // which is not keyed by account.
                            AppDefaults.saveCounter(rsa)
                         }
                         finish()
                     }
                        2->{
                            val  utils:RsaUtils = RsaUtils
                            val  publicKey:PublicKey? = utils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
                            if(publicKey != null){
                                // Mode 2 stores the ciphertext in `TrsAccountStore` under the
                                // account id read at submit time.
                                TrsAccountStore.putAccount(accountId, utils.encryptByPublicKey(password,publicKey))
                            }
                            finish()
                        }
                     else->{
                         val  utils:RsaUtils = RsaUtils
                         val  publicKey:PublicKey? = utils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
                         if(publicKey != null){
                            val rsa:String = utils.encryptByPublicKey(password,publicKey)
                             // Any other mode stores the ciphertext through
                             // `AssetStorage.setAsset`, which is not keyed by account.
                             AssetStorage.setAsset(rsa)
                         }
                         finish()
                     }
                    }
                }
            }else{
                withContext(Dispatchers.Main) {
                    DismissProgressCoroutine()
                }
            }
        }
    }

    //设置密码
    private fun submitPasswordReset(){
        // The set-password flow sends only the account and the new password, since there is no
        // old-password field in this layout.
        showProgressDialog()
        val accountId: String = bindingView.accountView.getMobile()
        val password: String = bindingView.passwordView.text

        lifecycleScope.launch {
            val activity: SetCounterPasswordActivity = this@SetCounterPasswordActivity
            val result: HttpResult<UserCounterBean> = withContext(Dispatchers.IO) {
                // A `SubmitPasswordCoroutine2` is built and then invoked with `()` on the IO
                // dispatcher; the result is typed as `HttpResult<UserCounterBean>`.
                SubmitPasswordCoroutine2(
                    activity,
                    true,
                    accountId,
                    password,
                    activity
                )()
            }
            if(result.code == 1){
                withContext(Dispatchers.Main) {
                    // On code 1, the whole result and the plain password are passed to
                    // `SubmitPasswordCoroutine` on Main.
                    SubmitPasswordCoroutine(result, password)
                }
            }else{
                withContext(Dispatchers.Main) {
                    DismissProgressCoroutine()
                }
            }
        }
    }



    /**
     * Returns the constructor argument, which defaults to `activity_set_counter_password`.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The account id defaults to "" when the extra is absent, and `mode` falls back to 0,
        // which selects the else branches.
        val accountId = intentExtras.getString("accountId","")
        mode = intentExtras.getInt("type", 0)
        passwordMode = intentExtras.getBoolean("isPassword",false)
        // Set-password mode hides `bottomLayout`, the `backButton` arrow and the old-password
        // field, and shows `submitText`.
        if (passwordMode) {
            bindingView.bottomLayout.visibility = View.GONE
            bindingView.backButton.visibility = View.GONE
            bindingView.boldText.text = StockUtils.getStringRes(this, R.string.set_password_label)
            bindingView.submitText.visibility = View.VISIBLE
            bindingView.newPasswordView.visibility = View.GONE
        } else {
            bindingView.bottomLayout.visibility = View.VISIBLE
            bindingView.backButton.visibility = View.VISIBLE
            bindingView.boldText.text = StockUtils.getStringRes(this, R.string.change_password_label)
            bindingView.submitText.visibility = View.GONE
            bindingView.newPasswordView.visibility = View.VISIBLE
        }
        bindingView.accountView.setMobile(accountId!!)
        // Called after `mode` is read so the title matches the intent's type.
        updateTitle()
        bindingView.noticeText.setOnClickListener(this)
        bindingView.hintText.setOnClickListener(this)
        bindingView.formLayout.setOnClickListener(this)
    }

    /**
     * Status 1 hides the bar's tip; any other status shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.bar.hideTip()
        } else {
            bindingView.bar.showTip()
        }
    }


    override fun initData() {

    }

    /**
     * Built lazily on the first access in `onClick`, so the account list from
     * `getAccountSelectList` is read once at that point and not refreshed afterwards.
     */
    private val popWindow: CounterAccountPopWindow by lazy { createPopWindow() }

    private fun createPopWindow(): CounterAccountPopWindow {
        val adapter = CounterAccountPopWindow(this)
        adapter.setCallback(object : CounterAccountPopWindow.AccountSelectListener {
            // A selection replaces the account shown in the field, `mode` and the title together,
            // so the next submit uses the chosen account's type.
            override fun onAccountSelected(data: AccountSelectBean) {
                bindingView.accountView.setMobile(data.account)
                mode = data.type
                updateTitle()
            }
        })
        // The `backButton` rotation doubles as the popup-state flag: 180 while the popup is shown,
        // 0 after it is dismissed.
        adapter.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() { bindingView.backButton.rotation = 0f }
        })
        adapter.setOnPopupWindowShowListener {rotateArrowUp() }
        adapter.setAccounts(StockUtils.getAccountSelectList(this))
        return adapter
    }

    private fun rotateArrowUp() {
        bindingView.backButton.rotation = 180f
    }


    override fun onClick(v: View) {
        when(v.id) {
            R.id.layAccount-> {
                // In set-password mode the account cannot be switched, so the tap is ignored.
                if(passwordMode){
                    return
                }else {
                    // A nonzero rotation means the popup is open. For example, with rotation 180
                    // this tap dismisses the popup, and the dismiss listener resets the rotation
                    // to 0.
                    val rotationZ: Float = bindingView.backButton.rotation
                    if (rotationZ != 0f) {
                        popWindow.dismiss()
                        return
                    }
                    if (!popWindow.isShowing()) {
                        val anchorView: View = v
                        // Anchors the popup below the tapped view with a transparent background;
                        // its show listener then rotates the arrow.
                        popWindow.linkTo(anchorView)
                            .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                            .setBackgroundColor(android.R.color.transparent)
                            .showPopupWindow(anchorView)
                    }
                }
            }
            R.id.forgetPassword->{
                // Passes the current account and `mode` on to the forgot-password screen.
                val bu= Bundle()
                bu.putString("accountId", bindingView.accountView.getMobile())
                bu.putInt("type", mode)
                baseStartActivity(ForgetCounterPasswordActivity::class.java, bu, false)
            }
            R.id.layNext -> {
                val accountId: String = bindingView.accountView.getMobile()
                val confirmPassword: String = bindingView.newPasswordView.text
                val password: String = bindingView.passwordView.text
                // Checks run in order: account, old password (change mode only), new password not
                // blank, password format, confirmation not blank, confirmation equals new
                // password. The first failing check reports its hint and stops.
                if(accountId.isBlank()){
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.account_empty_hint))
                }else if(!passwordMode && confirmPassword.isBlank()){
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.old_password_empty_hint))
                }else  if(password.isBlank()){
                    // The blank-password and bad-format hints go to `StockUtils.logMessage`; the
                    // other checks use `ToastUtils2.showToast`.
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.new_password_empty_hint))
                }else if (!ToastUtils2.isPasswordFormatValid(password)) {
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.password_format_invalid_hint))
                }else if(bindingView.confirmPasswordView.text.isBlank()){
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.confirm_password_empty_hint))
                }else if(bindingView.confirmPasswordView.text != bindingView.passwordView.text){
                    ToastUtils2.showToast(StockUtils.getStringRes(this, R.string.password_mismatch_hint))
                }else{
                    // Only reached once every check passes; `passwordMode` decides which request
                    // is sent.
                    if(passwordMode){
                        submitPasswordReset()
                    }else {
                        submitPasswordChange()
                    }
                }
            }
            else -> {}
        }
    }
}
