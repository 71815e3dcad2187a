/*
 * Collects the user's current trade password through an OTP-style input and, once every digit is
 * entered, checks it with the server on the IO dispatcher. A result code of 1 opens
 * TradePasswordSetActivity with the entered value as "oldPwd" and type 1. Any other code clears
 * the input and moves the cursor back to position 0 so the user can retry. Tapping the action text
 * goes to SMSCodeActivity instead, with the stored login mobile, the country code read in initView
 * and type 3. requestPasswordEdit turns thrown exceptions into error results and reacts to each
 * error code before returning.
 */
package activity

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
import com.sylelix.mp.databinding.OtpBarLayoutBinding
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
import views.skinView.SkinOtpView

class TradePasswordEditActivity(private val layoutRes: Int = R.layout.otp_bar_layout) :
    BaseActivity<OtpBarLayoutBinding>(), View.OnClickListener,
    SkinOtpView.OnOtpCompletionListener {

    /**
     * Starts empty and is filled from the "countryCode" extra in initView. onClick forwards it
     * unchanged, so a missing extra passes an empty string along.
     */
    private var countryCode = ""  //国家码

    override fun getLayoutRes() = layoutRes


    override fun initView(bundle: Bundle?) {
        countryCode = intentExtras.getString("countryCode") ?:""
        bindingView.actionText.setOnClickListener(this)
        bindingView.otpView.setOtpCompletionListener(this)

    }

    override fun network(state: Int) {
        // A state of 1 hides the title bar tip, and any other value shows it.
        if(state == 1){
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

    override fun initData() {
    }

    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("phone", Hawk.get<String>("loginMobile"))
        bundle.putString("countryCode", countryCode)
        bundle.putInt("type", 3)
        baseStartActivity(SMSCodeActivity::class.java,bundle,true)
    }

    override fun onOtpCompleted(otp: String) {
         submitOtp(otp)
    }

    private fun submitOtp(otp: String) {
        lifecycleScope.launch {
            val params = JSONObject()
            params.put("password", otp)

            val result = withContext(Dispatchers.IO) {
                requestPasswordEdit(this@TradePasswordEditActivity,true,params)
            }
            // Code 1 is the only success path. The digits just entered are passed on as "oldPwd"
            // for the next screen.
            if(result.code == 1){
                withContext(Dispatchers.Main){
                    val bundle = Bundle()
                    bundle.putString("oldPwd", otp)
                    bundle.putInt("type", 1)
                    baseStartActivity(TradePasswordSetActivity::class.java,bundle,true)
                }
            }else{
                withContext(Dispatchers.Main) {
                    // Resetting text and selection prepares the OTP view for a fresh attempt. Any
                    // message about the failure has already been shown inside requestPasswordEdit.
                    bindingView.otpView.setText("")
                    bindingView.otpView.setSelection(0)
                }
            }

        }
    }

    // Verifies the current trade password and handles the common error codes of the response
    private suspend fun requestPasswordEdit(
        context: Context,
        showToast: Boolean,
        params: JSONObject?
    ): HttpResult<Any> {
        var result: HttpResult<Any>
        try {
            // Any Throwable from the API call is caught and converted into an HttpResult by the
            // error factory, so callers get a result with a code rather than an exception.
            result = ApiClients.getVerboseApi(this, false).checkTradePassword(params)
        } catch (e: Throwable) {
            result = HttpErrorHandler.ErrorResultFactory.create(context, e)
            LogUtils.logWithTag("ApiCaller", e.message)
        }
        // Success returns early and skips all of the error handling below.
        if (result.code == 1) {
            return result
        }
        // UI work in these branches is wrapped in withContext(Dispatchers.Main) because submitOtp
        // calls this function from the IO dispatcher.
        when (result.code) {
            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The unknown-error message is shown only while the stored "networkStatus" is 1.
                // When the key is absent, the default of 1 lets it show.
                if (Hawk.get("networkStatus",1) == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            // Codes 402, 1100201 and 1110301 all open LoginCounterActivity with the response code
            // and differ only in the type extra (0, 2 and 1). They open it only when showToast is
            // true, and submitOtp passes true.
            402 -> if (showToast) {
                withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 0)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    UnauthorizedLoginRedirect(context, result)()
                }
            }
            1100201 -> {
                if (showToast) {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
                return result
            }
            1110301 -> {
                if (showToast) {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
                return result
            }
            else -> {
                // Whitelisted codes get no message. They are posted on the default EventBus as an
                // HttpErrorCodeEvent for subscribers, and the result is returned at once.
                if (AppConstants.ErrorCodes.HOLDER.whitelist().contains(result.code)) {
                    val event = HttpErrorCodeEvent(result.code)
                    EventBus.getDefault().post(event)
                    return result
                }
                // Any other code shows the server's message when there is one. A null msg shows
                // nothing.
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(msg)
                    }
                }
            }
        }
        // Handled errors still return the result, so submitOtp decides between advancing and
        // resetting by checking the code itself.
        return result
    }


}
