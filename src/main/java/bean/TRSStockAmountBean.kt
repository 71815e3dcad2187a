/*
 * Holds a nullable id and type, with the investment rate kept as a string.
 */
package bean

data class TRSStockAmountBean(
        val id: Int?,
        val investmentRate: String?,
        val type: Int?
)
