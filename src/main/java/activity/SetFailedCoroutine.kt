/*
 * Signals failure to the activity's panKouView by calling setHttpFailed.
 */
package activity

suspend fun FirmBargainActivity.setFailedCoroutine() {
    panKouView.setHttpFailed()
}
