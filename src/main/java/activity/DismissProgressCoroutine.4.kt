/*
 * Asks the login activity to close its progress dialog.
 */
package activity

private suspend fun dismissProgress(iView: LoginCounterActivity) {
    iView.dismissProgressDialog()
}
