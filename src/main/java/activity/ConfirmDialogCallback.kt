/*
 * Handles the confirm popup's buttons. On confirm it closes the popup, then either starts
 * biometric auth or opens the activity's pattern-lock popup, depending on the popup's button tag.
 */
package activity

import popWindow.ConfirmPopWindow

class ConfirmDialogCallback(
    private val confirmDialog: ConfirmPopWindow,
    private val activity: AccountAndSecurityActivity
) :  ConfirmPopWindow.ConfirmCallback{
    override fun cancel() {
        confirmDialog.dismiss()
    }

    override fun confirm() {
        confirmDialog.dismiss()
        when(confirmDialog.getButtonTag()){
            0x01->{
                activity.startBiometricAuth(0x01)
            }
            0x02->{
                activity.patternLock.apply {
                    // The tag is set before showPopupWindow, so the popup is already marked for
                    // this flow when it opens.
                    tag = 0x01
                    showPopupWindow()
                }
            }
        }
    }

}
