/*
 * Holds one trade order record: identifiers, integer status and type codes, quantities, prices,
 * fees and times, plus settlement currency data set after construction. It extends StockBaseBean
 * and implements Serializable for Java serialization.
 */
package bean

import java.io.Serializable

/**
 * Parameters without defaults (orderId, name, tradePrice, dealPrice, tradeTime, dealTime,
 * currency, expireTime, reason) must be passed. Integer codes default to 0, except expireType,
 * which defaults to 1; nothing checks code ranges.
 */
data class TradeRecordBean(
    var orderId: String?,
    var name:String?,
    /**
     * 订单状态 1:买入(委托中)、2：全部成交、3：部分成交、4：撤单、5：部分撤单、6 错单、7 全部成交部分撤单
     */
    var status:Int = 0,
    /**
     * 委托类型1 限价 2 市价
     */
    var priceType:Int = 0,
    /**
     * 交易类型 1:买入、2:卖出
     */
    var tradeType:Int = 0,
    /**
     * 全仓逐仓标识,//（1-逐仓,2-全仓）
     */
    var direction:Int = 0,

    /**
     * 委托价格
     */
    var tradePrice: String?,
    /**
     * 委托/申购数量
     */
    var tradeNum: Double? = 0.0,
    /**
     * 成交数量
     */
    var dealNum:Double? = 0.0,
    /**
     * 撤单后成交数量
     */
    var dealAfterNum: Double = 0.0,
    /**
     * 成交金额
     */
    var dealPrice: String?,
    var tradeTime: Long,
    var dealTime:Long,
    /**
     * 剩余数量
     */
    var restNum: Double = 0.0,
    /**
     * 委托费用
     */
    var tradeFare: Double? = 0.0,
    /**
     * 成交费用
     */
    var dealFare:Double? = 0.0,
    /**
     * 成交货币币种
     */
    var currency: String?,
    /**
     * DAY 00 GTD01
     */
    var expireType: Int = 1,
    /**
     * true 为ESOP订单
     */
    var isSys:Int = 0,
    /**
     * 是否是理财账户下单
     */
    var isFinance: Int = 0,
    /**
     * 是否是融资交易 1.不是 2 是
     */
    var isMargin:Int = 0,

    var expireTime:Long,
    /**
     * 撤单原因
     */
    var reason:String?,
    var dealAfterFinance: Double = 0.0,
    var tradeFinance: Double = 0.0,
    var tradeFreeze: Double = 0.0
):StockBaseBean(), Serializable{
    // 用于保存triggerorder的股的相关数据
    var securityInfo: QuoteBean? = null

    // 用于港股通结算货币币种查询
    var settlementCurrency : String? = null
    /**
     * These body properties sit outside the primary constructor, so the generated equals,
     * hashCode, toString and copy ignore them, and copy() leaves them null.
     */
    var settlementExchangeRate : String? = null
    var tradeCurrency : String? = null
    /**
     * Exchange rates are kept as strings and are not parsed here.
     */
    var tradeExchangeRate : String? = null

    /**
     * 1表示联名账户资金合理分配出金，0不是
     */
    var settlementStatus : Int? = null
}
