package bean

import java.io.Serializable

/**
 * Warrant and CBBC figures of a quote. A figure the server leaves out reads 0.0, shown as "--".
 * inlineFlag 0 is in the money; the dates are display text.
 */
class WarrantInfoBean : Serializable {
    var quoteUnderlying: StockBaseBean? = null
    var callPrice: Double = 0.0
    var premium: Double = 0.0
    var backRecoveryPrice: Double = 0.0
    var leverageRatio: Double = 0.0
    var effectiveLeverage: Double = 0.0
    var streetRatio: Double = 0.0
    var streetVolume: Double = 0.0
    var exercisePrice: Double = 0.0
    var exchangeRatio: Double = 0.0
    var exchangePrice: Double = 0.0
    var makePeace: Double = 0.0
    var extendedWave: Double = 0.0
    var delta: Double = 0.0
    var strikePrice1: Double = 0.0
    var strikePrice2: Double = 0.0
    var inlineFlag: Int = 0
    var maturityDate: String? = null
    var lastTradeDate: String? = null
}
