/*
 * Holds three pieces of state: objects keyed by namespace, which page calls are dispatched to
 * through reflection; pending native-to-page callbacks keyed by a rising call id; and a
 * main-thread handler. A page call arrives at InnerJavascriptInterface.call and is resolved by
 * namespace and method name in invoke. It is answered either at once or later, through a
 * CompletionHandler that evaluates the page's callback. Native calls leave through send, and their
 * answers return through returnValue in the _dsb namespace, which runs the stored handler on the
 * main thread.
 */
package views.webView

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * 与页面里的 dsbridge 脚本互通的 WebView：
 * 页面通过 window._dsbridge.call 调用 addJavascriptObject 注册的对象上带 @JavascriptInterface 的方法，
 * 原生通过 callHandler 调用页面注册的方法，结果异步回到 OnReturnValue。
 */
open class DWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    /**
     * Methods called without a dot use the empty-string key. Adding a second object under a
     * namespace already in use replaces the first.
     */
    private val javaScriptNamespaceInterfaces = HashMap<String, Any>()
    /**
     * Every access synchronizes on this map, because replies from the page arrive on the bridge's
     * background thread while send may be called from any thread.
     */
    private val handlerMap = HashMap<Int, (Any?) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callID = 0

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        super.addJavascriptInterface(InnerJavascriptInterface(), BRIDGE_NAME)
        // The built-in object registered under _dsb is how the page hands callHandler results back
        // to returnValue.
        addJavascriptObject(InnerJavascriptObject(), "_dsb")
    }

    /** namespace 为空时页面直接用方法名调用 */
    fun addJavascriptObject(obj: Any?, namespace: String?) {
        // A null object is ignored and leaves any existing entry in place.
        if (obj != null) javaScriptNamespaceInterfaces[namespace ?: ""] = obj
    }

    /** 页面方法的返回值按整数交给 handler，不是数字时为 null */
    fun callHandler(method: String, args: Array<out Any?>?, handler: OnReturnValue<Int?>?) {
        // Converts the reply before passing it on. Numbers are truncated with toInt and anything
        // else is parsed from its string form, so 42, 42.9 and "42" all give 42, while "abc" or
        // null give null.
        send(method, args, handler?.let { h -> { value: Any? -> h.onValue((value as? Number)?.toInt() ?: value?.toString()?.toIntOrNull()) } })
    }

    private fun send(method: String, args: Array<out Any?>?, handler: ((Any?) -> Unit)?) {
        // Ids start at 1 and rise by one on every call, with or without a handler. The handler is
        // stored under its id before the message is sent, so even an immediate reply finds it.
        val id = synchronized(handlerMap) {
            (++callID).also { if (handler != null) handlerMap[it] = handler }
        }
        val message = JSONObject()
            .put("method", method)
            .put("callbackId", id)
            .put("data", JSONArray(args?.toList() ?: emptyList<Any?>()).toString())
        // evaluateJavascript has to run on the main thread; runOnMain runs the block inline when
        // already on that thread and posts it otherwise.
        runOnMain { evaluateJavascript("window._handleMessageFromNative($message)", null) }
    }

    /** 页面是否注册了这个方法 */
    fun hasJavascriptMethod(handlerName: String, existCallback: OnReturnValue<Boolean>) {
        // Counts either a boolean true or the string "true" from the page as yes.
        send("_hasJavascriptMethod", arrayOf(handlerName)) { value ->
            existCallback.onValue(value == true || value?.toString() == "true")
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private fun findMethod(obj: Any, name: String, async: Boolean): Method? {
        // Only public methods annotated with @JavascriptInterface qualify. The async form takes
        // data plus a CompletionHandler, and the sync form takes exactly one argument. If several
        // overloads match, the first one returned by getMethods wins.
        return obj.javaClass.methods.firstOrNull { m ->
            m.name == name && m.isAnnotationPresent(JavascriptInterface::class.java) &&
                    (if (async) m.parameterTypes.size == 2 && m.parameterTypes[1] == CompletionHandler::class.java
                    else m.parameterTypes.size == 1)
        }
    }

    private fun invoke(methodName: String, argStr: String): String {
        val dot = methodName.lastIndexOf('.')
        // Everything before the last dot is the namespace: "a.b.foo" gives namespace "a.b" and
        // name "foo", while "foo" gives namespace "" and name "foo".
        val namespace = if (dot >= 0) methodName.substring(0, dot) else ""
        val name = methodName.substring(dot + 1)
        // Starts as code -1 with empty data, which is the answer sent for an unknown namespace or
        // method.
        val result = JSONObject().put("code", -1).put("data", "")
        val obj = javaScriptNamespaceInterfaces[namespace] ?: return result.toString()
        val args = JSONObject(argStr)
        val data = if (args.has("data")) args.get("data") else null
        // This is the name of the page's global callback function. When the key is absent it is
        // empty, and reply then sends nothing.
        val callback = args.optString("_dscbstub", "")
        // The async form is looked up first, so a name that exists in both forms is always
        // dispatched asynchronously.
        val asyncMethod = findMethod(obj, name, true)
        if (asyncMethod != null) {
            asyncMethod.invoke(obj, data, object : CompletionHandler<Any?> {
                override fun complete(retValue: Any?) = reply(retValue, true)

                override fun complete() = reply(null, true)

                override fun setProgressData(value: Any?) = reply(value, false)

                private fun reply(value: Any?, complete: Boolean) {
                    if (callback.isEmpty()) return
                    val ret = JSONObject().put("code", 0).put("data", value ?: JSONObject.NULL)
                    // A final reply deletes the page's global callback after calling it, while a
                    // progress reply keeps it for the calls that follow. Page-side exceptions are
                    // swallowed either way.
                    val js = if (complete) "try{$callback($ret);delete window.$callback;}catch(e){}" else "try{$callback($ret);}catch(e){}"
                    runOnMain { evaluateJavascript(js, null) }
                }
            })
            // The async call answers code 0 immediately, and its value reaches the page later
            // through the callback.
            return result.put("code", 0).toString()
        }
        val syncMethod = findMethod(obj, name, false) ?: return result.toString()
        val ret = syncMethod.invoke(obj, data)
        // A null return from the sync method is sent to the page as an empty string.
        return result.put("code", 0).put("data", ret ?: "").toString()
    }

    private fun returnValue(id: Int, data: Any?, complete: Boolean) {
        // Replies carrying an unknown id, or an id already completed and removed, are ignored.
        val handler = synchronized(handlerMap) { handlerMap[id] } ?: return
        runOnMain { handler(data) }
        // The entry is removed right after the handler is posted, not after it has run. A progress
        // reply (complete false) keeps the entry so later replies can still use it.
        if (complete) synchronized(handlerMap) { handlerMap.remove(id) }
    }

    private inner class InnerJavascriptInterface {
        @JavascriptInterface
        fun call(methodName: String, argStr: String): String = invoke(methodName, argStr)
    }

    /** 页面脚本用来把 callHandler 的结果交回原生 */
    private inner class InnerJavascriptObject {
        @JavascriptInterface
        fun returnValue(obj: Any?): Any? {
            // Accepts either a JSONObject or any value whose string form is JSON. When the page
            // leaves out complete, it counts as true and the handler is dropped after one reply.
            val json = obj as? JSONObject ?: JSONObject(obj.toString())
            val data = if (json.has("data")) json.get("data") else null
            returnValue(json.getInt("id"), data, json.optBoolean("complete", true))
            return null
        }
    }

    fun interface OnReturnValue<T> {
        fun onValue(retValue: T)
    }

    companion object {
        private const val BRIDGE_NAME = "_dsbridge"
    }
}
