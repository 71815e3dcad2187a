/*
 * Shows the result's message, possibly null, in the fragment's info pop window.
 */
package fragment

import bean.HttpResult

fun ShowMessageLambda(fragment: TrsHomeFragment,result: HttpResult<Any>){
    fragment.mInfoPopWindow.showMessage(result.msg)
}
