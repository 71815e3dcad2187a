package activity

import utils.StockUtils

fun logParamError() {
    StockUtils.logMessage("param error")
}
