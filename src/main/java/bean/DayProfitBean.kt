package bean

/**
 * Immutable daily record with no nulls; equality compares all three fields, including time.
 */
data class DayProfitBean(
    val profitRate: Float, //日收益率
    val indexGain: Float,  //指数涨幅
    val time: Long //日期
)
