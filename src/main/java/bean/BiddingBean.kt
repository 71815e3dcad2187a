package bean

/**
 * US pre/after-market bidding of an instrument. biddingTime is in seconds.
 */
class BiddingBean : StockIdBean() {
    var biddingTime: Long = 0
    var biddingPrice: Double = 0.0
    var biddingGain: Double = 0.0
    var biddingChg: Double = 0.0
    var biddingHigh: Double = 0.0
    var biddingLow: Double = 0.0
    var biddingVolume: Double = 0.0
    var biddingAmount: Double = 0.0
}
