/*
 * Handles one runtime-permission result. If the first requested permission is granted, the picture
 * goes to handleHttpResultCoroutine on the IO dispatcher, and the result is then handed to
 * showResultToast on the main thread. Denials are only logged.
 */
package utils

import androidx.lifecycle.lifecycleScope
import com.tbruyelle.rxpermissions3.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.functions.Consumer

class PermissionResultHandler<T>(private val permissions: Array<String>, private val picture: Any,
                                 private val bridge: JsBridge
) : Consumer<Any> {
    override fun accept(permission: Any) {
        // 将 permission 转换为 Permission
        val typedPermission = permission as Permission
        handlePermission(typedPermission)
    }

    fun handlePermission(permission: Permission) {
        when {
            // Only permissions.first() is checked, so an empty array throws here and other granted
            // names fall to the later branches.
            permission.name == permissions.first() && permission.granted -> {
                // `permission.name` is granted.
                LogUtils.logInfo(permission.name + " is granted.")
                // A picture printing as "{}" stops here, before any coroutine starts.
                if (picture.toString() == "{}") {
                    StockUtils.logMessage("picture base64 is empty")
                    return
                }
                // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                JsBridge.getActivity(bridge).lifecycleScope.launch {
                    val activity = JsBridge.getActivity(bridge)
                    val result = withContext(Dispatchers.IO) {
                        handleHttpResultCoroutine(activity,true , picture,bridge)
                    }
                    withContext(Dispatchers.Main) {
                        showResultToast(result,bridge)
                    }
                }
            }
            permission.shouldShowRequestPermissionRationale -> {
                // Denied permission without ask never again
                // More detailed information can be displayed.
                LogUtils.logInfo(permission.name + " is denied. More info should be provided.")
            }
            else -> {
                LogUtils.logInfo(permission.name + " is denied.")
            }
        }
    }
}
