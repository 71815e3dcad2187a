/*
 * After a successful reset, closes the screen's progress dialog, logs the response message, then
 * routes to LoginCounterActivity.
 */
package activity

import bean.HttpResult
import utils.ActivityRouter
import utils.StockUtils

suspend fun ResetSuccessHandler(activity: ForgetCounterPasswordActivity, response: HttpResult<*>){
    activity.dismissProgressDialog()
    StockUtils.logMessage(response.msg)
    ActivityRouter.navigateTo(LoginCounterActivity::class.java)
}
