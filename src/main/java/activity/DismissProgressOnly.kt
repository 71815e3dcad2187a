/*
 * Closes the activity's progress dialog and does nothing else with the response.
 */
package activity

fun IPORecordDetailsActivity.DismissProgressOnly() {
    dismissProgressDialog()
}
