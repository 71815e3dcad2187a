/*
 * Logs only the msg field of the HTTP result.
 */
package activity

import bean.HttpResult

import utils.logMessage

/**
 * @param it http请求的错误
 */
private suspend fun showResultMessage(it: HttpResult<*>){
    logMessage(it.msg)
}
