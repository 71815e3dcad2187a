/*
 * Does the same two pop window refreshes as refreshQuantityUi, then also updates the activity's
 * trade button.
 */
package activity

internal fun FirmBargainActivity.refreshTradeAndBindButton() {
    confirmPopWindow.refreshQuantity()
    confirmPopWindow.refreshButtons()
    updateTradeButton()
}
