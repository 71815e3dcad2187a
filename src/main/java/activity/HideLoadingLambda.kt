/*
 * Hides the activity's loading view through its view binding.
 */
package activity

internal fun SimulateFirmBargainActivity.hideLoading() {
    bindingView.loadingView.hide()
}
