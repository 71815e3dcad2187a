/*
 * Adds option, warning, depth and margin flags to a stock, with IPO data read from IpoCache.
 */
package bean

import app.IpoCache
import java.io.Serializable

data class StockDetailsBean(
    var optionId: String?,
    var warnId: String?
) : StockBaseBean(), Serializable {


    var quoteDepth: Int? = 5

    var isSupportFinance: Boolean? = false//是否支持两融

    var isSupportShort: Boolean? = false//是否支持卖空

    /**
     * Not stored; each access looks the IPO up again by getInstrument(), so it can be null.
     */
    val IPOInfo: IPOBean?
        get() = IpoCache.getIpo(getInstrument())

}
