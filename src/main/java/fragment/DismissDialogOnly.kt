/*
 * Hides the fragment's progress dialog and does no other cleanup.
 */
package fragment

suspend fun DismissDialogOnly(capitalAccountFragment: CapitalAccountFragment) {
    capitalAccountFragment.dismissProgressDialog()
}
