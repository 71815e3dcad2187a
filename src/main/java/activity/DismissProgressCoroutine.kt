/*
 * Hides the given trade activity's progress dialog and does nothing else.
 */
package activity

suspend fun DismissProgressCoroutine(trade: FirmBargainActivity) {
    trade.dismissProgressDialog()
}
