/*
 * Shows a market options web page inside a DWebView and reports its load state and scroll position
 * to the host context through SwitchCallback. initView reads symbol, market and securityType from
 * the arguments and puts the web view and a LoadFailedView into G3. initData then builds and loads
 * the URL on its first call and only reloads afterwards. MarketOptionsWebClient turns page events
 * into progress (F3), failure-view and callback updates. Theme events either pass the theme to the
 * page through a JavaScript handler or reload the whole URL.
 */
package fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.ThemeSettings
import app.UpDownSettings
import base.BaseFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.MarketOptionsBinding
import event.ThemeSuccess
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import utils.ApiConfig
import utils.JsBridge
import utils.LogUtils
import utils.StockUtils
import views.LoadFailedView
import views.webView.DWebView

@SuppressLint("SetJavaScriptEnabled")
class MarketOptionsWebFragment constructor(private val layoutRes: Int = R.layout.e2) : BaseFragment<MarketOptionsBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    private val webView by lazy {
        DWebView(mContext).apply {
            setBackgroundColor(StockUtils.getColorCompat(mContext, R.color.l))
            overScrollMode = View.OVER_SCROLL_NEVER
            // Reports visible while the page sits at the top (scrollY at or below 0) and not
            // visible once it scrolls down.
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                switchCallback.onVisibilityChanged(scrollY <= 0)
            }
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                setSupportZoom(false)
                domStorageEnabled = true
                setCacheMode(WebSettings.LOAD_DEFAULT)

            }
            addJavascriptObject(JsBridge(activity), null)
            webViewClient = MarketOptionsWebClient(this@MarketOptionsWebFragment, this)
            webChromeClient = FullscreenChromeClient(mContext)
        }
    }
    private var url = ""
    private var symbol = ""
    private var market = ""
    private var securityType = ""
    private val contextRef by lazy { WeakReference(mContext) }
    /**
     * The host context must implement SwitchCallback. If it does not, or the weak reference has
     * been cleared, the cast fails on first use, and the lazy value is then kept for the
     * fragment's lifetime.
     */
    val switchCallback: SwitchCallback by lazy { contextRef.get() as SwitchCallback }
    /**
     * Bound to the web view so that its reload() acts on the same page.
     */
    private val failedView by lazy { LoadFailedView(mContext).apply { bindView(webView) } }

    // 是否需要清除历史记录
    private var historyPending = true

    override fun initData() {
        // url is blank only on the first call. Later calls reuse the stored URL, so argument
        // changes are not applied. upDownType is the setting plus one, so a setting of 0 sends
        // upDownType=1.
        if (url.isBlank()) {
            url = ApiConfig.getBaseUrl() + "/wealth_page/#/dashboard/marketoptions/marketoptions?symbol=$symbol&market=${market}&securityType=${securityType}&upDownType=${UpDownSettings.getUpDown() +1}"
            webView.loadUrl(url)
            LogUtils.log("----Web:$url")
        } else
            failedView.reload()

    }

    override fun initView() {
        argumentBundle.let {
            symbol = it.getString("symbol") ?: ""
            // The "1" default applies only when the key is missing, not when it is present with a
            // null value.
            market = it.getString("market") ?: ""
            securityType = it.getString("securityType", "1")
        }

        // Clearing first lets initView run again without adding views that already have a parent.
        bindView.G3.removeAllViews()
        bindView.G3.addView(webView)
        bindView.G3.addView(failedView)
    }

    fun reloadIfShown() {
        if (isShow)
            failedView.reload()
    }

    override fun network(status: Int) {
        mNetworkStatus = status

        // The status is always stored, but a reload happens only while the fragment is shown, the
        // status is 1 and data has not been initiated yet.
        if (!isShow || status != 1 || isDataInitiated) return

        webView.reload()
    }


    override fun onDestroy() {
        // The web view is detached from its container before it is destroyed, and super runs last.
        bindView.G3.removeAllViews()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {

        super.onPause()
        // Pausing reports the page as visible, the same as when it is scrolled to the top.
        switchCallback.onVisibilityChanged(true)
    }

    @Subscribe
    fun themeSuccess(event: ThemeSuccess?) {
        if (event != null) {
            webView.setBackgroundColor(StockUtils.getColorCompat(mContext, R.color.l))
            // If the page exposes setConfig, the theme number is passed as a single string
            // argument. Otherwise the page is reloaded and its history is cleared again.
            webView.hasJavascriptMethod("setConfig") {
              LogUtils.log("=====>had setConfig?=$it")
              if(it){
                webView.callHandler("setConfig", arrayOf("${ThemeSettings.getThemeInt()}")){
                  LogUtils.log("----DS onReceiveValue value=${ThemeSettings.getThemeInt()}")
                }
              }else {
                historyPending = true
                webView.loadUrl(url)
              }
            }
        }
    }

    interface SwitchCallback {

        /**
         * Each call in this file passes true: on finish, on a main-frame error and on an SSL
         * error.
         */
        fun onLoadStateChanged(isLoaded: Boolean)// ，是否已经加载结束

        fun onVisibilityChanged(isVisible: Boolean)
    }

    private class MarketOptionsWebClient(private val fragment: MarketOptionsWebFragment,
                                         private val webView: DWebView) : WebViewClient() {

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // Clears the history once per pending flag, so Back cannot return to pages from before
            // the latest full load.
            if (fragment.historyPending) {
                webView.clearHistory()
                fragment.historyPending = false
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            fragment.switchCallback.onLoadStateChanged(true)
            fragment.bindView.F3.complete()
            fragment.failedView.bindLoadResult()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            fragment.bindView.F3.start()
            // A null status clears any earlier failure shown by the failed view.
            fragment.failedView.bindLoadStatus(null)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Errors on subresources are ignored. Only a main-frame error stops the progress and
            // shows the failure view.
            if (!request.isForMainFrame) return
            fragment.bindView.F3.complete()
            fragment.switchCallback.onLoadStateChanged(true)
            fragment.failedView.bindLoadStatus(error)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
            // Both buttons and the Back key cancel the handler, so the load does not continue past
            // the certificate error. The load state is reported as soon as the dialog appears.
            val builder = AlertDialog.Builder(fragment.mContext)
            builder.setMessage(StockUtils.getStringRes(fragment.mContext,R.string.Np))
              .setPositiveButton(StockUtils.getStringRes(fragment.mContext,R.string.di)) { _, _ -> handler?.cancel() }
                .setNegativeButton(StockUtils.getStringRes(fragment.mContext,R.string.Ak)) { _, _ -> handler?.cancel() }
                .setOnKeyListener { dialog, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler?.cancel()
                        dialog.dismiss()
                        true
                    } else
                        false
                }
            val dialog = builder.create()
            dialog.show()
            fragment.switchCallback.onLoadStateChanged(true)
        }
    }

    private inner class FullscreenChromeClient(private val ctx: Context) : WebChromeClient() {

        override fun getVideoLoadingProgressView(): View {
            val frameLayout = FrameLayout(ctx)
            // -1 is MATCH_PARENT, so the empty loading view fills its parent in both directions.
            frameLayout.layoutParams = RelativeLayout.LayoutParams(-1, -1)
            return frameLayout
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        }

        override fun onHideCustomView() {
        }

        fun getContext(): Context {
            return ctx
        }
    }


}
