/*
 * Marks the pan kou view as failed, but only if it exists and is attached.
 */
package fragment

internal suspend fun setPanKouFailed(host: StockDetailFragment) {
  val view = StockDetailFragment.getPanKouView(host)
  if (view != null && view.isAttachedToWindow) {
    StockDetailFragment.getPanKouView(host)?.setHttpFailed()
  }
}
