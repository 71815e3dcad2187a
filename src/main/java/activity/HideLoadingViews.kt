package activity

import android.view.View

/** Hides the skeleton layer and the pre-close panel. */
internal fun StockDetailsActivity.hideLoadingViews(activity: StockDetailsActivity) {
    // Uses the passed activity's binding, not the receiver's, to hide both views.
    activity.bindingView.skeletonLayer.visibility = View.GONE
    activity.bindingView.preClosePanel.visibility = View.GONE
}
