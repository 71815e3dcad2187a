/*
 * When the popup closes and the activity has not marked the callback as handled, sends null to any
 * pending file chooser callback and then clears it.
 */
package activity

import razerdp.basepopup.BasePopupWindow

class PopupDismissListener internal constructor(private val activity: WebViewActivity) :
    BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        if (!activity.isCallbackHandled) {
            if (activity.filePathCallback != null) {
                activity.filePathCallback!!.onReceiveValue(null)
            }
            activity.filePathCallback = null
        }
    }
}
