/*
 * Confirm listener that forwards the popup's confirm tap to IPOSubscribeActivity.submitIpoOf.
 */
package activity

import popWindow.IpoDetailPopWindow

class ConfirmCallback(private val activity: IPOSubscribeActivity) : IpoDetailPopWindow.OnIpoConfirmListener {
    override fun confirm() {
        IPOSubscribeActivity.submitIpoOf(activity)
    }
}
