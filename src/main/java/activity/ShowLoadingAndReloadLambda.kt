/*
 * Shows the loading layout and indicator, then reloads the quote and assets.
 */
package activity

import android.view.View

internal suspend fun SimulateFirmBargainActivity.showLoadingAndReload() {
    binding.loadingLayout.visibility = View.VISIBLE
    binding.loadingView.show()
    showQuote()
    fetchAssets()
}
