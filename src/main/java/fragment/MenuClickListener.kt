/*
 * Routes a tapped menu-grid item to its destination by comparing the item's text with a sequence
 * of localized string resources. Most matches open WebViewActivity with an address built from
 * ApiClients.baseUrl plus a route. Other matches call back into the owning LoginAssetFragment
 * (openAssessment, confirmPopWindow, startActivity) or load manager info asynchronously before
 * navigating. One item reads the account state in AssetStorage to choose between a web page, an
 * assessment step and an HttpErrorCodeEvent on EventBus.
 */
package fragment

import activity.AccountManagerActivity
import activity.UpAccountActivity
import activity.WebViewActivity
import adapter.MenuGridAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.AssetStorage
import bean.ManagerInfoBean
import com.sylelix.mp.R
import event.HttpErrorCodeEvent
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.StockUtils
import utils.ToastUtils

/**
 * 菜单点击监听：
 * - 按被点击菜单项的文本打开对应网页或页面，或执行对应操作
 */
class MenuClickListener(
    private val fragment: LoginAssetFragment
) : MenuGridAdapter.OnMenuItemChildClickListener {

    /**
     * Branches are tried top to bottom and each ends by returning, so the first resource whose
     * text equals itemText wins; text matching none of them does nothing. Matching uses
     * StockUtils.getStringRes results, so item labels and these resources must resolve to
     * identical strings in the current locale.
     */
    override fun onMenuItemChildClick(itemText: String?, type: Int?, extra: String?) {
        if (itemText ==
            StockUtils.getStringRes(fragment.mContext, R.string.GE)
        ) {
            // Web pages are opened by putting an absolute address, ApiClients.baseUrl followed by
            // a hash route, under the "url" key of the bundle passed to WebViewActivity.
            val bundle = Bundle().apply {
                val url: String = ApiClients.baseUrl +
                        "/otc_page/#/dashboard/payment/selectCurrency"
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.b)) {
            // openAssessment receives 0 here, 2 and 1 in later branches, and a second argument of
            // true in the gated branch at the end.
            fragment.openAssessment(0)
            return
        }
        if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.zE)) {
            val bundle = Bundle().apply {
                val url = ApiClients.baseUrl +
                        "/wealth_page/#/dashboard/transaction/transactionRecords"
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        if (itemText == StockUtils.getStringRes(
                fragment.mContext,
                R.string.fF
            )
        ) {
            val bundle = Bundle().apply {
                val url: String = ApiClients.baseUrl +
                        "/otc_page/#/dashboard/TRSBUIS/currencyTransfer?transferType=1"
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        if (itemText == StockUtils.getStringRes(
                fragment.mContext,
                R.string.eF
            )
        ) {
            val bundle = Bundle().apply {
                val url: String = ApiClients.baseUrl + "/otc_page/#/dashboard/exchange"
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        if (itemText == StockUtils.getStringRes(
                fragment.mContext,
                R.string.PE
            )
        ) {
            val bundle = Bundle().apply {
                val url: String = ApiClients.baseUrl + "/otc_page/#/dashboard/withdraw"
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        if (itemText == StockUtils.getStringRes(
                fragment.mContext,
                R.string.wE
            )
        ) {
            fragment.openAssessment(2)
            return
        }
        if (itemText == StockUtils.getStringRes(
                fragment.mContext,
                R.string.nF
            )
        ) {
            fragment.openAssessment(1)
            return
        }
        if (itemText == StockUtils.getStringRes(
                fragment.mContext,
                R.string.mF
            )
        ) {// 银行卡列表
            val bundle = Bundle().apply {
                val url = ApiClients.baseUrl + "/otc_page/#/dashboard/bankCard/bankCardList"
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.iF)) {
            val bundle = Bundle().apply {
                val url: String = ApiClients.baseUrl + "/otc_page/#/dashboard/fundRecords"
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.dF)) {
            val bundle = Bundle().apply {
                // The account id is joined by string concatenation, so a null id would appear as
                // the text null in the query string.
                val url = ApiClients.baseUrl +
                        "/otc_page/#/dashboard/accountStatement?assetAccountId=" +
                        AssetStorage.getAssetAccountId()
                putString("url", url)
            }
            fragment.startActivity(WebViewActivity::class.java, bundle)
            return
        }
        // 客户经理
        else if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.HE)) {
            // Fetching runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed; navigation or the toast happens on Dispatchers.Main.
            fragment.lifecycleScope.launch {
                val bean: ManagerInfoBean? = fragment.getManagerInfo()
                withContext(Dispatchers.Main) {
                    // Only a non-null bean with a non-blank realName opens AccountManagerActivity
                    // with the bean as a Parcelable; a null bean, a null name or a whitespace-only
                    // name leads to the toast.
                    val hasRealName = bean?.realName != null && !bean.realName.isNullOrBlank()
                    if (bean != null && hasRealName) {
                        val bundle = Bundle().apply { putParcelable("bean", bean) }
                        fragment.startActivity(
                            AccountManagerActivity::class.java,
                            bundle
                        )
                    } else {
                        // 无经理姓名时给出提示
                        ToastUtils.show(
                            StockUtils.getStringRes(fragment.mContext, R.string.AC)
                        )
                    }
                }
            }
            // Returns right away; the launched coroutine completes later.
            return
        }
        if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.up_account_title)) {
            fragment.startActivity(UpAccountActivity::class.java)
            return
        }
        if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.lF)) {
            // This item opens no page; it only shows the logout confirmation pop window.
            fragment.confirmPopWindow.showPopupWindow()
            return
        }
        // 需已完成相关认证与风险测评，且风险等级不低于 5
        if (itemText == StockUtils.getStringRes(fragment.mContext, R.string.UE)) {
            // Each check reads AssetStorage.getAssetBase() again. If it returns null, the safe
            // call yields null, the comparison is false, and openAssessment(2, true) runs.
            if (AssetStorage.getAssetBase()?.piStatus == 1) {
                if (AssetStorage.getAssetBase()?.riskAssessmentStatus == 1) {
                    // The !! throws a NullPointerException if the asset base or its riskLevel is
                    // null at this point.
                    val riskLevel = AssetStorage.getAssetBase()?.riskLevel!!
                    // For example, riskLevel 4 posts HttpErrorCodeEvent(1111402) with tag 2 for
                    // EventBus subscribers and opens nothing, while riskLevel 5 opens the
                    // customized optionInquiry route.
                    if (riskLevel < 5) {
                        val event: HttpErrorCodeEvent =
                            HttpErrorCodeEvent(1111402)
                        event.tag = 2
                        EventBus.getDefault().post(event)
                        return
                    }
                    val bundle = Bundle().apply {
                        val url: String = ApiClients.baseUrl +
                                "/wealth_page/#/dashboard/optionInquiry/customized"
                        putString("url", url)
                    }
                    fragment.startActivity(WebViewActivity::class.java, bundle)
                } else {
                    // Reached when piStatus is 1 but riskAssessmentStatus is not 1.
                    fragment.openAssessment(1, true)
                }
            } else {
                fragment.openAssessment(2, true)
            }
        }
    }
}
