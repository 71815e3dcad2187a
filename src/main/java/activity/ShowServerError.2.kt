/*
 * Logs the fixed text "server error" through logMessage.
 */
package activity

import utils.logMessage

private suspend fun showServerError(){
    logMessage("server error")
}
