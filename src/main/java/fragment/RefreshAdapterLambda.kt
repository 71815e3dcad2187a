/*
 * Ends the refresh layout's refreshing state, then gives the adapter the fragment's current
 * ipoList.
 */
package fragment

internal class RefreshAdapterLambda(
    private val fragment: IpoListFragment3
) {
    suspend operator fun invoke() {
        fragment.bindView.refreshLayout.finishRefresh()
        fragment.adapter.setList(fragment.ipoList)
    }
}
