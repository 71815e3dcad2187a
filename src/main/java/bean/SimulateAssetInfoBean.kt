package bean

/**
 * A simulated trading account with its assets and profits; rates are fractions (0.01 = 1%).
 */
data class SimulateAssetInfoBean(
    var assetId: Int = 0,
    var type: String?,
    var currency: String?,
    var matchId: Int = 0,
    var matchInfo: MatchInfo?,
    var totalAsset: Double = 0.0,
    var availableAsset: Double = 0.0,
    var availableDraw: Double = 0.0,
    var totalMarketValue: Double = 0.0,
    var todayProfit: Double = 0.0,
    var todayProfitRate: Double = 0.0,
    var positionsProfit: Double = 0.0,
    var positionsProfitRate: Double = 0.0,
    var totalProfit: Double = 0.0,
    var totalProfitRate: Double = 0.0
)
