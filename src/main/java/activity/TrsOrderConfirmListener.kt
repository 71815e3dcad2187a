/*
 * On confirm, closes the order popup, then amends the order if the activity is in modify state and
 * otherwise submits a new one.
 */
package activity

import popWindow.OrderPopWindow

class TrsOrderConfirmListener(
    private val orderPopWindow: OrderPopWindow,
    private val self: FirmBargainTRSActivity
) : OrderPopWindow.ConfirmListener {
    override fun confirm() {
        orderPopWindow.dismiss()
        //如果是修改状态，则调用 修改委托http请求
        if (self.isModifyOrder) {
            self.callAmendOrder()
        } else {
            self.callSubmitOrder()
        }
    }
}
