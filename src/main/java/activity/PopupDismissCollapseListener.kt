/*
 * When a popup is dismissed, passes the dismissal on to the activity's account view through its
 * onDismiss.
 */
package activity

import razerdp.basepopup.BasePopupWindow

/**
 * 弹出窗口关闭监听器
 */
class PopupDismissCollapseListener(
    private val activity: LoginCounterActivity
): BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.bindingView.accountView.onDismiss()
    }
}
