/*
 * Reports a server error by handing a fixed message to StockUtils.
 */
package fragment

import utils.StockUtils

fun ServerErrorLambda(){
    StockUtils.logMessage("server error")
}
