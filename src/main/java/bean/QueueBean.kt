package bean

/**
 * One level of the broker queue with the brokers at that level, in order, and the level's price
 * and quantity.
 */
data class QueueBean(var level: Int, var list: MutableList<BrokerIdBean>?) {
    var price: Double = 0.0
    var num: Int? = 0
}
