/*
 * Nullable exchange-rate and currency totals; every field must still be passed.
 */
package bean

data class AssetExchangeInfoBean(
    val exchangeRate: Double?,
    val currency: String?,
    val totalProfit: Double?,
    val totalAsset: Double?,
    val positionProfit: Double?
)
