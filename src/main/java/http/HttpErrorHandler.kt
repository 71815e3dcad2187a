package http

import android.content.Context
import bean.HttpResult
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Turns a failed call into an error HttpResult, so callers handle thrown failures with the same
 * code switch as the server's error answers:
 * - an HTTP error keeps its status (401, 402, 500, ...; 504 is OkHttp's answer when the phone is
 *   offline and the response is not in the cache),
 * - 4001: connect timeout or host unreachable,
 * - 6: an answer that could not be parsed,
 * - 4002: any other I/O failure,
 * - 4000: anything else, with its message shown to the user.
 * ErrorResultFactory, errorResultFactory and ExceptionConverter are this handler under the names
 * its callers use.
 */
object HttpErrorHandler {
    const val CODE_PARSE_ERROR = 6
    const val CODE_UNKNOWN = 4000
    const val CODE_TIMEOUT = 4001
    const val CODE_IO = 4002

    @JvmStatic
    val ErrorResultFactory: HttpErrorHandler
        get() = this

    @get:JvmName("errorResultFactoryOf")
    val errorResultFactory: HttpErrorHandler
        get() = this

    @JvmStatic
    val ExceptionConverter: HttpErrorHandler
        get() = this

    @JvmStatic
    fun <T> convert(context: Context?, e: Throwable): HttpResult<T> {
        return when (e) {
            is HttpException -> HttpResult(e.code(), e.message(), null)
            is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                HttpResult(CODE_TIMEOUT, e.message, null)
            is JsonParseException, is JSONException, is ParseException, is com.alibaba.fastjson.JSONException ->
                HttpResult(CODE_PARSE_ERROR, e.message, null)
            is IOException -> HttpResult(CODE_IO, e.message, null)
            else -> HttpResult(CODE_UNKNOWN, e.message, null)
        }
    }

    @JvmStatic fun <T> create(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> createErrorResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> createResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> createFromException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> errorResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> fromThrowable(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> fromException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> fromError(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> handle(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> handleError(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> handleException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> handleApiException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> onExceptionError(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> toErrorResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> toHttpResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> toResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun <T> ToResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
}
