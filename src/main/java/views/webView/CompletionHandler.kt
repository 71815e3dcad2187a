/*
 * The callback handed to async bridge methods: complete sends the final value and setProgressData
 * sends an intermediate one.
 */
package views.webView

/**
 * JS 调原生的异步方法时，原生用它把结果回给 JS
 */
interface CompletionHandler<T> {
    fun complete(retValue: T)

    fun complete()

    fun setProgressData(value: T)
}
