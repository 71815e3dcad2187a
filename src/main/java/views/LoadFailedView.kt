/*
 * Error panel paired with a WebView. The host binds the WebView, stores each load error with
 * bindLoadStatus, then calls bindLoadResult to show either this panel or the page.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceError
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.sylelix.mp.R
import utils.LogUtils
import utils.StockUtils

class LoadFailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mWebView: WebView? = null
    private var isError = false
    private val messageView by lazy { findViewById<TextView>(R.id.Ta) }
    private val reloadView by lazy { findViewById<TextView>(R.id.We) }
    private val DISCONNET_DESC = "net::ERR_INTERNET_DISCONNECTED"

    private var mError: WebResourceError? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.k8, this, true)
        visibility = GONE
        reloadView.setOnClickListener { reload() }
    }

    /**
     * Only an error whose description exactly equals DISCONNET_DESC shows this panel and hides the
     * WebView; a null error or any other description does the reverse.
     */
    fun bindLoadResult() {
        val webErrorDescription = mError?.description ?: ""
        LogUtils.log("----webErrorDescription$webErrorDescription")
        if (webErrorDescription == DISCONNET_DESC) {
            messageView.text = StockUtils.getStringRes(context, R.string.et)
            mWebView?.visibility = GONE
            visibility = VISIBLE
        } else {
            visibility = GONE
            mWebView?.visibility = VISIBLE
        }
    }

    fun bindLoadStatus(error: WebResourceError?) {
        mError = error
    }

    fun bindView(webView: WebView?) {
        mWebView = webView
    }

    /**
     * Does nothing when no WebView is bound. The stored error is kept until bindLoadStatus is
     * called again.
     */
    fun reload() {
        isError = false
        mWebView?.reload()
    }
}
