/*
 * Serializable holder of two nullable trade flags, both defaulting to false.
 */
package bean

import java.io.Serializable

data class OrderStock(
	var isSupportShort: Boolean? = false,//是否有进行卖出的标志
	var isSupportFinance: Boolean? = false
) : Serializable
