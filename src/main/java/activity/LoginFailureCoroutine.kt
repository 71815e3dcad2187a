/*
 * Returns the login button to its start state and re-enables it, then shows the logoff popup,
 * titled with the server message, only for code 1010602.
 */
package activity

import bean.HttpResult
import bean.LoginBean

internal fun loginFailure(activity: LoginActivity, t: HttpResult<LoginBean>) {
    activity.binding.loginButton.backToStart()
    activity.binding.loginButton.isEnabled = true

    // 弹蒙层进行错误展示
    when (t.code) {
        1010602 -> {
            activity.logoffLoginPopWindow.setTitle(t.msg)
            activity.logoffLoginPopWindow.showPopupWindow()
        }
        else -> {

        }
    }
}
