/*
 * Reacts to the two buttons of a bottom sheet. The first asks for camera permission through
 * RxPermissions and passes each result to PermissionResultHandler. The second opens the system
 * document picker, limited to the activity's mMimeType.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent

import com.tbruyelle.rxpermissions3.RxPermissions

import popWindow.BottomSheetPopWindow

class PermissionChoiceListener internal constructor(private val activity: WebViewActivity) :
    BottomSheetPopWindow.OnBottomActionListener {
    @SuppressLint("CheckResult")
    override fun onFirstAction() {
        // Both actions set this flag before the permission dialog or picker takes over the screen.
        activity.permissionPending = true
        RxPermissions(activity).requestEach("android.permission.CAMERA")
            .subscribe(PermissionResultHandler(activity))
    }

    override fun onSecondAction() {
        activity.permissionPending = true
        val intent = Intent("android.intent.action.OPEN_DOCUMENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.type = activity.mMimeType
        // The result comes back to the activity under its requestCode.
        activity.startActivityForResult(intent, activity.requestCode)
    }
}
