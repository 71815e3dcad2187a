/*
 * Lets the user confirm their current password before changing it, or ask for an SMS code if they
 * have forgotten it. initView stores the account and country code from the launching intent and
 * wires the confirm and forget controls. Each control launches a coroutine that calls the API on
 * the IO dispatcher, turns a thrown exception into an HttpResult, and sends any code other than 1
 * through the same when-block of toasts, logs, login redirects and EventBus events. Only code 1
 * moves on: to ReplacePwdActivity carrying the typed password, or to SMSCodeActivity carrying the
 * stored account.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityOldLoginPwdBinding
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

/**
 * The layout comes in as a constructor default so getLayoutRes can hand it to BaseActivity, which
 * inflates the binding used as bindingView.
 */
class OldLoginPwdActivity(@LayoutRes private val layoutRes: Int = R.layout.activity_old_login_pwd) : BaseActivity<ActivityOldLoginPwdBinding>() {
    override fun getLayoutRes(): Int = layoutRes
    /**
     * Set only in initView from intent extras, empty when the extra is missing, and read only when
     * requestForgetPwd forwards them to SMSCodeActivity.
     */
    private var countryCode = ""
    private var account = ""

    /**
     * Starts a coroutine only when the field holds something other than whitespace; the password
     * is posted, and only a result with code 1 leads to the next screen.
     */
    private fun verifyOldPassword() {
        val pwd = bindingView.oldPwdInput.text
        // Blank covers both empty and whitespace-only input, so "   " shows the empty-password
        // message and sends no request.
        if (pwd.isBlank()) {
            StockUtils.logMessage(StockUtils.getStringRes(this, R.string.old_pwd_empty))
            return
        }
        lifecycleScope.launch {
            val paramUser = JSONObject()
            paramUser.put("password", bindingView.oldPwdInput.text)

            // Any throwable from the call is mapped by HttpErrorHandler.handleException into an
            // error result, so this block always yields an HttpResult and the routing below still
            // runs for network failures.
            val result = withContext(Dispatchers.IO) {
                val httpResult: HttpResult<Any> = try {
                    ApiClients.getVerboseApi(this@OldLoginPwdActivity, false).checkPassword(paramUser)
                } catch (e: Throwable) {
                    val errorResult = HttpErrorHandler.handleException(this@OldLoginPwdActivity, e)
                    LogUtils.logError("ApiCaller", e.message)
                    errorResult
                }
                // Code 1 is success: it returns at once and skips all error routing.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // This block runs on the IO dispatcher, so every branch that toasts or starts an
                // activity first switches to Main.
                when (httpResult.code) {
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")

                    500 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }

                    504 -> LogUtils.logInfo("断网中，没有网络缓存")

                    // LoginCounterActivity gets the code plus a type: 2 here, 1 for 1110301, 0 for
                    // 402; 401 opens LoginActivity with the code alone.
                    1100201 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        b.putInt("type", 2)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    1110301 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        b.putInt("type", 1)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    400 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }

                    401 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    402 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        b.putInt("type", 0)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    // Hawk returns 1 when no networkStatus is stored, so unknown errors are
                    // toasted unless a status other than 1 was saved.
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(httpResult.msg)
                            }
                        }
                    }

                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")

                    HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")

                    else -> {
                        // A code outside the whitelist shows the server message, or nothing if
                        // that message is null; a whitelisted code shows no toast and is posted as
                        // an HttpErrorCodeEvent for EventBus subscribers.
                        if (httpResult.code !in AppConstants.ErrorCodeWhitelist.codes) {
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
                // The failed result is still returned, so the check after this block sees a code
                // other than 1 and stays on this screen.
                httpResult
            }

            // The earlier pwd value is sent under "oldPwd", so ReplacePwdActivity gets the same
            // text that passed the blank check.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    val b = Bundle()
                    b.putString("oldPwd", pwd)
                    baseStartActivity(ReplacePwdActivity::class.java, b, true)
                }
            }
        }
    }

    /**
     * Hiding the keyboard first keeps it from covering the toast or the next screen when
     * verification finishes.
     */
    private fun onSubmitClick(view: View) {
        hideKeyboard()
        verifyOldPassword()
    }

    private fun onForgetClick(view: View) {
        requestForgetPwd()
    }

    /**
     * Shows a progress dialog, asks the server to send the forgot-password SMS, and dismisses the
     * dialog on both the success and the failure path.
     */
    private fun requestForgetPwd() {
        showProgressDialog()
        lifecycleScope.launch {
            val paramUser = JSONObject()
            // The body carries only the event name; the account and country code are not sent here
            // but forwarded to the next screen.
            paramUser.put("event", "forgetPwd")

            val result = withContext(Dispatchers.IO) {
                val httpResult: HttpResult<Any> = try {
                    ApiClients.getVerboseApi(this@OldLoginPwdActivity, false).sendUserSms(paramUser)
                } catch (e: Throwable) {
                    val errorResult = HttpErrorHandler.handleException(this@OldLoginPwdActivity, e)
                    LogUtils.logError("ApiCaller", e.message)
                    errorResult
                }
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // This routing is the same as in verifyOldPassword, so a change to the handling of
                // any code has to be made in both places.
                when (httpResult.code) {
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")

                    500 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }

                    504 -> LogUtils.logInfo("断网中，没有网络缓存")

                    1100201 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        b.putInt("type", 2)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    1110301 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        b.putInt("type", 1)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    400 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }

                    401 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    402 -> withContext(Dispatchers.Main) {
                        val intent = Intent(this@OldLoginPwdActivity, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", httpResult.code)
                        b.putInt("type", 0)
                        intent.putExtras(b)
                        this@OldLoginPwdActivity.startActivity(intent)
                    }

                    HttpErrorHandler.CODE_UNKNOWN -> {
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(httpResult.msg)
                            }
                        }
                    }

                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")

                    HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")

                    else -> {
                        if (httpResult.code !in AppConstants.ErrorCodeWhitelist.codes) {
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

            // Both branches dismiss the dialog on Main; a failure shows its message through the
            // routing above and then leaves the user on this screen.
            withContext(Dispatchers.Main) {
                if (result.code == 1) {
                    dismissProgressDialog()
                    val b = Bundle()
                    b.putString("countryCode", countryCode)
                    b.putString("phone", account)
                    // Type 10 is forwarded together with the stored countryCode and account, which
                    // are empty strings if the launching intent left them out.
                    b.putInt("type", 10)
                    baseStartActivity(SMSCodeActivity::class.java, b, true)
                } else {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Status 1 hides the offline tip and any other value shows it, the same meaning of 1 that the
     * CODE_UNKNOWN branch checks in Hawk.
     */
    override fun network(status: Int) {
        if (status == 1)
            bindingView.networkTip.hideTip()
        else
            bindingView.networkTip.showTip()
    }

    override fun initData() {
    }

    /**
     * Missing extras become empty strings rather than null, so requestForgetPwd can always put
     * them into its Bundle.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        account = bundle.getString("account") ?: ""
        countryCode = bundle.getString("countryCode") ?: ""
        bindingView.confirmButton.setOnClickListener {
            onSubmitClick(it)
        }
        bindingView.forgetPwdText.setOnClickListener {
            onForgetClick(it)
        }
    }
}
