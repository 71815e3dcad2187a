/*
 * Logs "param error" through StockUtils; nothing is shown on screen here.
 */
package activity

import utils.StockUtils

fun IPORecordDetailsActivity.ShowParamError(){
    StockUtils.logMessage("param error")
}
