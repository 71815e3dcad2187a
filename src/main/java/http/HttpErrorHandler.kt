package http

import android.content.Context
import bean.HttpResult
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.CancellationException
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
 * A cancelled coroutine's CancellationException is thrown on, so a closed screen's call ends
 * instead of being handled as a failure.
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

    /** An error result carries no data, so it stands for an answer of any type. */
    @JvmStatic
    fun convert(context: Context?, e: Throwable): HttpResult<Nothing> {
        return when (e) {
            is CancellationException -> throw e
            is HttpException -> HttpResult(e.code(), e.message(), null)
            is SocketTimeoutException, is ConnectException, is UnknownHostException ->
                HttpResult(CODE_TIMEOUT, e.message, null)
            is JsonParseException, is JSONException, is ParseException, is com.alibaba.fastjson.JSONException ->
                HttpResult(CODE_PARSE_ERROR, e.message, null)
            is IOException -> HttpResult(CODE_IO, e.message, null)
            else -> HttpResult(CODE_UNKNOWN, e.message, null)
        }
    }

    /** The typed form, for callers that name the answer's type: convert<X>(context, e). */
    @JvmStatic @JvmName("convertTyped")
    fun <T> convert(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)

    @JvmStatic fun create(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("createTyped") fun <T> create(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun createErrorResult(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("createErrorResultTyped") fun <T> createErrorResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun createResult(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("createResultTyped") fun <T> createResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun createFromException(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("createFromExceptionTyped") fun <T> createFromException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun errorResult(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("errorResultTyped") fun <T> errorResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun fromThrowable(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("fromThrowableTyped") fun <T> fromThrowable(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun fromException(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("fromExceptionTyped") fun <T> fromException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun fromError(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("fromErrorTyped") fun <T> fromError(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun handle(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("handleTyped") fun <T> handle(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun handleError(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("handleErrorTyped") fun <T> handleError(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun handleException(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("handleExceptionTyped") fun <T> handleException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun handleApiException(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("handleApiExceptionTyped") fun <T> handleApiException(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun onExceptionError(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("onExceptionErrorTyped") fun <T> onExceptionError(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun toErrorResult(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("toErrorResultTyped") fun <T> toErrorResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun toHttpResult(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("toHttpResultTyped") fun <T> toHttpResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun toResult(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("toResultTyped") fun <T> toResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
    @JvmStatic fun ToResult(context: Context?, e: Throwable): HttpResult<Nothing> = convert(context, e)
    @JvmStatic @JvmName("ToResultTyped") fun <T> ToResult(context: Context?, e: Throwable): HttpResult<T> = convert(context, e)
}
