/*
 * Clears the given fragment's refreshing flag when invoked.
 */
package fragment

/**
 * 重置刷新状态
 */
internal class HideLoading(
    private val fragment: StockOneDayFragment
) {
    operator fun invoke() {
        fragment.apply {
            refreshing = false
        }
    }
}
