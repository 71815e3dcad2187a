/*
 * Stores the fetched account, ends the refresh, redraws the account view, then calls getData.
 */
package fragment

import bean.CapitalAccountBean
import bean.HttpResult

fun CapitalAccountFragment.CapitalAccountUpdate(result: HttpResult<CapitalAccountBean>) {
    capitalAccount = result.data
    bindView.refreshLayout.finishRefresh()
    // If the account or its currency is null, currency becomes the text "null".
    currency = capitalAccount?.currency.toString()
    updateAccountView()
    getData()
}
