package utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The "send code" countdown: while it runs the view is disabled and shows the seconds left
 * ("59s"); at the end it is enabled again with its text from before the start. type names the
 * screen kind that started it (1 user login/registration, 3 account login and verification).
 */
class SmsCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val textView: TextView?,
    val type: Int
) : CountDownTimer(millisInFuture, countDownInterval) {
    private var idleText: CharSequence? = null

    override fun onTick(millisUntilFinished: Long) {
        val view = textView ?: return
        if (idleText == null) idleText = view.text
        view.isEnabled = false
        view.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        val view = textView ?: return
        view.isEnabled = true
        idleText?.let { view.text = it }
        idleText = null
    }
}
