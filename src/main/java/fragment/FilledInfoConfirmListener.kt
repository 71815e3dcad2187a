/*
 * Confirming the amount popup opens WebViewActivity through the fragment, passing the filledInfo
 * dashboard page under ApiClients.baseUrl as its "url" extra.
 */
package fragment

import activity.WebViewActivity
import android.os.Bundle
import http.ApiClients
import popWindow.ConfirmAmountPopup

class FilledInfoConfirmListener(private val fragment: AccountPositionFragment) : ConfirmAmountPopup.OnConfirmListener {
    override fun confirm() {
        val bundle = Bundle()
        val url = ApiClients.baseUrl + "/app_page/#/dashboard/filledInfo"
        bundle.putString("url", url)
        fragment.startActivity(WebViewActivity::class.java, bundle)
    }
}
