/*
 * Suspending wrapper that closes the activity's progress dialog from coroutine code.
 */
package activity

internal suspend fun SimulateFirmBargainActivity.dismissProgressCoroutine() {
    dismissProgressDialog()
}
