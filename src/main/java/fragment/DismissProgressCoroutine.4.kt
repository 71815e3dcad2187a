/*
 * Suspending helper that hides the progress dialog of the fragment passed as argument.
 */
package fragment

suspend fun AccountPositionFragment.DismissProgressCoroutine(fragment: AccountPositionFragment) {
    fragment.dismissProgressDialog()
}
