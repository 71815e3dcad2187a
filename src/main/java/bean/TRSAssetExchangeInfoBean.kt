/*
 * Immutable data class of exchange rate, currency and profit and asset totals, every field
 * nullable.
 */
package bean

data class TRSAssetExchangeInfoBean(val exchangeRate: Double?,
                                    val currency: String?,
                                    val totalProfit: Double?,
                                    val totalAsset: Double?,
                                    val positionProfit: Double?)
