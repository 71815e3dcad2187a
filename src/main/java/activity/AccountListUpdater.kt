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
        // A null data or list leaves the input and popup untouched.
        result.data?.list?.let {
            if (it.isNotEmpty()) {
                // Default to the first account when none is selected yet
                if (activity.accountId.isBlank()) {
                    // A null accountId stores an empty string, so accountId stays blank.
                    activity.accountId = it.first().accountId ?: ""
                    activity.bindingView3.accountInput.setMobile(activity.accountId)
                }
                activity.bindingView3.accountInput.showMore()
            } else {
                activity.bindingView3.accountInput.hideMore()
            }
            // Without replaceList only the more-button visibility changes and the popup keeps its
            // old entries.
            if (replaceList) {
                activity.moreActionPopup.updateList(it)
            }
        }
    }
}
