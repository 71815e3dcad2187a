package fragment

internal class RefreshAdapterLambda(
    private val fragment: IpoListFragment3
) {
    suspend operator fun invoke() {
        // Uses the fragment's ipoList as it is when invoked, not when constructed.
        fragment.bindView.refreshLayout.t()
        fragment.adapter.q1(fragment.ipoList)
    }
}
