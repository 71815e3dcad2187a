/*
 * Hides the search screen's loading view; Android views must be changed on the main thread.
 */
package activity

import android.view.View

suspend fun SearchActivity.hideLoading() {
    bindingView.loadingView.visibility = View.GONE
}
