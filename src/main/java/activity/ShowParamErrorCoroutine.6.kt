/*
 * Reports a parameter error by logging "param error" via StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal fun paramErrorToast(){
    StockUtils.logMessage("param error")
}
