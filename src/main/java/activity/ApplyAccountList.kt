/*
 * Pushes a fetched account page into the account view and popup; a null page or list returns
 * before touching the screen.
 */
package activity

import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean

/**
 * 将账户列表应用到界面：账号为空时取第一条作为默认账号，并按需刷新下拉列表
 */
private fun LoginCounterActivity.applyAccountList(
    result: HttpResult<PageListBean<AccountSelectBean>>, more: Boolean
) {
    val data = result.data?.list ?: return
    if (data.isNotEmpty()) {
        // An already chosen account is kept; only a blank one takes the first entry.
        if (this.accountId.isBlank()) {
            this.accountId = data.first().account ?: ""
            this.bindingView.accountView.setMobile(this.accountId)
        }
        this.bindingView.accountView.showMore()
    } else {
        this.bindingView.accountView.hideMore()
    }
    if (more) this.accountPopupView.setAccounts(data)
}
