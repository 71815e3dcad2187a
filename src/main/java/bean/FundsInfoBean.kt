/*
 * Pairs the per-account funds entries with one overall summary, and either part may be null.
 */
package bean

data class FundsInfoBean(
        val assetSummaryList: List<FundsAccountBean>?,
        val totalAssetSummary: FundsAccountInfoBean?
)
