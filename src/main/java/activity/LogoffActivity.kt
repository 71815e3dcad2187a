/*
 * Shows the account logoff tips page in a web view and links it to native navigation and theming.
 * initView sets up the web view, ties page callbacks to the loading bar and the failure view, and
 * adds both views to the content layout. initData loads the page built from the API base URL. Back
 * presses ask logged-in users to confirm leaving and send others to MainActivity. Theme events
 * recolour the web view and push the theme number to the page.
 */
package activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import app.ThemeSettings

import base.BaseActivity

import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityLogoffBinding

import event.ThemeSuccess

import http.ApiClients

import org.greenrobot.eventbus.Subscribe

import popWindow.LogoffExitPopWindow

import utils.ActivityRouter
import utils.JsBridge
import utils.LogUtils
import utils.StockUtils

import views.LoadFailedView
import views.webView.DWebView

/**
 * The layout resource comes from the constructor, defaults to R.layout.X, and is returned by
 * getLayoutRes.
 */
class LogoffActivity(private val layoutRes: Int = R.layout.X) : BaseActivity<ActivityLogoffBinding>() {
    private val webView by lazy { DWebView(this) }
    private var url: String = ""
    /**
     * Created lazily and bound to webView, so its first access also creates the web view if that
     * has not happened yet.
     */
    private val loadFailedView by lazy { LoadFailedView(this).apply { bindView(webView) } }
    /**
     * Stays true until the first visited-history update, which clears the web view history once.
     */
    private var historyClearPending = true

    override fun getLayoutRes(): Int = layoutRes

    private val exitPopWindow by lazy {
        LogoffExitPopWindow(this).apply {
            setListener(object : LogoffExitPopWindow.ExitConfirmListener {
                // Confirming exit pops the activity stack back to SettingActivity.
                override fun confirm() {
                    ActivityRouter.instance.popTo(SettingActivity::class.java)
                }
            })
        }
    }
    override fun initData() {
        url = "${ApiClients.baseUrl}/app_page/#/dashboard/logoff/logoffTips"
        webView.loadUrl(url)
        LogUtils.log("-------webUrl:$url")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // The title bar back button goes through onBackPressed, so both back paths share the login
        // check.
        bindingView.titleBar.getBack().setBackClickRun { onBackPressed() }
        webView.setBackgroundColor(StockUtils.getColorCompat(this, R.color.l))
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER)
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setUseWideViewPort(false)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setDomStorageEnabled(true)
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        webView.getSettings().setBuiltInZoomControls(true)
        webView.getSettings().setDatabaseEnabled(true)
        webView.getSettings().setDefaultTextEncodingName("UTF-8")
        webView.getSettings().setDatabaseEnabled(true)
        webView.getSettings().setAllowFileAccess(true)
        webView.setWebViewClient(object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Runs only once: the flag is reset right after clearing, so later navigations
                // keep their history.
                if (historyClearPending) {
                    webView.clearHistory()
                    historyClearPending = false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Each finished page stops the loading bar started in onPageStarted and hands the
                // result to the failure view.
                bindingView.loadingBar.complete()
                loadFailedView.bindLoadResult()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                bindingView.loadingBar.start()
                loadFailedView.bindLoadStatus(null)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only subresource errors are skipped. A null request gives null, not false, so it
                // is handled like a main-frame error.
                if (request?.isForMainFrame == false) return
                bindingView.loadingBar.complete()
                loadFailedView.bindLoadStatus(error)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // 在返回的dialog中处理事件。
                val builder = AlertDialog.Builder(this@LogoffActivity)
                builder.setMessage(StockUtils.getStringRes(this@LogoffActivity, R.string.Np))
                // Both buttons and the back key call cancel, so from this dialog the load never
                // goes past the SSL error.
                builder.setPositiveButton(
                    StockUtils.getStringRes(this@LogoffActivity, R.string.di)
                ) { _, _ -> handler?.cancel() }

                builder.setNegativeButton(
                    StockUtils.getStringRes(this@LogoffActivity, R.string.Ak)
                ) { _, _ -> handler?.cancel() }

                // Acts only on key-up of back and returns true to consume it; every other key
                // returns false for default handling.
                builder.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler?.cancel()
                        dialog.dismiss()
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
                val dialog: Dialog = builder.create()
                dialog.show()
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Null or blank titles are ignored, so the title bar keeps its current text.
                if (!title.isNullOrBlank()) {
                    LogUtils.log("-------title:$title")
                    bindingView.titleBar.title.text = title
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LogUtils.log("----------consoleMessage:${consoleMessage?.message()}")
                // Returning true marks the message as handled once it is logged.
                return true
            }
        })
        webView.addJavascriptObject(JsBridge(this), null)
        // Clearing first stops repeated calls from adding duplicates. loadFailedView is added
        // last, so it stacks above the web view.
        bindingView.contentLayout.removeAllViews()
        bindingView.contentLayout.addView(webView)
        bindingView.contentLayout.addView(loadFailedView)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Logged-in users confirm through the popup. Others start MainActivity with isSkip set,
        // and the stack is then popped back to it.
        if (isLogin()) {
            exitPopWindow.showPopupWindow()
        } else {
            val bundle = Bundle()
            bundle.putBoolean("isSkip", true)
            baseStartActivity(MainActivity::class.java, bundle, false)
            ActivityRouter.instance.popTo(MainActivity::class.java)
        }
    }

    override fun network(status: Int) {
        // Status 1 hides the title bar tip; any other value shows it.
        if (status == 1) {
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    @Subscribe
    fun themeSuccess(event: ThemeSuccess?) {
        // A null event does nothing. Otherwise the background is recoloured, and the current theme
        // number is sent as a string only if the page reports a setConfig handler.
        event?.run {
            webView.setBackgroundColor(StockUtils.getColorCompat(this@LogoffActivity, R.color.l))
            webView.hasJavascriptMethod("setConfig") {
                LogUtils.log("=====>had setConfig?="+it)
                if (it)
                    webView.callHandler("setConfig", arrayOf(ThemeSettings.getThemeInt().toString())
                    ) { LogUtils.log("----DS onReceiveValue value=${ThemeSettings.getThemeInt().toString()}") }
            }
        }
    }
}
