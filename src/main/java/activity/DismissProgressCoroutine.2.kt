/*
 * Closes the progress dialog of the given password-reset screen from a suspend context.
 */
package activity

suspend fun DismissProgressCoroutine(
    activity: ForgetCounterPasswordActivity
){
    activity.dismissProgressDialog()
}
