/*
 * Closes the given fragment's progress dialog from a coroutine scope.
 */
package fragment

import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
suspend fun CoroutineScope.DismissDialog(arg: TrsHomeFragment) = arg.let { fragment ->
    fragment.dismissProgressDialog()
}
