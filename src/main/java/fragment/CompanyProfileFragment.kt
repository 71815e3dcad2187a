/*
 * Shows a web page for one security, with symbol, market and securityType taken from the fragment
 * arguments. initView reads the arguments and puts the lazily built DWebView and its
 * LoadFailedView into bindView.G3. initData then builds the URL and loads it once; every later
 * call reloads through the failed view instead. The WebViewClient reports each load result to the
 * host's SwitchCallback, starts and completes bindView.F3, and keeps the failed view in step,
 * while scroll position reports visibility. A theme event pushes the theme number into the page
 * through setConfig when the page has it, otherwise it reloads the page and clears history again.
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
import app.AppConfig
import app.ThemeSettings
import base.BaseFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.MarketOptionsBinding
import event.ThemeSuccess
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.JsBridge
import utils.LogUtils
import utils.StockUtils
import views.LoadFailedView
import views.webView.DWebView

@SuppressLint("SetJavaScriptEnabled")
class CompanyProfileFragment(private val layouId: Int = R.layout.e2) :
    BaseFragment<MarketOptionsBinding>(), OnRefreshListener {
    /**
     * Empty until initData builds it; whether it is blank decides between a first load and a
     * reload.
     */
    private var url = ""
    /**
     * True at start so the first visited-history update clears the back stack; a theme reload sets
     * it back to true.
     */
    private var clearHistory = true
    private var symbol = ""
    private var market = ""
    private var security_type = ""

    /**
     * The context must implement SwitchCallback; the cast runs on first use and the result is then
     * kept for later calls.
     */
    val callback by lazy { contextRef.get() as SwitchCallback }

    interface SwitchCallback {
        fun onVisibilityChanged(visible: Boolean)

        fun onLoadStateChanged(success: Boolean)
    }

    private inner class VideoChromeClient(val context: Context) : WebChromeClient() {


        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)


        }


        override fun onShowCustomView(view: View, callback: CustomViewCallback) {

        }

        override fun onHideCustomView() {

        }

        /**
         * Each call returns a new empty FrameLayout sized to match its parent.
         */
        override fun getVideoLoadingProgressView(): View {
            val loadingVideo = FrameLayout(context)

            loadingVideo.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            return loadingVideo
        }
    }


    /**
     * Building this also builds webView, because bindView needs it.
     */
    private val failedView: LoadFailedView by lazy {
        LoadFailedView(mContext).apply {
            bindView(webView)
        }
    }

    @delegate:SuppressLint("SetJavaScriptEnabled")
    private val webView: DWebView by lazy {

        DWebView(mContext).apply {

setBackgroundColor(StockUtils.getColorCompat(mContext,R.color.l))
            overScrollMode = View.OVER_SCROLL_NEVER

            // Reports true only while the page is scrolled to the very top (new Y of 0 or less);
            // any scroll down reports false.
            setOnScrollChangeListener { _, _, newScrollY, _, _ ->
                callback.onVisibilityChanged(newScrollY <= 0)
            }
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                setSupportZoom(false)
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            // The bridge gets the hosting activity and is added with a null namespace.
            addJavascriptObject(JsBridge(activity), null)

            webViewClient = object : WebViewClient() {
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    // 解决进场时清除一次浏览历史记录
                    if (clearHistory) {
                        // Uses the fragment's webView rather than the view argument; resetting the
                        // flag limits clearing to the first update after entry or after a theme
                        // reload.
                        webView.clearHistory()
                        clearHistory = false // 修改状态，避免之后的清除历史记录
                    }

                }
                override fun onPageFinished(view: WebView, url: String) {
                    callback.onLoadStateChanged(true)
bindView.F3.complete()
                    failedView.bindLoadResult()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
bindView.F3.start()
                    failedView.bindLoadStatus(null)

                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    // Failures of sub-resources such as images or scripts are ignored; only a
                    // main-frame failure shows the failed view.
                    if (!request.isForMainFrame) return
                    bindView.F3.complete()
                    callback.onLoadStateChanged(false)
                    failedView.bindLoadStatus(error)
                }

                @SuppressLint("WebViewClientOnReceivedSslError")
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler?,
                    error: SslError
                ) {
                    // Shows a message dialog; its positive button, its negative button and the
                    // back key all cancel the handler, so the page is never loaded past the
                    // certificate error.
                    callback.onLoadStateChanged(true)
                    val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
                    builder.setMessage(
                        StockUtils.getStringRes(
                            mContext,
                            R.string.Np
                        )
                    )
                    builder.setPositiveButton(
                        StockUtils.getStringRes(
                            mContext,
                            R.string.di
                        )
                    ) { dialog, which ->
                        if (handler != null) {
                            handler.cancel()
                        }
                    }
                    builder.setNegativeButton(
                        StockUtils.getStringRes(
                            mContext,
                            R.string.Ak
                        )
                    ) { dialog, which ->
                        if (handler != null) {
                            handler.cancel()
                        }
                    }
                    // Acts only on the release of the back key, then consumes the event; every
                    // other key returns false and passes through.
                    builder.setOnKeyListener { dialog, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            if (handler != null) {
                                handler.cancel()
                            }
                            dialog.dismiss()
                            return@setOnKeyListener true
                        }
                        false
                    }
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                }
            }

            webChromeClient = VideoChromeClient(mContext)
        }
    }

    private val contextRef by lazy {
        WeakReference<Context>(
            mContext
        )
    }

    override fun getLayoutRes(): Int {

        return layouId
    }

    override fun initData() {
        // On the first call the URL is built from the arguments. For example, symbol AAPL, market
        // US and type 1 give host +
        // "/static/#/dashboard/company/profile?symbol=AAPL&market=US&securityType=1".
        if (url.isBlank()) {
            url =
                AppConfig.getHostNews() + "/static/#/dashboard/company/profile?symbol=" + symbol + "&market=" + market + "&securityType=" + security_type

            webView.loadUrl(url)
            LogUtils.log("----Web:$url")
        } else {
            // On later calls the URL is kept, and the reload goes through the failed view.
            failedView.reload()
        }
    }

    override fun initView() {
        val arg = argumentBundle

        symbol = arg.getString("symbol") ?: ""
        market = arg.getString("market") ?: ""
        // The default "1" is used only when the key is absent.
        security_type = arg.getString("securityType", "1")

        // Clearing first is needed because the same lazy web view is added again, and a view that
        // already has a parent cannot be added a second time.
        bindView.G3.removeAllViews()
        bindView.G3.addView(webView)
        bindView.G3.addView(failedView)
    }

    fun reloadIfShown() {
        if (isShow) {
            failedView.reload()
        }
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Loads only when the status is 1, the page is shown and the data has not been started
        // yet.
        if (isShow && (status == 1) && !isDataInitiated) {
            initData()
        }
    }

    override fun onDestroy() {
        // Detaches the web view from the container before destroy is called on it.
        bindView.G3.removeAllViews()
        webView.apply {
            removeAllViews()
            destroy()
        }

        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // When paused, the host is told the page counts as visible, as if it were scrolled to the
        // top.
        callback.onVisibilityChanged(true)

    }

    @Subscribe
    fun themeSuccess(e: ThemeSuccess?) {

        if (e == null) {
            return
        }
        webView.setBackgroundColor(StockUtils.getColorCompat(mContext,R.color.l))

        // The check is asynchronous, and the page is updated inside its result.
        webView.hasJavascriptMethod("setConfig") { hasMethod: Boolean ->
            LogUtils.log("=====>had setConfig?=$hasMethod")
            if (hasMethod) {
                // The theme number is sent as a single string argument.
                webView.callHandler("setConfig",
                    arrayOf("" + (ThemeSettings.getThemeInt()))
                ) { _: Int? ->
                    LogUtils.log("----DS onReceiveValue value=" + ThemeSettings.getThemeInt())
                }
            } else {
                // A page without setConfig is loaded again from the stored URL, with history
                // cleared again on entry.
                clearHistory = true
                webView.loadUrl(url)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        failedView.reload()
    }
}
