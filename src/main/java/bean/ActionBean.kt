/*
 * Pairs a nullable type and description, inheriting from StockBaseBean.
 */
package bean

data class ActionBean(
    val type: String?,
    val desc: String?
) :StockBaseBean()
