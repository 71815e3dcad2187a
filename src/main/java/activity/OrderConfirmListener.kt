/*
 * Closes the order popup on confirm, then amends the order if the activity reports a modification,
 * otherwise calls submitOrderStatic2.
 */
package activity

import popWindow.OrderPopWindow

class OrderConfirmListener(
    private val popup: OrderPopWindow,
    private val trade: FirmBargainActivity
) : OrderPopWindow.ConfirmListener {
    override fun confirm() {
        popup.dismiss()
        if (trade.isModifyOrder()) {
            trade.onAmendOrder()
        } else {
            trade.submitOrderStatic2()
        }
    }
}
