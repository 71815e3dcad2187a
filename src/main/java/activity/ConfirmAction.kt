/*
 * Handles a confirm pop-up: either button dismisses the window, and confirming then reloads the
 * account assets.
 */
package activity

import popWindow.ConfirmPopWindow

class ConfirmAction(
    private val window: ConfirmPopWindow,
    private val activity: AccountAssetActivity
) : ConfirmPopWindow.ConfirmCallback {

    override fun cancel() {
        window.dismiss()
    }

    override fun confirm() {
        window.dismiss()
        activity.loadAccountAssets()
    }
}
