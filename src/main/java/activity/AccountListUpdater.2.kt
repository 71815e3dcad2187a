/*
 * Applies a fetched account page to the login counter screen: it fills in the first account when
 * none is set and shows or hides the mobile input's more control.
 */
package activity

import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean

internal fun accountListUpdater(result: HttpResult<PageListBean<AccountSelectBean>>, activity: LoginCounterActivity, refreshPopup: Boolean) {
    // Null data or a null list skips every step, popup refresh included, while an empty list still
    // reaches the popup.
    result.data?.list?.let {
        if (it.isNotEmpty()) {
            if (LoginCounterActivity.getAccountId(activity).isBlank()) {
                // A null account on the first entry leaves the id empty.
                LoginCounterActivity.setAccountId(activity, it.first().account ?: "")
                LoginCounterActivity.getBindingView3(activity).mobileInput.setMobile(LoginCounterActivity.getAccountId(activity))
            }
            LoginCounterActivity.getBindingView3(activity).mobileInput.showMore()
        } else {
            LoginCounterActivity.getBindingView3(activity).mobileInput.hideMore()
        }
        if (refreshPopup) {
            LoginCounterActivity.getMoreActionPopup(activity).setAccountList(it)
        }
    }
}
