/*
 * Hides the progress dialog of the given FirmBargainActivity and does nothing more.
 */
package activity

class FirmBargainDismissCoroutine(
    private val activity: FirmBargainActivity
) {
    fun run() {
        activity.dismissProgressDialog()
    }
}
