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

/**
 * Handles IPO popup actions: a snooze time, or closing into the IPO flow.
 */
class IpoClickListener(private val activity: MainActivity) : IpoListPopWindow.OnPopupActionListener {
    override fun onTomorrowSelected(time: Long) {
        // updateCheck shows the IPO list again only once the current time passes this stored
        // value.
        Hawk.put("ipoTime", time)
    }

    override fun onClose() {
        // Checks run in order: app login, then trade account opened, then trade login, then the
        // supplement check.
        if (activity.isLoggedInOf()) {
            if (!UserPrefs.isTradeAccountOpen()) {
                activity.selectTabOf(StockUtils.getStringRes(activity, R.string.xE))
            } else if (!activity.isLoggedInTradeOf()) {
                activity.startActivityOf(LoginCounterActivity::class.java, false)
            } else {
                // The dialog stays up until the suspended check returns; it is dismissed on both
                // result branches.
                activity.showProgressDialog()
                activity.lifecycleScope.launch {
                    val type = activity.loadNeedSupplement()
                    // Dialog dismissal and activity launches run on the main thread.
                    withContext(Dispatchers.Main) {
                        activity.dismissProgressDialog()
                        // 1 means the user still has to fill in account information
                        if (type == 1) {
                            val bundle = Bundle()
                            bundle.putString("url", ApiClients.baseUrl + "/app_page/#/dashboard/filledInfo")
                            activity.startActivityWithBundleOf(WebViewActivity::class.java, bundle, false)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("marketType", "HK")
                            activity.startActivityWithBundleOf(IPOActivity::class.java, bundle, false)
                        }
                    }
                }
            }
        } else {
            activity.startActivityOf(LoginActivity::class.java, false)
        }
    }
}
