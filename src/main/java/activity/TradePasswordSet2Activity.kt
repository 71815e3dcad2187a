/*
 * Confirms a trade password chosen on the previous screen. The OTP view's completion callback
 * compares the new entry with the tradePassword extra, and only a match builds a request. initView
 * must run first, because it reads the type, captcha, oldPwd and tradePassword values that
 * onOtpCompleted uses later. Type 1 sends oldPwd to changeTradePassword, and any other type sends
 * captcha to setTradePassword. Both go through callApi inside lifecycleScope. On success the
 * screen shows the server message and closes; on failure it clears the entry.
 */
package activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OtpBarBinding
import http.ApiClients
import http.callApi
import kotlinx.coroutines.launch
import utils.StockUtils
import views.skinView.SkinOtpView

/**
 * 交易密码确认Activity：再次输入交易密码，与上一页一致时提交
 */
class TradePasswordSet2Activity @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.E0
) : BaseActivity<OtpBarBinding>(), SkinOtpView.OnOtpCompletionListener {

    /**
     * Extras from TradePasswordSetActivity: type 1 changes the password (with oldPwd), any other
     * type sets it (with captcha).
     */
    private var type = 0
    private var captcha: String = ""
    private var oldPwd: String = ""
    private var tradePassword: String = ""

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        // Missing extras default to type 0 and empty strings.
        type = bundle.getInt("type", 0)
        captcha = bundle.getString("captcha", "")
        oldPwd = bundle.getString("oldPwd", "")
        tradePassword = bundle.getString("tradePassword", "")
        // Both title views show the same text, and type picks which string it is.
        val title = StockUtils.getStringRes(this, if (type == 1) R.string.vu else R.string.Eq)
        bindingView.boldTitle.text = title
        bindingView.baseBar.title.text = title
        bindingView.otpView.setOtpCompletionListener(this)
    }

    override fun initData() {}

    /**
     * Status 1 hides the bar's tip, and any other status shows it.
     */
    override fun network(state: Int) {
        if (state == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    /**
     * A second entry that differs from the first is cleared for another try; a matching one is
     * sent, and the screen closes on success.
     */
    override fun onOtpCompleted(otp: String) {
        if (otp != tradePassword) {
            StockUtils.logMessage(StockUtils.getStringRes(this, R.string.password_mismatch_hint))
            bindingView.otpView.setText("")
            return
        }
        hideKeyboard()
        showProgressDialog()
        val params = JSONObject()
        params["tradePassword"] = otp
        if (type == 1) params["oldPwd"] = oldPwd else params["captcha"] = captcha
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the reply arrives.
        lifecycleScope.launch {
            val result = callApi(this@TradePasswordSet2Activity) {
                val api = ApiClients.getVerboseApi(this@TradePasswordSet2Activity, false)
                if (type == 1) api.changeTradePassword(params) else api.setTradePassword(params)
            }
            // The dialog closes for every result, whether the request succeeded or failed.
            dismissProgressDialog()
            if (result.code == 1) {
                StockUtils.logMessage(result.msg)
                finish()
            } else {
                // After a failed request the entry is cleared so the password can be typed again.
                bindingView.otpView.setText("")
            }
        }
    }
}
