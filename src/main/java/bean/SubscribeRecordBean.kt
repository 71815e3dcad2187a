/*
 * Carries one application record as a Serializable data class: the symbol, the amounts and times,
 * the financing values and an extra FinanceRatioExtraBean.
 */
package bean

import java.io.Serializable

/**
 * Callers must pass name, allottedNum, refundAmount and extra, since these have no defaults;
 * isShowBottomLine is declared in the body, so equals, hashCode, copy and toString ignore it.
 */
data class SubscribeRecordBean(
    var market: String? = "",
    var securityType: String? = "",
    var symbol: String? = "",
    var name: String?,
    var orderId: String? = "",
    var currency: String = "",//币种
    var applyNum: Int = 0, //申购数量
    var applyAmount: Double = 0.0,//申购总金额
    var createTime: Long = 0,//申购时间
    var dealTime: Long = 0,//成交时间
    var publishTime: Long = 0,//公布中签时间
    var status: Int = 0,
    var applyType: Int = 1, // 申购类型
    var applyFare: Double = 0.0, // 申购费用
    var financeRatio: Double = 0.0, // 融资比例
    var financeAmount: Double = 0.0, //融资金额
    var financeInterest: Double = 0.0, // 融资利息
    var allottedNum: Double?,
    var refundAmount: String?,
    var extra: FinanceRatioExtraBean?
) : Serializable {

    /*是否显示底部分割线*/
    var isShowBottomLine: Boolean = false
}
