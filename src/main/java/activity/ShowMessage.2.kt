/*
 * Writes the given text to the log through logMessage.
 */
package activity

import utils.logMessage

private suspend fun showMessage(it: String){
    logMessage(it)
}
