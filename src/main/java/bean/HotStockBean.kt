/*
 * Stock entry built on StockBaseBean that adds a nullable title and desc.
 */
package bean

data class HotStockBean(
    val title: String?,
    val desc: String?
) : StockBaseBean()
