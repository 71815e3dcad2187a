/*
 * Carries one warrant's quote and terms as nullable strings, extending StockBaseBean.
 */
package bean

/**
 * Generated equals and hashCode use only these constructor properties, not anything inherited from
 * StockBaseBean.
 */
data class WarrantBean(
        var amount: String?, // 兑换比例
        var callPrice: String?, // 赎回价
        var chg: String?,
        var exercisePrice: String?, // 行使价
        var gain: String?,  // 杠杆
        var latestPrice: String?, // 最新价
        var maturityDate: String?, // 到期日
        var name: String?, // 名称
        var strikePrice1: String?,
        var strikePrice2: String?, // 距行使价百分比
        var underlyingSymbol: String?,
        var volume: String?
) : StockBaseBean()
