/*
 * Wraps the fragment's progress-dialog dismissal as a callable suspend object.
 */
package fragment

class DismissDialogLambda(
    private val fragment: WealthFragment
) {
    suspend operator fun invoke() { fragment.dismissProgressDialog() }
}
