/*
 * Notifies adapter positions 0 to list.size minus 1, one call each, with payload 200.
 */
package fragment

import bean.TradeRecordBean

fun AccountPositionFragment.notifyItemsChangedAction(list: List<TradeRecordBean>) {
    repeat(list.size) {
        tradeRecordAdapter.notifyItemChanged(it, 200)
    }
}
