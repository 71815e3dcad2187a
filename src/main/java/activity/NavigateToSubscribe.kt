/*
 * Closes the progress dialog, then opens IPOSubscribeActivity with the response's IPO info and
 * this activity's order id as extras.
 */
package activity

import android.os.Bundle
import bean.HttpResult
import bean.IPOBean
import bean.StockDetailsBean

fun IPORecordDetailsActivity.NavigateToSubscribe(it: HttpResult<StockDetailsBean>) {
    dismissProgressDialog()
    val ipoBean: IPOBean? = it.data?.IPOInfo
    // When the response has no data or no IPO info, only the dialog is closed.
    if (ipoBean != null) {
        val bundle = Bundle()
        bundle.putSerializable("bean", ipoBean)
        bundle.putString("orderId", this@NavigateToSubscribe.orderId)
        baseStartActivity(IPOSubscribeActivity::class.java, bundle, false)
    }
}
