/*
 * Reports a parameter error by handing a fixed message to StockUtils.
 */
package fragment

import utils.StockUtils

fun ParamErrorLambda(){
    StockUtils.logMessage("param error")
}
