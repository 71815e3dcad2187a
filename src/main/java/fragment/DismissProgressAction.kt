/*
 * Only hides the fragment's progress dialog; nothing is logged or refreshed.
 */
package fragment

fun SimulateAccountFragment.dismissProgressAction() {
    dismissProgressDialog()
}
