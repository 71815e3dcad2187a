/*
 * Suspend action that only dismisses the activity's progress dialog; the scope argument goes
 * unused.
 */
package activity

import kotlinx.coroutines.CoroutineScope

internal class DismissProgressAction(private val activity: StockDetailsActivity) {
    suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
    }
}
