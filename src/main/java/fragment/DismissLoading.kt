package fragment

/**
 * Only runs the same refreshLayout call as CapitalAccountUpdate; no other fields change.
 */
fun CapitalAccountFragment.DismissLoading() {
    bindView.refreshLayout.finishRefresh()
}
