/*
 * Lets a user set a new password by reading two input fields, checking them and, when they pass,
 * sending the new password with the old one to a change-password call. initView wires input
 * filters, show/hide toggles, clear icons and the submit click. onClick validates, then
 * requestChangePwd runs the call off the main thread and closes the screen on success.
 * changePwdRequest turns any thrown error into a result and routes each non-success code to a log
 * line, a message, a login screen or an event. oldPwd is filled in initView and read only when the
 * request is built.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ProfileEditBinding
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
 * 修改密码页面
 */
class ReplacePwdActivity(private val layoutRes: Int = R.layout.u0) : BaseActivity<ProfileEditBinding>(), View.OnClickListener {

    /**
     * Old password handed in by the calling screen; it is sent unchanged next to the new one.
     */
    private var oldPwd = ""

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read once at start-up, falling back to an empty string when the caller gives no "oldPwd"
        // extra.
        oldPwd = intentExtras.getString("oldPwd", "")
        // Filters from StockUtils are set on both fields before the listeners, so the text the
        // watchers and checks see has already passed through them.
        StockUtils.setNoSpaceFilter(bindingView.firstEditText)
        StockUtils.setNoSpaceFilter(bindingView.secondEditText)
        // Submit goes through onClick, which acts only when the clicked view's id matches the one
        // it tests.
        bindingView.titleText.setOnClickListener(this)
        // Each toggle changes only its own field's masking; the second field has a separate
        // toggle.
        bindingView.firstCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onNewPwdVisibilityChanged(this, buttonView, isChecked)
        }
        bindingView.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onConfirmPwdVisibilityChanged(this, buttonView, isChecked)
        }
        bindingView.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The clear icon beside the field is visible only while the field holds text, so an
            // empty field offers nothing to clear.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    bindingView.firstImage.visibility = View.GONE
                } else {
                    bindingView.firstImage.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        bindingView.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Mirrors the first watcher for the confirm field and its own clear icon.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    bindingView.secondImage.visibility = View.GONE
                } else {
                    bindingView.secondImage.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // Clearing sets the text to empty, which fires the watcher above and hides this icon
        // again.
        bindingView.firstImage.setOnClickListener {
            clearNewPwd(this, it)
        }
        bindingView.secondImage.setOnClickListener {
            clearConfirmPwd(this, it)
        }
    }

    /**
     * Status 1 hides the network tip bar, and any other value, including 0, shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: new field blank,
     * confirm field blank, new password rejected by isValidPassword, then a mismatch. For example
     * "abc123" and "abc124" pass the first three checks if valid and stop at the mismatch, so no
     * request is sent.
     */
    override fun onClick(view: View) {
        view.run {
            if (id == R.id.I5) {
                hideKeyboard()
                if (StockUtils.isBlankView(bindingView.firstEditText)) {
                    ToastUtils2.show(StockUtils.getStringRes(this@ReplacePwdActivity, R.string.Tj))
                    return
                }
                if (StockUtils.isBlankView(bindingView.secondEditText)) {
                    ToastUtils2.show(StockUtils.getStringRes(this@ReplacePwdActivity, R.string.Hi))
                    return
                }
                // Only the new field is checked for validity, and the confirm field is covered by
                // the equality test that follows.
                if (!ToastUtils2.isValidPassword(bindingView.firstEditText.text.toString())){
                    ToastUtils2.show(StockUtils.getStringRes(this@ReplacePwdActivity, R.string.cj))
                    return
                }
                // Plain string comparison, so case and every character must match exactly.
                if (bindingView.firstEditText.text.toString() != bindingView.secondEditText.text.toString()) {
                    ToastUtils2.show(StockUtils.getStringRes(this@ReplacePwdActivity, R.string.le))
                    return
                }
                requestChangePwd()
            }
        }
    }


    /**
     * The progress dialog is shown before the coroutine starts and dismissed on the main thread
     * once the request returns, whatever the code.
     */
    private fun requestChangePwd() {
        showProgressDialog()
        // Bound to the activity's lifecycle scope, so the coroutine is cancelled if the screen is
        // destroyed mid-request.
        lifecycleScope.launch {
            val paramMap = JSONObject()
            paramMap["newPwd"] = bindingView.firstEditText.text.toString()
            paramMap["oldPwd"] = oldPwd
            // The network call runs on the IO dispatcher. showError is true, so login-related
            // codes open their screens.
            val httpResult = withContext(Dispatchers.IO) {
                changePwdRequest(this@ReplacePwdActivity, true, paramMap)
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                // Only code 1 counts as success. On any other code the screen stays open, since
                // changePwdRequest has already reported the error.
                if (httpResult.code == 1) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@ReplacePwdActivity, R.string.nu))
                    finish()
                }
            }
        }
    }

    /**
     * 修改密码
     */
    private suspend fun changePwdRequest(
        context: Context?,
        showError: Boolean,
        paramMap: JSONObject
    ): HttpResult<Any> {
        // Any Throwable from getting the client or making the call is turned into an error result
        // by the factory, so the code checks below handle one result type either way.
        val httpResult = try {
            ApiClients.getVerboseApi(this, false).changePassword(paramMap)
        } catch (e: Throwable) {
            val error = HttpErrorHandler.ErrorResultFactory.create(context, e)
            LogUtils.e("ApiCaller", e.message)
            error
        }
        // Codes are tested top to bottom, and a code matched by an early branch never reaches the
        // when below. Because this runs on the IO dispatcher, each branch that shows a message or
        // starts an activity first switches to Dispatchers.Main.
        if (1 == httpResult.code) {
            //请求成功
        } else if (6 == httpResult.code) {
            LogUtils.w("---->数据拉取失败")
        } else if (500 == httpResult.code) {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        } else if (504 == httpResult.code) {
            LogUtils.i("断网中，没有网络缓存")
        } else if (1100201 == httpResult.code) {
            if (showError) {
                withContext(Dispatchers.Main) {
                    startLoginCounter(
                        context,
                        httpResult,
                        2
                    )
                }
            }
        } else if (1110301 == httpResult.code) {
            if (showError) {
                withContext(Dispatchers.Main) {
                    startLoginCounter(
                        context,
                        httpResult,
                        1
                    )
                }
            }
        } else {
            // The HttpErrorHandler constants are matched after 400, 401 and 402, so if one of them
            // equalled a literal code above, the literal branch would win.
            when (httpResult.code) {
                400 -> {//参数校验错误
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        // Unlike the counter codes, a 401 opens the login flow even when showError
                        // is false.
                        OpenLoginActivity(context, httpResult)()
                    }
                }
                402 -> {//弹出登录框
                    if (showError) {
                        withContext(Dispatchers.Main) {
                            startLoginCounter(
                                context,
                                httpResult,
                                0
                            )
                        }
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The unknown-error message is shown only when the stored network status is 1,
                    // and an unset value defaults to 1, so it shows too. Any other stored value
                    // suppresses the message.
                    val netStatus = Hawk.get("networkStatus", 1)
                    if (netStatus == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(httpResult.msg)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.i("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {//IO异常
                    LogUtils.w("IO异常")
                }
                else -> {
                    // Codes outside the HOLDER set show the server message, or nothing when msg is
                    // null. Codes inside the set are posted on EventBus for subscribers instead of
                    // being shown here.
                    if (!AppConstants.ErrorCodes.HOLDER.contains(httpResult.code)) {
                        httpResult.msg?.run {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(this@run)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                    }
                }
            }
        }
        // The result is returned for every code, so the caller makes its own success check.
        return httpResult
    }

    /**
     * Puts the result code and the branch's type into the extras and does nothing when context is
     * null.
     */
    private fun startLoginCounter(context: Context?, httpResult: HttpResult<*>, type: Int) {
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Checked shows the new password as plain text, and unchecked masks it again.
     */
    private fun onNewPwdVisibilityChanged(
        activity: ReplacePwdActivity,
        buttonView:
        CompoundButton,
        isChecked: Boolean
    ) {
        activity.bindingView.firstEditText.transformationMethod = if (isChecked)
            HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Puts the cursor at the end of the text after the switch, or at 0 when the field is
        // blank.
        activity.bindingView.firstEditText.setSelection(if (StockUtils.isBlankView(activity.bindingView.firstEditText)) 0 else activity.bindingView.firstEditText.text.toString().length)
    }

    private fun onConfirmPwdVisibilityChanged(
        activity: ReplacePwdActivity,
        buttonView:
        CompoundButton,
        isChecked: Boolean
    ) {
        // Same switch and cursor placement as for the new password, applied to the confirm field.
        activity.bindingView.secondEditText.transformationMethod = if (isChecked)
            HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        activity.bindingView.secondEditText.setSelection(if (StockUtils.isBlankView(activity.bindingView.secondEditText)) 0 else activity.bindingView.secondEditText.text.toString().length)
    }

    private fun clearNewPwd(activity: ReplacePwdActivity, v: View) {
        activity.bindingView.firstEditText.setText("")
    }

    private fun clearConfirmPwd(activity: ReplacePwdActivity, v: View) {
        activity.bindingView.secondEditText.setText("")
    }


    /**
     * Nothing to load here, because the screen's only input data is read from the intent in
     * initView.
     */
    override fun initData() {

    }
}
