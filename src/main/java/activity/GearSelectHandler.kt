/*
 * Applies a gear picked in GearPopup by storing its amount and quantity on IPOSubscribeActivity.
 * It writes them to K3 as quantity, the Z6 string and the amount with the IPO currency, then calls
 * refreshAmountsOf.
 */
package activity

import android.annotation.SuppressLint

import bean.GearBean

import com.sylelix.mp.R

import popWindow.GearPopup

import utils.StockUtils

class GearSelectHandler(private val activity: IPOSubscribeActivity) : GearPopup.GearSelectListener {
    @SuppressLint("SetTextI18n")
    override fun onGearSelected(item: GearBean) {
        // Amount and quantity are stored first because the K3 text reads them back through
        // quantityOf and amountOf.
        IPOSubscribeActivity.setAmount(activity, item.amount)
        IPOSubscribeActivity.setQuantity(activity, item.qty)

        IPOSubscribeActivity.bindingOf(activity).K3.run {
            text = StockUtils.formatInteger(IPOSubscribeActivity.quantityOf(activity))
                .plus(StockUtils.getStringRes(activity, R.string.Z6))
                .plus("  (${StockUtils.formatTwoDecimals(IPOSubscribeActivity.amountOf(activity))}${IPOSubscribeActivity.ipoBeanOf(activity)?.currency})")
        }
        IPOSubscribeActivity.refreshAmountsOf(activity)
    }
}
