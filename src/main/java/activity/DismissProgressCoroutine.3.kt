/*
 * Closes the subscribe activity's progress dialog when invoked like a function.
 */
package activity

class DismissProgressCoroutine(private val activity: IPOSubscribeActivity) {
    operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
