/*
 * Sets the activity's mode from the selected account's type, then calls updateTitle so the title
 * reflects the new mode.
 */
package activity

import bean.AccountSelectBean
import popWindow.CounterAccountPopWindow

class CounterAccountSelectListener(private val activity: SetCounterPasswordActivity) : CounterAccountPopWindow.AccountSelectListener {
    override fun onAccountSelected(accountBean: AccountSelectBean) {
        activity.mode = accountBean.type
        activity.updateTitle()
    }
}
