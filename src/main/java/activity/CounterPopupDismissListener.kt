/*
 * Resets the activity's back button rotation to zero when the popup is dismissed.
 */
package activity

import razerdp.basepopup.BasePopupWindow

class CounterPopupDismissListener(private val activity: SetCounterPasswordActivity) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.bindingView.backButton.rotation = 0f
    }
}
