/*
 * Shows "server error", and ApiCallerLambda runs it on the main thread for code 500.
 */
package fragment

import utils.StockUtils

class ServerErrorToastLambda {
    fun run() {
        StockUtils.message("server error")
    }
}
