package activity

import kotlinx.coroutines.CoroutineScope

/**
 * Passes false to finishRefresh; the success path calls it without arguments.
 */
internal suspend fun CoroutineScope.HideProgress(activity: FirmBargainTRSActivity) {
    activity.binding.loadingView.finishRefresh(false)
}
