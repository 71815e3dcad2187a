/*
 * Handles one camera permission result. If the permission is granted, it opens the camera. If it
 * is denied but can still be asked for, it only logs. If it is denied for good, it sets up the
 * activity's permission popup and shows it; its button leads to this app's system settings page.
 */
package activity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.sylelix.mp.R
import com.tbruyelle.rxpermissions3.Permission

import io.reactivex.rxjava3.functions.Consumer
import utils.LogUtils
import utils.StockUtils

internal class PermissionResultHandler(private val activity: WebViewActivity) :
    Consumer<Any> {
    override fun accept(value: Any) {
        // Every emitted value must be a Permission. Any other type throws a ClassCastException
        // here.
        onPermissionResult(value as Permission)
    }

    fun onPermissionResult(permission: Permission) {
        if (permission.granted) {
            LogUtils.log("-----用户同意了" + permission.name)
            activity.openCamera()
            return
        }
        // A rationale may still be shown, so the next request can reach the user again and no
        // popup is needed.
        if (permission.shouldShowRequestPermissionRationale) {
            LogUtils.log("-----用户拒绝了" + permission.name + "，没有选中『不再询问』")
            return
        }
        LogUtils.log("-----用户拒绝了" + permission.name + "，而且选中『不再询问』")
        // In this branch the system will no longer prompt, so only the settings page can grant the
        // permission.
        activity.permissionPopWindow.setTitle(
            StockUtils.getStringRes(activity, R.string.Ki),
            R.id.Vi
        )
        // Button that leads to the app's system settings page
        activity.permissionPopWindow.contentView.findViewById<View>(R.id.M2)
            .setOnClickListener { view: View ->
                activity.permissionPopWindow.dismiss()
                // Opens the details page of this package, where the user can change the permission
                // by hand.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }
        activity.permissionPopWindow.showPopupWindow()
    }
}
