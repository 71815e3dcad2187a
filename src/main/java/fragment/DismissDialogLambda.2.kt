/*
 * Suspending callback that only hides the account fragment's progress dialog.
 */
package fragment

class DismissDialogLambda(private val fragment: SimulateAccountFragment) {
    suspend fun invoke() {
        fragment.dismissProgressDialog()
    }
}
