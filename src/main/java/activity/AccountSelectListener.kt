/*
 * Applies an account chosen in the account popup by copying its type into the activity's login
 * type.
 */
package activity

import bean.AccountSelectBean
import popWindow.CounterAccountPopWindow

/**
 * 账号选择监听器
 */
class AccountSelectListener(
    private val activity: LoginCounterActivity
) : CounterAccountPopWindow.AccountSelectListener {
    override fun onAccountSelected(accountBean: AccountSelectBean) {
        activity.loginType = accountBean.type
        // Runs after the assignment, so the refresh sees the new type.
        activity.refreshHeader()
    }
}
