package bean

/**
 * The envelope of every answer: {code, msg, data}. Only code 1 is success.
 * Covariant, so an error result without data (HttpResult<Nothing>) stands for an answer of any type.
 * getCode()/getMsg()/getData() are the accessor forms of callers written against the Java bean.
 */
open class HttpResult<out T>(
    @get:JvmName("code") var code: Int = 0,
    @get:JvmName("msg") var msg: String? = null,
    @get:JvmName("data") var data: @UnsafeVariance T? = null
) {
    fun getCode(): Int = code
    fun getMsg(): String? = msg
    fun getData(): T? = data
}
