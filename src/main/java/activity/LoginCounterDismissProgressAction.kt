/*
 * Closes the progress dialog of the given LoginCounterActivity when handled.
 */
package activity

internal class LoginCounterDismissProgressAction(private val activity: LoginCounterActivity) {
    fun handle() {
        activity.dismissProgressDialog()
    }
}
