package bean

/**
 * Every amount is a nullable Double, so null-check each value before doing arithmetic with it.
 */
data class ExchangeInfoBean(
    val buyAvgPrice: Double?, //均买
    val costPrice: Double?,   //本金成本
    val currency: String?,    //汇率简称（人民币、美元）
    val exchangeRate: Double?,//持仓汇率
    val latestPrice: Double?, //最新价格
    val marketValue: Double?, //资产价值
    val profit: Double?,      //利润
    val profitRate: Double?,  //利润率
    val sellAvgPrice: Double? // 均卖
)
