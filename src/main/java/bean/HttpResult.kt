package bean

/**
 * The envelope of every answer: {code, msg, data}. Only code 1 is success.
 * Covariant, so an error result without data (HttpResult<Nothing>) stands for an answer of any type.
 */
open class HttpResult<out T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: @UnsafeVariance T? = null
)
