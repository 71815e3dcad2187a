package activity

import utils.StockUtils

fun logMessage(message: String) {
    StockUtils.logMessage(message)
}
