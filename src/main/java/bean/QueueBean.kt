package bean

/**
 * One level of the broker queue with the brokers at that level, in order.
 */
data class QueueBean(var level: Int, var list: MutableList<BrokerIdBean>?)
