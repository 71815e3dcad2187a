package activity

import kotlinx.coroutines.CoroutineScope

/**
 * Passes false to finishLoad; the success path calls it without arguments.
 */
internal suspend fun CoroutineScope.HideProgress(activity: FirmBargainTRSActivity) {
    activity.binding.loadingView.finishLoad(false)
}
