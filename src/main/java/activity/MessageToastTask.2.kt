package activity

import utils.StockUtils

internal object MessageToastTask {
    fun run(msg: String) {
        // Shows the non-null message for codes with no other handling.
        StockUtils.logMessage(msg)
    }
}
