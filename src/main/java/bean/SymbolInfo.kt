/*
 * Holds one symbol's quote, lot size and price limits as an immutable data class.
 */
package bean

/**
 * Only currency may be null, and every field must be given because none has a default.
 */
data class SymbolInfo(
    val close: Double,
    val currency: String?,
    val gain: Double,
    val latestPrice: Double,
    val lotSize: Int,
    val market: String,
    val name: String,
    val precision: Int,
    val priceDownLimited: Double,
    val priceUpLimited: Double,
    val securityStatus: Int,
    val securityType: String,
    val symbol: String
)
