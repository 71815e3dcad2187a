/*
 * Closes the add-warn activity's progress dialog when invoked.
 */
package activity

class AddWarnDismissProgressAction(private val activity: AddWarnActivity) {
    operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
