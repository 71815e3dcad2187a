package bean

/**
 * The price warning set on a stock: target high and low prices and day gain and decline rates (0 when unset).
 */
data class WarnDetailsBean(
    var targetHigh: Double = 0.0,
    var targetLow: Double = 0.0,
    var dayGain: Double = 0.0,
    var dayDecline: Double = 0.0
)
