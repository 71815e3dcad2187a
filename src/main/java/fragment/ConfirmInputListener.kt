/*
 * Confirm-dialog callback for order cancellation: both buttons dismiss the dialog, and confirm
 * then cancels the order whose id is the cancel-order window's button tag, skipping a null tag.
 */
package fragment

import popWindow.ConfirmPopWindow

class ConfirmInputListener(
    private val confirmPopWindow: ConfirmPopWindow,
    private val fragment: TrsHomeFragment
) : ConfirmPopWindow.ConfirmCallback {
    override fun cancel() {
        confirmPopWindow.dismiss()
    }

    override fun confirm() {
        confirmPopWindow.dismiss()
        val orderId = fragment.cancelOrderPopWindow.getButtonTag()
        if (orderId != null) {
            fragment.cancelOrder(orderId.toString())
        }
    }
}
