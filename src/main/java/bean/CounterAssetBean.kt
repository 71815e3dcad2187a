/*
 * Wraps an optional funds summary, which defaults to null when not supplied.
 */
package bean

data class CounterAssetBean (

    // 资金总览(Funds overview)
    val totalAssetSummary: TotalAssetBean ?= null,

)
