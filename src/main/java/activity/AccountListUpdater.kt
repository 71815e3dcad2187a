/*
 * Applies a fetched account page to the login screen. It shows or hides the account view's more
 * control depending on whether the page has entries. It refills the popup list only when
 * replacement is requested.
 */
package activity

import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean

class AccountListUpdater(
    private val result: HttpResult<PageListBean<AccountSelectBean>>,
    private val activity: LoginCounterActivity,
    private val replaceList: Boolean
) {
    fun update() {
        // Null data or a null list leaves the screen unchanged.
        result.data?.list?.let {
            if (it.isNotEmpty()) {
                // Default to the first account when none is selected yet
                if (activity.accountId.isBlank()) {
                    activity.accountId = it.first().accountId ?: ""
                    activity.bindingView.accountView.setMobile(activity.accountId)
                }
                activity.bindingView.accountView.showMore()
            } else {
                activity.bindingView.accountView.hideMore()
            }
            if (replaceList) {
                activity.accountPopupView.setAccounts(it)
            }
        }
    }
}
