/*
 * Runs after a failed login: it resets the LoginActivity controls, then picks a popup based on the
 * result code.
 */
package activity

import bean.HttpResult
import bean.LoginBean

import com.sylelix.mp.R

import utils.StockUtils

class LoginErrorTask(private val activity: LoginActivity, private val loginResult: HttpResult<LoginBean>) : java.lang.Runnable {
    override fun run() {
        with(activity) {
            // Returns the button to its start state and re-enables both controls so the user can
            // try again.
            binding.loginButton.backToStart()
            binding.loginOptionView.isEnabled = true
            binding.loginButton.isEnabled = true
            // Codes not listed here show no popup, so only the reset above applies to them.
            when {
                loginResult.code == 1010110 || loginResult.code == 1010109 -> {
                    iKnowPopWindow
                        .setContent(
                            StockUtils.getStringRes(this, R.string.login_notice_title)
                            ,
                            loginResult.msg ?: ""
                            , "")
                    iKnowPopWindow.showPopupWindow()
                }
                loginResult.code == 1010602 -> {
                    logoffLoginPopWindow.setTitle(loginResult.msg)
                    logoffLoginPopWindow.showPopupWindow()
                }
            }
        }
    }
}
