package bean

/**
 * A pushed quote (Q) or order book (O) row of an instrument. latestTime is in seconds.
 */
class WebSocketBean : StockIdBean() {
    var latestTime: Long = 0
    var latestPrice: Double = 0.0
    var high: Double = 0.0
    var open: Double = 0.0
    var low: Double = 0.0
    var close: Double = 0.0
    val chg: Double get() = latestPrice - close
    var volume: Double = 0.0
    var amount: Double = 0.0
    var askVol1: Double = 0.0
    var bidVol1: Double = 0.0
}
