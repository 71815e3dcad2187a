/*
 * Closes the progress dialog of an AccountTRSActivity from a suspend extension.
 */
package activity

internal suspend fun AccountTRSActivity.OnExternalIntentRefreshData_DismissDialogContinuation() {
    dismissProgressDialog()
}
