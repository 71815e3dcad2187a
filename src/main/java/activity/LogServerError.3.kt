package activity

import utils.StockUtils

fun logServerError() {
    StockUtils.logMessage("server error")
}
