/*
 * After a version check, decides whether to show the update popup or go straight to loading the HK
 * stock list. Either path loads the list only when the stored ipoTime has passed; with the popup,
 * that load waits until the popup is dismissed.
 */
package activity

import bean.HttpResult
import bean.UpDataVBean
import com.orhanobut.hawk.Hawk
import razerdp.basepopup.BasePopupWindow
import utils.DeviceInfo
import utils.LogUtils
import utils.StockUtils

fun updateCheck(result: HttpResult<UpDataVBean>, activity: MainActivity) {
    // Null data or a null version becomes an empty string before the comparison.
    val onlineVersion = result.data?.version.orEmpty()
    if (StockUtils.compareVersions(onlineVersion, DeviceInfo.versionName)) {
        LogUtils.log("have a new version")
        activity.updatePopWindow.setUpdateBean(result.data)
        // After the update dialog closes, show the IPO list unless it was snoozed
        activity.updatePopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                if (Hawk.get("ipoTime", 0L) < System.currentTimeMillis()) {
                    activity.loadHkStockList()
                }
            }
        })
        if (!activity.updatePopWindow.isShowing()) {
            activity.updatePopWindow.showPopupWindow()
        }
    } else {
        if (Hawk.get("ipoTime", 0L) < System.currentTimeMillis()) {
            activity.loadHkStockList()
        }
    }
}
