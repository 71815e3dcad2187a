/*
 * When a popup is dismissed, sets the activity's divider view rotation back to zero degrees.
 */
package activity

import razerdp.basepopup.BasePopupWindow

/**
 * 弹出窗口关闭监听器
 */
class PopupDismissRotateListener(
    private val activity: LoginCounterActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.bindingView.dividerView.rotation = 0f
    }
}
