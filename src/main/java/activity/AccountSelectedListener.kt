/*
 * Fills the account view's mobile field from an account chosen in the account popup.
 */
package activity

import bean.AccountSelectBean
import popWindow.CounterAccountPopWindow

/**
 * 账号选择监听器
 */
class AccountSelectedListener(
    private val activity: LoginCounterActivity
): CounterAccountPopWindow.AccountSelectListener {
    override fun onAccountSelected(accountBean: AccountSelectBean) {
        // Uses accountId first, then account, and an empty string when both are null.
        activity.bindingView.accountView.setMobile(accountBean.accountId ?: accountBean.account ?: "")
    }
}
