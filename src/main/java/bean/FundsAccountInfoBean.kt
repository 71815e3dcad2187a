/*
 * Overall funds totals for a target currency, with every value nullable.
 */
package bean

data class FundsAccountInfoBean(
    val targetCurrency: String?,
    val freezeCash: Double?,
    val totalAsset: Double?,
    val usableCash: Double?
)
