/*
 * Requests a password-reset SMS code for a phone number and opens SMSCodeActivity when the server
 * accepts. initView fills the phone view from the intent extras. A click on the view with id v7
 * checks that the mobile is not blank, then requestResetCode shows a progress dialog and awaits
 * sendMobileSmsAsync. That function calls the API on the IO dispatcher and turns thrown errors
 * into a result. It then reacts to the result code by logging, opening login screens or posting an
 * EventBus event. An EventBus subscriber replaces the area code when a country event arrives.
 */
package activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PhoneBarBinding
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
import org.greenrobot.eventbus.ThreadMode
import picker.Country
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils2

class FindPasswordActivity @JvmOverloads constructor(private val layoutRes: Int = R.layout.z
) : BaseActivity<PhoneBarBinding>(), View.OnClickListener {

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With the "" default, a missing phone extra leaves the mobile empty, and the blank check
        // in onClick then stops any request.
        val phone = intentExtras.getString("phone", "")
        bindingView.phoneView.mobile = phone!!
        // The area code is set only when the extra exists; otherwise the phone view keeps its own
        // value.
        intentExtras.getString("countryCode")?.let { bindingView.phoneView.areaCode = it }
        bindingView.label.setOnClickListener(this)
    }

    override fun network(status: Int) {
        // Status 1 hides the tip and any other value shows it.
        if (status == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        // Only a view whose id is R.id.v7 starts a request; clicks from other views do nothing.
        if (id == R.id.v7) {
            if (bindingView.phoneView.mobile.isBlank()) {
                ToastUtils2.show(StockUtils.getStringRes(this@FindPasswordActivity, R.string.Jj))
                return
            }
            requestResetCode()
        }
    }

    private fun requestResetCode() {
        showProgressDialog()
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so navigation cannot happen after that.
        lifecycleScope.launch {
            val params = JSONObject()
            params["countryCode"] = bindingView.phoneView.areaCode
            params["mobile"] = bindingView.phoneView.mobile
            params["event"] = "resetPwd"
            val response = sendMobileSmsAsync(this@FindPasswordActivity, true, params)
            withContext(Dispatchers.Main) {
                // Only code 1 counts as success. The dialog is dismissed in both branches, and
                // feedback for a failure comes from sendMobileSmsAsync.
                if (response.code == 1) {
                    dismissProgressDialog()
                    val bundle = Bundle()
                    bundle.putString("countryCode", bindingView.phoneView.areaCode)
                    bundle.putString("phone", bindingView.phoneView.mobile)
                    bundle.putInt("type", 1)
                    baseStartActivity(SMSCodeActivity::class.java, bundle, true)
                } else {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Sends the request on the IO dispatcher and handles the common error codes;
     * the result is returned whatever its code.
     */
    private suspend fun sendMobileSmsAsync(
        context: Context?,
        showDialog: Boolean,
        params: JSONObject
    ): HttpResult<Any> = withContext(Dispatchers.IO) {
        // Errors thrown by the call become results with HttpErrorHandler codes, so the when below
        // handles network failures and server codes the same way.
        val result: HttpResult<Any> = try {
            ApiClients.getVerboseApi(this@FindPasswordActivity, false).sendMobileSms(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.toErrorResult<Any>(context, e)
            LogUtils.w("ApiCaller", e.message)
            errorResult
        }
        if (result.code == 1) {
            return@withContext result
        }
        // This runs on IO, so each branch that touches the UI switches to Main first.
        when (val code = result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
            504 -> LogUtils.i("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            // Codes 1100201, 1110301 and 402 open LoginCounterActivity with types 2, 1 and 0, and
            // only when showDialog is true.
            1100201 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    startLoginCounter(context, result, 2)
                }
            }
            1110301 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    startLoginCounter(context, result, 1)
                }
            }
            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
            // Unlike the codes around it, 401 opens LoginActivity even when showDialog is false, and
            // sends the code with no type.
            401 -> withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginActivity::class.java)
                    intent.putExtra("code", result.code)
                    it.startActivity(intent)
                }
            }
            402 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    startLoginCounter(context, result, 0)
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored "networkStatus" is 1. It defaults to 1
                // when nothing is stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.i("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            HttpErrorHandler.CODE_IO -> LogUtils.e("IO\u5f02\u5e38")
            else -> {
                // Codes listed in eventCodes are posted to EventBus instead of shown. Any other
                // code shows its message, and a null message shows nothing.
                if (!AppConstants.ErrorCodes.eventCodes().contains(code)) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(code))
                }
            }
        }
        // The result is returned for every code, so callers must check code themselves.
        result
    }

    /**
     * Sends code and type as extras. It returns Unit when the activity was started and null when
     * there is no context.
     */
    private fun startLoginCounter(context: Context?, result: HttpResult<Any>, type: Int): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun event(event: FindPasswordActivityEvent?) {
        if (event != null) {
            val country: Country = event.mCountry
            // The country code gets a "+" prefix, so a code of 44 becomes "+44".
            bindingView.phoneView.areaCode = "+" + country.code
        }
    }
}
