package activity

/**
 * 移除股票功能
 */
fun OptionalEditActivity.removeStocks(removalList: List<String>) {
    // Delegates unchanged to the member removeStocks; the list is passed through as given.
    removeStocks(removalList)
}
