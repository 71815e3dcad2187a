package bean

import java.io.Serializable

/**
 * 费用相关
 */
data class FareInfoBean(
    val commission: String,//交易手续费
    val charge: String,//交易服务费
    val other: String//其他费用
) : Serializable
