/*
 * Handles the confirm popup's two buttons: both close it, and confirm also calls an activity
 * switch handler.
 */
package activity

import popWindow.ConfirmPopWindow

class ConfirmActionCallback(
    private val confirmDialog: ConfirmPopWindow,
    private val activity: AccountAndSecurityActivity
) :  ConfirmPopWindow.ConfirmCallback{
    override fun cancel() {
        confirmDialog.dismiss()
    }

    override fun confirm() {
        confirmDialog.dismiss()
        // Tag 0x01 goes to the biometric switch and 0x02 to the gesture switch. Any other tag only
        // closes the popup.
        when(confirmDialog.getButtonTag()){
            0x01->{
                activity.onSwitchBiometric()
            }
            0x02->{
                activity.onSwitchGesture()
            }
        }
    }

}
