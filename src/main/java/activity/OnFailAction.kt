/*
 * Signals failure to the warrants centre activity by calling onFail on its refreshList.
 */
package activity

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.OnFailAction(activity: WarrantsCenterActivity) {
    activity.binding.refreshList.onFail()
}
