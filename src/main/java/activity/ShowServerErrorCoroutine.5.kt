/*
 * Reports a server error by logging "server error" via StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal fun serverErrorToast(){
    StockUtils.logMessage("server error")
}
