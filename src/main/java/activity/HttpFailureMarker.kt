/*
 * Tells the activity's panKouView that its request failed, via setHttpFailed.
 */
package activity

public fun FirmBargainTRSActivity.markHttpFailure() {
    panKouView.setHttpFailed()
}
