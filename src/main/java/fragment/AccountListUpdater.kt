package fragment

import app.TrsAccountStore
import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean

/**
 * Shows the TRS accounts of the result in TrsHomeFragment's account list; the stored selected
 * account is the one marked. A null data or list empties the list.
 */
fun AccountListUpdater(result: HttpResult<PageListBean<AccountSelectBean>>, fragment: TrsHomeFragment) {
    result.data?.list?.forEach { it.isSelect = it.id == TrsAccountStore.getSelectedAccountId() }
    fragment.mAdapter.setList(result.data?.list)
}
