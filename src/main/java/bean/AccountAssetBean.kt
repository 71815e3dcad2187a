/*
 * Account asset snapshot where every number defaults to zero, while currency and type have no
 * defaults and must be passed.
 */
package bean

data class AccountAssetBean(
    val assetType: Int = 0,
    val clientId: String? = null,
    val totalAsset: Double = 0.0,
    val enableBalance: Double = 0.0,
    val frozenBalance: Double = 0.0,
    var ablePower: String? = null,
    val financeAmount: Double = 0.0,
    val loanLimit: Double = 0.0,
    val totalMarketValue: Double = 0.0,
    val t1Balance: Double = 0.0,
    val totalProfit: Double = 0.0,
    val totalProfitRate: Double  = 0.0,
    val currency: String?,
    val type: String?
)
