/*
 * Immutable pair of nullable maximums, one for finance and one for cash.
 */
package bean

data class AbleTradeBean(
    val financeMaxNum: Double?,
    val cashMaxNum: Double?
)
