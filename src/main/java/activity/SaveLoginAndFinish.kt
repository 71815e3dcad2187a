/*
 * Stores the login response's user info, possibly null, then closes the SMS code screen.
 */
package activity

import app.UserPrefs

import bean.HttpResult
import bean.LoginBean

class SaveLoginAndFinish(
    private val result: HttpResult<LoginBean>,
    private val activity: SMSCodeActivity
) {
    fun run() {
        UserPrefs.saveUserInfo(result.data?.userinfo)
        activity.finish()
    }

}
