package fragment

import android.view.View
import bean.SimulateAssetBean

/**
 * Filters [assets] for display in the account pick-list, dropping either the currently selected
 * asset (when one is selected) or assets without match info (when none is selected), then stores
 * the result in [menuAdapter], shows the content view and, when nothing is left, the empty view.
 */
private class FilterAssetsLambda(
  private val assets: List<SimulateAssetBean>,
  private val fragment: SimulateAccountFragment
) {
  operator fun invoke() {
    val filtered = mutableListOf<SimulateAssetBean>()
    for (i in 0 until assets.size) {
      // With a selection, only assets sharing its assetId are dropped and matchInfo is ignored.
      if (fragment.selectedAsset != null) {
        if (fragment.selectedAsset!!.assetId != assets[i].assetId) {
          filtered.add(assets[i])
        }
      } else {
        if (assets[i].matchInfo != null) {
          filtered.add(assets[i])
        }
      }
    }
    fragment.menuAdapter.setList(filtered)
    // The empty view is only made visible here, never hidden; the content view always shows.
    if (filtered.isEmpty()) {
      fragment.binding.emptyLayout.visibility = View.VISIBLE
    }
    fragment.binding.contentLayout.visibility = View.VISIBLE
  }
}
