/*
 * Logs "server error" through StockUtils; nothing is shown on screen here.
 */
package activity

import utils.StockUtils

fun IPORecordDetailsActivity.ShowServerError(){
    StockUtils.logMessage("server error")
}
