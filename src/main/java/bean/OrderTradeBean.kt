package bean

import java.io.Serializable

/**
 * 在交易页面存储所有信息
 */
data class OrderTradeBean(
		var user: OrderUser? = null,
		var config: OrderConfigBean? = null,
		var stock: OrderStock? = null
) : Serializable
