/*
 * Shows the result's msg in the login activity's code popup view.
 */
package activity

import bean.HttpResult

suspend fun ShowErrorCoroutine(activity: LoginCounterActivity, result: HttpResult<Any>) {
    activity.codePopupView.showMessage(result.msg)
}
