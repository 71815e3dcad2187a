/*
 * Passes false to finishRefresh, whereas ApplyOrderData calls it with no arguments.
 */
package activity

internal fun HideProgress(activity: FirmBargainActivity): Unit {
    FirmBargainActivity.getBinding(activity).o4.finishRefresh(false)
}
