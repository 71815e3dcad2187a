package fragment

import bean.CapitalAccountBean
import bean.HttpResult

fun HelloFragment.CapitalAccountUpdate(result: HttpResult<CapitalAccountBean>) {
    capitalAccount = result.data
    binding.loadingView.t()
    // A null account or currency sets currency to the text "null", since toString() on a null
    // value returns that.
    currency = capitalAccount?.currency.toString()
    refreshSummaryAction()
    reloadPositions()
}
