/*
 * Wraps a TrsHomeFragment so that a suspending call dismisses its progress dialog.
 */
package fragment

class DismissProgressLambda(private val fragment: TrsHomeFragment) {

    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
