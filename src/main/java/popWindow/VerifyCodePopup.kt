/*
 * Shows a centered form where the user enters a verification code, with a control to send the code
 * again. Taps on the three listened views go to onClick, which shows the progress bar and calls
 * onResend, dismisses, or passes the trimmed code to onCodeSubmit. The caller drives the send
 * button and the countdown through showCountdown, startCountdown, resetCountdown and
 * showSendCodeButton. Every dismissal clears the typed code, and the back key does not close the
 * popup.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TextFormProgressBinding
import razerdp.basepopup.BasePopupWindow
import utils.SmsCountDownTimer
import utils.StockUtils

class VerifyCodePopup(
    val mContext: Context,
    val callBack: VerifyCodeCallback
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val binding: TextFormProgressBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.K6, null, false)
    }

    private val countDownTimer: SmsCountDownTimer by lazy {
        // Created on first use: 60 seconds in 1-second ticks, bound to actionText.
        SmsCountDownTimer(60 * 1000L, 1000L, binding.actionText, 3)
    }

    init {
        setContentView(binding.root)
        // 点击外部是否取消
        setOutSideDismiss(true)
        // 事件是否向下传递
        setOutSideTouchable(false)
        setBackPressEnable(false)

        setPopupGravity(Gravity.CENTER)

        binding.actionText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this@VerifyCodePopup)
    }

    override fun onCreateDismissAnimation(): Animation {
        val anim = ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 300L
        return anim
    }

    override fun onCreateShowAnimation(): Animation {
        val anim = ScaleAnimation(
            0f, 1f,
            0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 300L
        return anim
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears the entered code so the next show starts empty.
        binding.etCode.setText("")
    }


    fun showSendCodeButton() {
        binding.progressBar.visibility = View.GONE
        binding.actionText.visibility = View.VISIBLE
    }

    fun resetCountdown() {
        // Calls onFinish directly before cancel, so the timer's finish handling runs even though
        // the countdown is stopped early.
        countDownTimer.onFinish()
        countDownTimer.cancel()
        showSendCodeButton()
    }


    fun startCountdown() {
        countDownTimer.start()
        showSendCodeButton()
    }

    fun setAccountId(accountId: String) {
        binding.titleText.text = accountId
    }

    fun showCountdown() {
        binding.progressBar.visibility = View.VISIBLE
        binding.actionText.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Returns right after the resend request so none of the checks below run.
        if (v.id == R.id.Hg) {
            showCountdown()
            callBack.onResend()
            return
        }

        if (v.id == R.id.t1) {
            dismiss()
        } else if (v.id == R.id.M2) {
            // When StockUtils.isBlankView reports the field blank, only the R.string.hk message is
            // logged and nothing reaches the callback.
            if (StockUtils.isBlankView(binding.etCode)) {
                StockUtils.logMessage(StockUtils.getStringRes(context, R.string.hk))
                return
            }

            callBack.onCodeSubmit(binding.etCode.text.toString().trim())
        }

    }

    interface VerifyCodeCallback {
        fun onCodeSubmit(msg: String)
        fun onResend()
    }
}
