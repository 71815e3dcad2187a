package fragment

/**
 * Only runs the same loadingView call as CapitalAccountUpdate; no other fields change.
 */
fun HelloFragment.DismissLoading() {
    binding.loadingView.t()
}
