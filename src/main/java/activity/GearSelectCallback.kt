package activity

import bean.GearBean

import popWindow.GearPopup

class GearSelectCallback(private val activity:IPORecordDetailsActivity):GearPopup.GearSelectListener {
    override fun onGearSelected(item: GearBean) {
        // Currency is empty when getSubscribeRecord() returns null.
        activity.invokeSubscribeDialog().setOrderInfo(
            item.qty,
            item.amount,
            activity.getSubscribeRecord()?.currency ?: "",
        )
    }
}
