/*
 * Describes one simulated trade order, with entrust, deal, trade and amend values, and optional
 * child orders in businessList.
 */
package bean

import java.io.Serializable

/**
 * Only orderId is a constructor property, so the generated equals, hashCode, copy and toString
 * consider orderId alone and ignore every body field.
 */
data class SimulateEntrustBean(var orderId: String? = null) : StockBaseBean(), Serializable {

    var amendTime: Long = 0
    var currency: String? = null
    var dealNum: Double = 0.0
    var dealPrice: String? = null
    var dealTime: Long = 0
    var direction: Int = 0
    var expireTime: Long = 0
    var expireType: Int = 0
    var name: String? = null
    var priceType: Int = 0
    var restNum: Double = 0.0
    var status: Int = 0
    var tradeFreeze: Double = 0.0

    var tradeNum: Double = 0.0
    var tradePrice: String? = null
    var tradeTime: Long = 0
    var tradeType: Int = 0
    var latestPrice: Double? = 0.0
    /**
     * Defaults to 3 until a caller assigns another precision.
     */
    var precision: Int? = 3
    /** The orders this entrust is made of, each with its orderTime. */
    var businessList: List<SimulateEntrustBean>? = null
    var orderTime: String? = null

}
