/*
 * Invoked with a coroutine scope, calls dismissProgressDialog on the held fragment.
 */
package fragment

import kotlinx.coroutines.CoroutineScope

internal class DismissProgressLambda(
    private val accountFragment: AccountPositionFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        accountFragment.dismissProgressDialog()
    }
}
