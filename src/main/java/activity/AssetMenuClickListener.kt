/*
 * Routes taps on the asset screen's menu grid by comparing the tapped title with localized string
 * resources. Most entries put a "url" made of ApiClients.baseUrl plus a fixed page path into a
 * Bundle and open WebViewActivity through the activity. Other entries hand off to activity members
 * such as openAssessment or confirmPopWindow. One entry fetches manager info in a coroutine before
 * opening AccountManagerActivity, and another walks status checks from AssetStorage before
 * choosing where to go.
 */
package activity

import adapter.MenuGridAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.AssetStorage
import com.sylelix.mp.R
import event.HttpErrorCodeEvent
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.ToastUtils
import utils.getStringRes

/**
 * Menu click listener for AccountAssetActivity
 */
class AssetMenuClickListener(private val activity: AccountAssetActivity) : MenuGridAdapter.OnMenuItemChildClickListener {
    
    override fun onMenuItemChildClick(itemTitle: String?, type: Int?, url: String?) {
        // Branches are tried top to bottom, so if two resources resolve to the same text only the
        // earlier branch runs; a null or unmatched title does nothing.
        when {
            itemTitle == activity.getStringRes(R.string.GE) -> {
                val params = Bundle()
                params.putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/payment/selectCurrency")
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.b) -> {
                // Plain menu entries call openAssessment with 0, 1 or 2 alone; the form with true
                // is used only by the check chain further down.
                activity.openAssessment(0)
            }
            itemTitle == activity.getStringRes(R.string.zE) -> {
                val params = Bundle()
                params.putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/transaction/transactionRecords")
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.fF) -> {
                val params = Bundle()
                params.putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/TRSBUIS/currencyTransfer?transferType=1")
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.eF) -> {
                val params = Bundle()
                params.putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/exchange")
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.PE) -> {
                val params = Bundle()
                params.putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/withdraw")
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.wE) -> {
                activity.openAssessment(2)
            }
            itemTitle == activity.getStringRes(R.string.nF) -> {
                activity.openAssessment(1)
            }
            itemTitle == activity.getStringRes(R.string.mF) -> {
                val params = Bundle()
                params.putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/bankCard/bankCardList")
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.iF) -> {
                val params = Bundle()
                params.putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/fundRecords")
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.dF) -> {
                val params = Bundle()
                // The asset account id is read from AssetStorage on every tap and joined to the
                // query string without encoding.
                params.putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/accountStatement?assetAccountId=" + AssetStorage.getAssetAccountId())
                activity.baseStartActivity(WebViewActivity::class.java, params, false)
            }
            itemTitle == activity.getStringRes(R.string.HE) -> {
                // Fetch the manager info, then open the manager page on the main thread
                activity.lifecycleScope.launch {
                    // Because the coroutine runs in lifecycleScope, destroying the activity
                    // cancels the fetch and no page opens.
                    val managerInfoBean = activity.fetchManagerInfo()
                    withContext(Dispatchers.Main) {
                        // A null bean and a bean whose realName is null, empty or whitespace are
                        // treated the same way: a toast is shown and nothing opens.
                        if (managerInfoBean?.realName.isNullOrBlank()) {
                            ToastUtils.show(activity.getStringRes(R.string.AC))
                            return@withContext
                        }
                        val params = Bundle()
                        params.putParcelable("bean", managerInfoBean)
                        activity.baseStartActivity(AccountManagerActivity::class.java, params, false)
                    }
                }
            }
            itemTitle == activity.getStringRes(R.string.lF) -> {
                activity.confirmPopWindow.showPopupWindow()
            }
            itemTitle == activity.getStringRes(R.string.UE) -> {
                // The first failing check decides, in this order: piStatus, then
                // riskAssessmentStatus, then riskLevel. A null asset base gives a null piStatus,
                // which is not 1, so it ends in this branch.
                if (AssetStorage.getAssetBase()?.piStatus != 1) {
                    activity.openAssessment(2, true)
                } else if (AssetStorage.getAssetBase()?.riskAssessmentStatus != 1) {
                    activity.openAssessment(1, true)
                } else if (AssetStorage.getAssetBase()?.riskLevel!! < 5) {
                    // The refusal does not navigate anywhere; it is posted with tag 2 on the
                    // default EventBus, and any dialog is left to whichever subscriber handles
                    // that code.
                    val event = HttpErrorCodeEvent(1111402)
                    event.tag = 2
                    EventBus.getDefault().post(event)
                } else {
                    val params = Bundle()
                    params.putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/optionInquiry/customized")
                    activity.baseStartActivity(WebViewActivity::class.java, params, false)
                }
            }
        }
    }
}
