/*
 * Refreshes the confirm pop window's quantity first and then its buttons.
 */
package activity

internal fun FirmBargainActivity.refreshQuantityUi() {
    confirmPopWindow.refreshQuantity()
    confirmPopWindow.refreshButtons()
}
