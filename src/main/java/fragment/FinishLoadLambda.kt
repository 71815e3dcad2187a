/*
 * Ends a load that failed: on page 1 the pull-to-refresh is finished as failed, and on later pages
 * the adapter's load-more is marked as failed.
 */
package fragment

/**
 * Wealth 模块加载结束逻辑 Lambda
 */
internal class FinishLoadLambda(
    private val fragment: WealthFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (fragment.page == 1) {
            fragment.bindView.refreshLayout.finishRefresh(false)
        } else {
            fragment.productAdapter
                .loadMoreModule
                .loadMoreFail()
        }
    }

}
