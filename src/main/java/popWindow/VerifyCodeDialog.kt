/*
 * A dialog fragment that collects a verification code and reports back through VerifyCodeListener:
 * submit passes a trimmed, non-blank code, and tapping resend passes the stored country code and
 * phone number. The caller drives the resend area in return, calling startCountdown to run the
 * timer on resendText or showMessage to show an error and stop it. The back key and outside
 * touches do not close the dialog. Each show clears the input and error, each edit hides the
 * error, and dismissing hides the keyboard.
 */
package popWindow

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.VerifyCodeBinding
import utils.KeyboardUtils
import utils.SmsCountDownTimer
import utils.StockUtils

class VerifyCodeDialog(private val onCallback: VerifyCodeListener) : DialogFragment(),
    View.OnClickListener, TextWatcher {

    private lateinit var bindView: VerifyCodeBinding

    /**
     * Created in onCreateView, so it targets the current view's resendText. Calling startCountdown or showMessage
     * before then throws for the uninitialized lateinit. The timer runs 60000 ms in 1000 ms ticks,
     * so 60 ticks.
     */
    private lateinit var countdownTimer: SmsCountDownTimer

    private var title: String? = null
    private var message: String? = null
    private var countryCode: String? = null
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.e)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindView = DataBindingUtil.inflate<VerifyCodeBinding>(inflater, R.layout.L6, container, true)
        countdownTimer = SmsCountDownTimer(60000L, 1000L, bindView.resendText, 3)
        bindView.inputField.addTextChangedListener(this)
        // The dialog listeners are set through safe calls, so if `dialog` is null they are simply
        // not installed.
        dialog?.setCanceledOnTouchOutside(false)
        bindView.cancelButton.setOnClickListener(this)
        bindView.submitButton.setOnClickListener(this)
        bindView.resendText.setOnClickListener(this)
        // Hides the keyboard from inputField, using the fragment's context only while it is still
        // attached.
        dialog?.setOnDismissListener {
            hideKeyboard(it)
        }
        dialog?.setOnShowListener {
            resetInputOnShow(it)
        }
        dialog?.setOnKeyListener { d, keyCode, event ->
            isBackKey(d, keyCode, event)
        }
        return bindView.root
    }

    private fun hideKeyboard(dialogInterface: DialogInterface) {
        context?.let {
            KeyboardUtils.hideKeyboard(it, bindView.inputField)
        }
    }

    private fun resetInputOnShow(dialogInterface: DialogInterface) {
        resetInput()
    }

    /**
     * Clearing the text fires beforeTextChanged, which also hides errorText, so the explicit
     * INVISIBLE here repeats that effect.
     */
    private fun resetInput() {
        bindView.inputField.setText("")
        bindView.errorText.visibility = View.INVISIBLE
    }

    // 拦截返回键，对话框不随返回键关闭
    private fun isBackKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for both the down and up events of back, consuming them. Other keys return
        // false and get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK
    }


    /**
     * These setters only store values. countryCode and phoneNumber are read on resend, where null
     * becomes an empty string.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setCountryCode(value: String?) {
        countryCode = value
    }

    fun setPhoneNumber(value: String?) {
        phoneNumber = value
    }

    fun getTitle(): String? {
        return this.title
    }

    fun getMessage(): String? {
        return this.message
    }

    fun getCountryCode(): String? {
        return this.countryCode
    }

    fun getPhoneNumber(): String? {
        return this.phoneNumber
    }

    fun getListener(): VerifyCodeListener {
        return onCallback
    }

    /**
     * A null message shows empty text. Cancelling the timer leaves resendText visible in whatever
     * state the timer last gave it. This needs onCreateView to have run first.
     */
    fun showMessage(message: String?) {
        bindView.errorText.text = message ?: ""
        bindView.errorText.visibility = View.VISIBLE
        bindView.sendCodeButton.visibility = View.GONE
        bindView.resendText.visibility = View.VISIBLE
        countdownTimer.cancel()
    }

    /**
     * Hides sendCodeButton and shows resendText before starting, which is the reverse of the
     * resendText click branch.
     */
    fun startCountdown() {
        bindView.sendCodeButton.visibility = View.GONE
        bindView.resendText.visibility = View.VISIBLE
        countdownTimer.start()
    }

    interface VerifyCodeListener {
        fun onSubmit(code: String)
        fun onSendCode(countryCode: String, phoneNumber: String)
    }

    /**
     * Runs on every edit, including resetInput's clear, so any typing removes a shown error.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        bindView.errorText.visibility = View.INVISIBLE
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelButton -> {
                dismiss()
            }

            R.id.submitButton -> {
                // Trimming chars <= ' ' removes spaces and control characters at both ends, so "
                // 1234\n" becomes "1234". isBlank then also rejects input made only of other
                // Unicode whitespace. A valid submit does not dismiss the dialog; that is left to
                // the listener.
                val code = bindView.inputField.text.toString().trim { it <= ' ' }
                if (code.isBlank()){
                    bindView.errorText.text = StockUtils.getStringRes(context, R.string.hk)
                    bindView.errorText.visibility = View.VISIBLE
                    return
                }
                onCallback.onSubmit(code)
            }

            // Swaps resendText for sendCodeButton before notifying, so the countdown text
            // disappears until startCountdown shows it again.
            R.id.resendText -> {
                bindView.sendCodeButton.visibility = View.VISIBLE
                bindView.resendText.visibility = View.GONE
                onCallback.onSendCode(countryCode ?: "", phoneNumber ?: "")
            }
        }
    }
}
