/*
 * Mutable asset record whose body numbers start at zero, except interestAccrualType and status at
 * one; exchangeInfo and positionList start null.
 */
package bean

/**
 * Only id is a constructor parameter, so equals, hashCode and toString ignore every body property,
 * and copy resets them to their defaults.
 */
data class TRSAssetInfoBean(val id: Int?) {
    var annualInterestRate: Double = 0.0
    var exchangeInfo: TRSAssetExchangeInfoBean? = null
    var freezePower: Double = 0.0
    var interestAccrualAmount: Double = 0.0
    var lossAmount: Double = 0.0
    var marketValue: Double = 0.0
    var positionList: List<PositionBean>? = null
    var positionProfit: Double = 0.0
    var positionProfitRate: Double = 0.0
    var receivableInterest: Double = 0.0
    var riskControlStatus: Int= 0
    var todayProfit: Double = 0.0
    var todayProfitRate: Double = 0.0
    var totalAsset: Double = 0.0
    var totalAssureCash: Double = 0.0
    var totalCash: Double = 0.0
    var totalFinance: Double = 0.0
    var totalProfit: Double = 0.0
    var tradeStatus: Int = 0
    var usablePower: Double = 0.0
    var useStatus: Int = 0
    var currency: String = ""
    var interestAccrualType: Int = 1
    var status: Int = 1
}
