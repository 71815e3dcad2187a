/*
 * Stops the activity's refresh animation by passing false to finishRefresh.
 */
package activity

class HideLoadingIndicator(private val activity: IPORecordDetailsActivity) {
    fun run() {
        activity.binding.refreshLayout.finishRefresh(false)
    }
}
