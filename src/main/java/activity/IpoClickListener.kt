/*
 * Reacts to the IPO list popup: choosing tomorrow stores a timestamp under ipoTime, and closing
 * routes the user by login and trade-account state. When a logged-in user is also logged in to
 * trading, closing fetches in a coroutine whether extra account info is needed, then opens either
 * a web form or the HK IPO screen.
 */
package activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.UserPrefs
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.IpoListPopWindow
import utils.StockUtils

class IpoClickListener(private val activity: MainActivity) : IpoListPopWindow.OnPopupActionListener {
    override fun onTomorrowSelected(time: Long) {
        // updateCheck reloads the IPO list only once this stored time has passed.
        Hawk.put("ipoTime", time)
    }

    override fun onClose() {
        if (activity.isLogin()) {
            if (!UserPrefs.isTradeAccountOpen()) {
                activity.select(StockUtils.getStringRes(activity, R.string.xE))
            } else if (!activity.isLoginTrade()) {
                activity.baseStartActivity(LoginCounterActivity::class.java, false)
            } else {
                // The progress dialog stays up until the fetch finishes and is dismissed on the
                // main thread before navigating.
                activity.showProgressDialog()
                activity.lifecycleScope.launch {
                    val type = activity.fetchNeedSupplement()
                    withContext(Dispatchers.Main) {
                        activity.dismissProgressDialog()
                        // 1 means the user still has to fill in account information
                        if (type == 1) {
                            val bundle = Bundle()
                            bundle.putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/filledInfo")
                            activity.baseStartActivity(WebViewActivity::class.java, bundle, false)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("marketType", "HK")
                            activity.baseStartActivity(IPOActivity::class.java, bundle, false)
                        }
                    }
                }
            }
        } else {
            // A user who is not logged in goes straight to the login screen.
            activity.baseStartActivity(LoginActivity::class.java, false)
        }
    }
}
