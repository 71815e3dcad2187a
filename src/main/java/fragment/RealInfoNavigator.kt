/*
 * After dismissing the fragment's progress dialog, picks one reaction from the info's
 * needSupplement value and the given index. The reaction is a tip popup, a string-resource
 * message, or opening an activity. The fragment supplies the context, the popup and the activity
 * launcher.
 */
package fragment

import activity.IPOActivity
import activity.WebViewActivity

import android.os.Bundle

import bean.RealInfoBean

import com.sylelix.mp.R

import http.ApiClients

import kotlinx.coroutines.CoroutineScope

import utils.StockUtils

internal class RealInfoNavigator(
    private val accountFragment: AccountPositionFragment,
    private val info: RealInfoBean,
    private val index: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        accountFragment.dismissProgressDialog()
        // needSupplement and index are joined into one key. For example, needSupplement 1 with
        // index 1 gives "1_1" and shows the popup, while 2 with index 1 gives "2_1" and falls to
        // else.
        when ("${info.needSupplement}_$index") {
            "1_0" -> accountFragment.tipPopWindow.showPopupWindow()
            "1_1" -> accountFragment.tipPopWindow.showPopupWindow()
            "2_0" -> StockUtils.logMessage(
                StockUtils.getStringRes(
                    accountFragment.mContext,
                    R.string.CB
                )
            )

            else -> {
                // Reached only for unlisted keys. Index 1 opens IPOActivity for the HK market, and
                // any other index opens the basic-information web page.
                if (index == 1) {
                    val bundle = Bundle()
                    bundle.putString("marketType", "HK")
                    accountFragment.startActivity(IPOActivity::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        "${ApiClients.baseUrl}/app_page/#/dashboard/basicInformation"
                    )
                    accountFragment.startActivity(WebViewActivity::class.java, bundle)
                }
            }
        }
    }
}
