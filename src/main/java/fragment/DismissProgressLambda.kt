/*
 * Passes a suspend call straight through to the fragment's dismissProgressDialog.
 */
package fragment

class DismissProgressLambda(private val fragment: SimulateAccountFragment) {
    suspend fun invoke() {
        fragment.dismissProgressDialog()
    }
}
