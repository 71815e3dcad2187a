/*
 * Shows "param error", and ApiCallerLambda runs it on the main thread for code 400.
 */
package fragment

import utils.StockUtils

class ParamErrorToastLambda {
    fun run() {
        StockUtils.message("param error")
    }
}
