/*
 * Base for stock beans, adding delay, grey and chart flags plus a quote resolved from the global
 * cache.
 */
package bean

import app.QuoteCache
import java.io.Serializable

open class StockBaseBean(isNull: Boolean = false) : StockIdBean(), Serializable {
    var isDelay = false //判断是否延迟 ,true是延迟

    // 行情；未设置时从全局行情缓存获取
    val quote: QuoteBean? = null
        get() = field ?: QuoteCache.instance.getQuote(getInstrument())

    var isNull = isNull

    var greyFlag: Int? = 3

    var id: String? = null

    var chartColorStatus: Int = 0

}
