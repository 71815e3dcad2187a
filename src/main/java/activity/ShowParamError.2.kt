/*
 * Logs the fixed text "param error" through logMessage.
 */
package activity

import utils.logMessage

private suspend fun showParamError(){
    logMessage("param error")
}
