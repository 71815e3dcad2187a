/*
 * Serializable mutable holder for one position. The constructor supplies price, quantity, profit
 * and direction figures, and the body adds settlement, financing and display fields that are set
 * after construction. Only the fifteen constructor properties take part in the generated equals,
 * hashCode, copy and toString.
 */
package bean

import java.io.Serializable

data class PositionBean(var avgPrice: String?,
                        var costPrice: String?,
                        var currency: String?,
                        var direction: Int,
                        var latestPrice: Double?,
                        var margin: Int,
                        var marketValue: Double?,
                        var name: String?,
                        var precision: Int,
                        var prevClose: Double?,
                        var profit: Double?,
                        var profitRate: Double?,
                        var enableNum: Double?,
                        var totalNum:Double?,
                        var tradeType: Int): StockBaseBean(), Serializable {

    /**
     * Body properties like this one are not carried over by copy() and are not compared by equals.
     * Serializing a position fails if this is non-null and QuoteBean is not Serializable.
     */
    var securityInfo: QuoteBean? = null
    //结算货币
    var settlementCurrency: String? = null
    //结算汇率
    var settlementExchangeRate: String? = null

    //结算状态
    var settlementStatus: Int? = null

    //是否有拆股记录
    var splitsRecord: Int? = 0


    //是否有融资
    var isMargin: Int? = 0
    //是否在合约状态
    var isFinance: Int? = 0

    //资金合约货币
    var tradeCurrency: String? = null
    //资金合约汇率
    var tradeExchangeRate: String? = null
    //历史资金合约利息
    var tradeFinance: Double? = 0.0
    //未结利息
    var unsettledInterest: Double? = 0.0

    /**
     * Because time is outside equality, two positions that differ only in time compare equal.
     */
    var time: String? = ""

    //是否显示资金合约数据  默认是true

    var isShowData: Boolean? = true


}
