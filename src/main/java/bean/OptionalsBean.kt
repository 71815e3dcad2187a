/*
 * Describes a stock entry with a name, sort positions and flags, and is Serializable so it can be
 * written to Java object streams.
 */
package bean

import java.io.Serializable

data class OptionalsBean(
    var name: String? = null,
    var isNotice: Int = 0,
    var sort: Int = 0,
    var putSort: Int = 0,
    var isWarning: Boolean = false
):StockBaseBean(), Serializable {
    /**
     * These body properties are outside data-class equality and copy, which resets them, so
     * marketStatus returns to 1.
     */
    var isSupportFinance:Boolean = false
    var isSupportShort:Boolean = false
    var isUP: Boolean = false
    var isSelect: Boolean = false
    var type:Int = 0
    var marketStatus:Int = 1
    var showField: String = "gain"
}
