/*
 * Forwards a gear chosen in GearPopup to the activity's subscribeDialog as quantity, amount and
 * the record's currency.
 */
package activity

import bean.GearBean

import popWindow.GearPopup

class GearSelectCallback(private val activity:IPORecordDetailsActivity):GearPopup.GearSelectListener {
    override fun onGearSelected(item: GearBean) {
        // Currency is empty when subscribeRecord is null.
        activity.subscribeDialog.setOrderInfo(
            item.qty,
            item.amount,
            activity.subscribeRecord?.currency ?: "",
        )
    }
}
