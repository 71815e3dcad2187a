/*
 * Handles clicks on the floating view by opening WebViewActivity at the customized option-inquiry
 * page under ApiClients.baseUrl. The page opens only when checkLoginAndAuth(1) returns false.
 */
package fragment

import activity.WebViewActivity
import android.os.Bundle
import http.ApiClients
import views.FloatingView

class OptionInquiryClickListener(private val wealth: WealthFragment) : FloatingView.OnPerformClick {


    override fun click() {

        if (!wealth.checkLoginAndAuth(1)) {
            val bundle = Bundle().apply {
                putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/optionInquiry/customized")
            }
            wealth.startActivity(WebViewActivity::class.java,bundle)
        }


    }


}
