package bean

/**
 * One trade tick: time in seconds, price, volume and direction ("B", "S" or blank).
 */
class MXBean : StockIdBean() {
    var tradeTime: Long = 0
    var tradePrice: Double = 0.0
    var tradeVolume: Double = 0.0
    var direction: String? = null
}
