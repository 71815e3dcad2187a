/*
 * Shows the finance summary page of the hostNews server for the symbol, market and security type
 * passed in the fragment arguments. initView reads those arguments and adds the lazily created
 * DWebView and a LoadFailedView bound to it into G3. initData then builds the page URL from those
 * values, so it relies on initView having run first. The WebViewClient reports each load outcome
 * and the scroll position to the host through SwitchCallback. A ThemeSuccess event either pushes
 * the new theme into the page through its setConfig handler or reloads the page. needsHistoryClear
 * is shared by the client and the theme path, so the first history update after creation or after
 * a theme reload wipes the back list.
 */
package fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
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
import app.UpDownSettings
import base.BaseFragment
import com.sylelix.mp.R
import com.sylelix.mp.databinding.MarketOptionsBinding
import event.ThemeSuccess
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import utils.JsBridge
import utils.LogUtils
import utils.StockUtils
import views.LoadFailedView
import views.webView.DWebView

/**
 * The lint suppression covers enabling JavaScript in createWebView. layoutRes defaults to
 * R.layout.e2, and getLayoutRes returns it unchanged.
 */
@SuppressLint(value = ["SetJavaScriptEnabled"])
class FinanceWebFragment(
    private val layoutRes: Int = R.layout.e2
) : BaseFragment<MarketOptionsBinding>() {

    /**
     * Stays empty until the first initData. A non-blank value is how later initData calls know the
     * page was already requested, so they take the reload path instead.
     */
    private var url: String = ""
    private val webView by lazy {
        createWebView()
    }

    private var symbol = ""
    private var market = ""
    private var securityType = ""

    private val contextRef by lazy {
        WeakReference<Context>(mContext)
    }

    /**
     * The host context must implement SwitchCallback. The cast happens on the first use, which
     * comes from scrolling, pausing or a load callback.
     */
    val switchCallback by lazy {
        (contextRef.get() as SwitchCallback)
    }
    private val loadFailedView by lazy {
        createLoadFailedView()
    }
    /**
     * True until the first history update clears the WebView history. onHasJavascriptChecked sets
     * it again before reloading, so that reload also leaves an empty back list.
     */
    private var needsHistoryClear = true

    interface SwitchCallback {
        fun onVisibilityChanged(isTop: Boolean)
        fun onLoadStateChanged(isOk: Boolean)
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        if (url.isBlank()) {
            // upDownType is UpDownSettings.getUpDown() plus one; for example, a stored 0 is sent
            // as 1.
            url =
                "${AppConfig.hostNews}/static/#/dashboard/finance/summary?symbol=$symbol&market=$market&securityType=$securityType&upDownType=${UpDownSettings.getUpDown() + 1}"

            webView.loadUrl(url)
            LogUtils.logInfo("----Web:$url")
        } else {
            // The URL was already built on an earlier call, so the current page is reloaded
            // through the failure view rather than loaded again.
            loadFailedView.reload()
        }
    }

    override fun initView() {

        argumentBundle.apply {
            symbol = getString("symbol") ?: ""
            market = getString("market") ?: ""
            // securityType falls back to "1" when absent, while symbol and market fall back to an
            // empty string.
            securityType = getString("securityType", "1")
        }

        // Clearing first lets a repeated initView re-add the same lazily created views. Adding a
        // view that still has a parent would throw IllegalStateException.
        bindView.G3.apply {
            removeAllViews()
            addView(webView)
            addView(loadFailedView)
        }
    }

    fun reloadIfShown() {
        if (isShow) loadFailedView.reload()
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Reloads only when the fragment is shown, the new status is 1 and isDataInitiated is
        // false. Any other change is just stored in mNetworkStatus.
        if (isShow && status == 1 && !isDataInitiated) {
            webView.reload()
        }
    }


    /**
     * The web view is detached from G3 and stripped of its children before destroy, and
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        bindView.G3.removeAllViews()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing reports true to the host, the same value the scroll listener sends at the top of
        // the page.
        switchCallback.onVisibilityChanged(true)
    }

    @Subscribe
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        // A null event is ignored. Otherwise the background is repainted at once, and the page is
        // asked whether it has a setConfig handler; onHasJavascriptChecked receives the answer.
        if (null != themeSuccess) {
            webView.apply {
                setBackgroundColor(StockUtils.getColorCompat(mContext, R.color.l))
                hasJavascriptMethod("setConfig") { hasMethod -> onHasJavascriptChecked(hasMethod) }
            }
        }
    }

    private fun createLoadFailedView(): LoadFailedView {
        return LoadFailedView(mContext).apply { bindView(webView) }
    }

    private fun createWebView(): DWebView {

        val dWebView = DWebView(mContext)
        dWebView.apply {

            setBackgroundColor(StockUtils.getColorCompat(mContext, R.color.l))
            overScrollMode = View.OVER_SCROLL_NEVER
            // scrollY of 0 or less reports true; for example, scrollY 120 reports false.
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                switchCallback.onVisibilityChanged(scrollY <= 0)
            }
        }

        //webview设置
        val webSettings: WebSettings = dWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(false)
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        // JsBridge is built from the hosting activity and registered with a null namespace.
        dWebView.addJavascriptObject(JsBridge(activity), null)

        dWebView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // F3.start here is paired with F3.complete in onReceivedError and onPageFinished.
                // bindLoadStatus gets null here, where onReceivedError passes the actual error.
                bindView.F3.start()
                loadFailedView.bindLoadStatus(null)
            }

            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                // super is not called. History is cleared once each time needsHistoryClear is set,
                // so earlier pages cannot be reached by going back.
                if (needsHistoryClear) {
                    dWebView.clearHistory()
                    needsHistoryClear = false
                }
            }

            override fun onReceivedError(
                view: WebView,
                webResourceRequest: WebResourceRequest,
                webResourceError: WebResourceError
            ) {
                super.onReceivedError(view, webResourceRequest, webResourceError)
                // Subresource errors return here. Only a main-frame failure completes F3, reports
                // false to the host and hands the error to the failure view.
                if (!webResourceRequest.isForMainFrame) return
                bindView.F3.complete()
                switchCallback.onLoadStateChanged(false)
                loadFailedView.bindLoadStatus(webResourceError)
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError
            ) {
                // Both buttons cancel the handler and neither calls proceed, so a page with a
                // certificate error is never loaded.
                val alertBuilder = AlertDialog.Builder(mContext)
                alertBuilder.setMessage(
                    StockUtils.getStringRes(
                        mContext, R.string.Np
                    )
                )
                alertBuilder.setPositiveButton(
                    StockUtils.getStringRes(
                        mContext, R.string.di
                    )
                ) { _, _ ->
                    handler?.cancel()
                }
                alertBuilder.setNegativeButton(
                    StockUtils.getStringRes(
                        mContext, R.string.Ak
                    )
                ) { _, _ ->
                    handler?.cancel()
                }
                // Only a back-key release cancels the handler and dismisses the dialog. Returning
                // true consumes that release, and every other key falls through.
                alertBuilder.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                    if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler?.cancel()
                        dialogInterface.dismiss()
                        return@setOnKeyListener true
                    }
                    false
                }
                val dialog = alertBuilder.create()
                dialog.show()
                // The host is told the load is fine as soon as the dialog appears, before any
                // answer.
                switchCallback.onLoadStateChanged(true)
            }

            override fun onPageFinished(view: WebView, url: String) {
                switchCallback.onLoadStateChanged(true)
                bindView.F3.complete()
                loadFailedView.bindLoadResult()
            }

        }
        dWebView.webChromeClient = VideoChromeClient(mContext)

        return dWebView
    }

    private fun onHasJavascriptChecked(hasMethod: Boolean) {
        LogUtils.logInfo("=====>had setConfig?=$hasMethod")
        // If the page has setConfig, the theme number is sent as a single string argument and the
        // page stays loaded. Otherwise the whole URL is loaded again with needsHistoryClear set.
        if (hasMethod) {
            webView.apply {
                callHandler(
                    "setConfig",
                    arrayOf(ThemeSettings.themeInt.toString() + "")
                ) { value -> onSetConfigReceived(value) }
            }
        } else {
            needsHistoryClear = true
            webView.loadUrl(url)
        }
    }

    private fun onSetConfigReceived(value: Int?) {
        LogUtils.logInfo("----DS onReceiveValue value=" + ThemeSettings.themeInt)
    }

    private inner class VideoChromeClient(val context: Context) : WebChromeClient() {

        override fun onHideCustomView() {
        }

        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
        }

        /**
         * Returns an empty FrameLayout sized to match its parent in both directions.
         */
        override fun getVideoLoadingProgressView(): View {
            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return frameLayout
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

    }
}
