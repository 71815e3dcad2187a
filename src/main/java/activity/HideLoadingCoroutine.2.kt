/*
 * Hides the activity's loading view when invoked as a suspend function.
 */
package activity

class HideLoadingCoroutine(private val activity: IPOSubscribeActivity) {
    suspend operator fun invoke() {
        activity.binding.loadingView.hide()
    }
}
