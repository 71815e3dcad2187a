/*
 * Stores the login data from the result, marks the price as edited, and shows the stored account
 * on accountView. When isNumEdited is set, buttons refresh by direction: callRefreshButtons for
 * mDirection 1, otherwise callRefreshButtonsBuy.
 */
package activity

import app.TrsAccountStore

import bean.HttpResult
import bean.TRSLoginBean

suspend fun FirmBargainTRSActivity.saveLoginDataCoroutine(httpResult: HttpResult<TRSLoginBean>, activity: FirmBargainTRSActivity){

    run {
        var trsAccountStore = TrsAccountStore
        trsAccountStore.saveAccountInfo(httpResult.data)
        isPriceEdited = true
        accountView.setMobile(trsAccountStore.getAccountInfo()?.account)
        if (isNumEdited) {
            if (mDirection == 1) {
                callRefreshButtons()
            } else {
                callRefreshButtonsBuy()
            }
        }

    }
}
