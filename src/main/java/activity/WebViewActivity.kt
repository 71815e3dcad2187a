package activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.MarketOptionsBinding
import utils.JsBridge
import utils.LogUtils
import utils.StockUtils
import views.LoadFailedView
import views.webView.DWebView

/**
 * 网页页面：打开 Bundle 里 "url" 指向的页面
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity(private val layoutRes: Int = R.layout.e2) : BaseActivity<MarketOptionsBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    private val webView by lazy {
        DWebView(this).apply {
            setBackgroundColor(StockUtils.getColorCompat(this@WebViewActivity, R.color.l))
            overScrollMode = View.OVER_SCROLL_NEVER
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                setSupportZoom(false)
                domStorageEnabled = true
                setCacheMode(WebSettings.LOAD_DEFAULT)
            }
            addJavascriptObject(JsBridge(this@WebViewActivity), null)
            webViewClient = WebClient(this@WebViewActivity)
        }
    }
    private val failedView by lazy { LoadFailedView(this).apply { bindView(webView) } }
    private var url = ""

    override fun initView(savedInstanceState: Bundle?) {
        url = intentExtras.getString("url") ?: ""
        bindingView.G3.removeAllViews()
        bindingView.G3.addView(webView)
        bindingView.G3.addView(failedView)
    }

    override fun initData() {
        webView.loadUrl(url)
        LogUtils.log("----Web:$url")
    }

    override fun network(status: Int) {
        if (status == 1 && !isDataInitiated) webView.reload()
    }

    override fun onDestroy() {
        bindingView.G3.removeAllViews()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    private class WebClient(private val activity: WebViewActivity) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            activity.bindingView.F3.start()
            activity.failedView.bindLoadStatus(null)
        }

        override fun onPageFinished(view: WebView, url: String) {
            activity.bindingView.F3.complete()
            activity.failedView.bindLoadResult()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            activity.bindingView.F3.complete()
            activity.failedView.bindLoadStatus(error)
        }
    }
}
