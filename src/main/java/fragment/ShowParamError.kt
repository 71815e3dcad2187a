/*
 * Reports a parameter error by logging the fixed text "param error".
 */
package fragment

import utils.StockUtils

fun CapitalAccountFragment.ShowParamError() {
    StockUtils.logMessage("param error")
}
