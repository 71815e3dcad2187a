/*
 * Confirmation callback for the order popup: on confirm it closes the popup first, then asks the
 * activity to submit the order.
 */
package activity

import popWindow.OrderSimulatePopWindow

class PopupConfirmListener internal constructor(
        private val window: OrderSimulatePopWindow,
        private val activity: SimulateFirmBargainActivity
) :
        OrderSimulatePopWindow.OrderConfirmCallback {
    override fun confirm() {
        window.dismiss()
        activity.submitOrder()
    }
}
