/*
 * First step of setting a trade password. It reads type, captcha and oldPwd from the intent
 * extras, picks the title and subtitle texts by type, and waits for the OTP view to report a
 * completed entry. onOtpCompleted then hides the keyboard and forwards the three extras plus the
 * entered code, as tradePassword, to TradePasswordSet2Activity.
 */
package activity

import android.os.Bundle
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OtpBarBinding
import utils.StockUtils
import views.skinView.SkinOtpView

/**
 * 交易密码设置Activity
 */
class TradePasswordSetActivity @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.E0
) : BaseActivity<OtpBarBinding>(), SkinOtpView.OnOtpCompletionListener {

    /**
     * 从 intent 读取的类型，决定标题文案并传给下一页
     */
    private var type = 0
    private var captcha: String = ""
    private var oldPwd: String = ""

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = this@TradePasswordSetActivity.intentExtras
        // Missing extras fall back to empty strings and type 0, and onOtpCompleted puts all four
        // keys in the bundle it sends to the next screen.
        oldPwd = bundle.getString("oldPwd", "")
        captcha = bundle.getString("captcha", "")
        type = bundle.getInt("type", 0)
        // Only type 1 selects strings vu/Rj. Type 0 and any other value use Eq/xj.
        if (type == 1) {
            bindingView.boldTitle.text =
                StockUtils.getStringRes(this@TradePasswordSetActivity, R.string.vu)
            bindingView.baseBar.title.text =
                StockUtils.getStringRes(this@TradePasswordSetActivity, R.string.vu)
            bindingView.subtitleText.text =
                StockUtils.getStringRes(this@TradePasswordSetActivity, R.string.Rj)
        } else {
            bindingView.boldTitle.text =
                StockUtils.getStringRes(this@TradePasswordSetActivity, R.string.Eq)
            bindingView.baseBar.title.text =
                StockUtils.getStringRes(this@TradePasswordSetActivity, R.string.Eq)
            bindingView.subtitleText.text =
                StockUtils.getStringRes(this@TradePasswordSetActivity, R.string.xj)
        }
        // This registration links a completed OTP entry to onOtpCompleted; without it the next
        // screen is never opened.
        bindingView.otpView.setOtpCompletionListener(this)
    }

    override fun initData() {}

    override fun network(state: Int) {
        if (state == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    /**
     * The otp argument becomes the tradePassword extra as received, with no checks on its length
     * or content here.
     */
    override fun onOtpCompleted(otp: String) {
        hideKeyboard()
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("captcha", captcha)
        bundle.putString("oldPwd", oldPwd)
        bundle.putString("tradePassword", otp)
        baseStartActivity(TradePasswordSet2Activity::class.java, bundle, true)
    }
}
