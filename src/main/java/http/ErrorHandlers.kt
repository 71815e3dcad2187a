package http

import android.content.Context
import app.AppConstants
import bean.HttpResult
import utils.StockUtils

/**
 * The error-code handlers of handleErrorCode one code at a time (401 opens the login page, 402,
 * 1110301 and 1100201 the counter login of type 0, 1 and 2), and HttpErrorHandler and the
 * error-code whitelist under the names callers reach through here.
 */
object ErrorHandlers {
    val ExceptionConverter: HttpErrorHandler get() = HttpErrorHandler
    val ErrorResultFactory: HttpErrorHandler get() = HttpErrorHandler
    val ErrorCodeWhitelist: AppConstants.ErrorCodeWhitelist get() = AppConstants.ErrorCodeWhitelist

    suspend fun <T> handler401Code(context: Context?, result: HttpResult<T>) =
        handleErrorCode(context, true, HttpResult<T>(401, result.msg, null))

    suspend fun <T> handler402Code(context: Context?, result: HttpResult<T>) =
        handleErrorCode(context, true, HttpResult<T>(402, result.msg, null))

    suspend fun <T> openCounterActivityType1(context: Context?, result: HttpResult<T>) =
        handleErrorCode(context, true, HttpResult<T>(1110301, result.msg, null))

    suspend fun <T> openCounterActivityType2(context: Context?, result: HttpResult<T>) =
        handleErrorCode(context, true, HttpResult<T>(1100201, result.msg, null))

    fun showResultMessageToast(context: Context?, result: HttpResult<*>) {
        StockUtils.logMessage(result.msg)
    }
}
