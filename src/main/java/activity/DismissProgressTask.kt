/*
 * Suspending extension that only hides the activity's progress dialog.
 */
package activity

internal suspend fun AccountAssetActivity.DismissProgressTask() {
    dismissProgressDialog()
}
