/*
 * Closes the fragment's progress dialog as a thin wrapper over dismissProgressDialog.
 */
package fragment

fun TrsHomeFragment.DismissProgressCoroutine() {
    dismissProgressDialog()
}
