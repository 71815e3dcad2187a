/*
 * Hosts a DWebView that loads the "url" extra, placed under a bar titled from the "title" extra,
 * with a progress indicator F3 and a LoadFailedView bound to the same web view. WebClient drives
 * both views: a page start resets the failed view, and a finish or a main-frame error completes
 * the indicator and passes the outcome to the failed view. The file-choosing and download state
 * lives in internal fields, which are also exposed through companion accessors that take the
 * activity as a parameter. A "shareNews" key with an id also fetches the news detail.
 */
package activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.MarketOptionsBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import popWindow.DefPopWindow
import utils.FileUtils
import utils.JsBridge
import utils.LogUtils
import utils.StockUtils
import views.BaseBar
import views.LoadFailedView
import views.webView.DWebView

/**
 * 网页页面：打开 Bundle 里 "url" 指向的页面
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity(private val layoutRes: Int = R.layout.e2) : BaseActivity<MarketOptionsBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    /**
     * Built lazily on first access, which initView triggers. JavaScript, DOM storage and file
     * access are on and zoom is off. The JsBridge object and WebClient are attached before
     * initData calls loadUrl.
     */
    internal val webView by lazy {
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
    /**
     * Binding to webView on first access creates the web view too if needed. initView adds both
     * views to G3.
     */
    private val failedView by lazy { LoadFailedView(this).apply { bindView(webView) } }
    internal var url = ""

    // 文件选择：网页等待的回调、选择的类型与请求码，相机照片的路径
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null
    internal var isCallbackHandled = false
    internal var permissionPending = false
    internal var mMimeType = "*/*"
    /**
     * This request code is the one openCamera passes to startActivityForResult.
     */
    internal val requestCode = 100
    internal var cameraFilePath = ""
    internal val permissionPopWindow by lazy { DefPopWindow(this) }

    // 下载：进行中的标记，完成时 downloadDeferred 结束
    internal var downloading = false
    internal val downloadState = DownloadState()

    /**
     * Defaults to a new, uncompleted Job, created once for each activity instance.
     */
    class DownloadState(val downloadDeferred: CompletableJob = Job())

    /** 拍照的结果写到 cameraFilePath，经 FileProvider 交给相机 */
    internal fun openCamera() {
        // Each call makes a new path, so a later photo replaces the earlier cameraFilePath.
        cameraFilePath = FileUtils.createImagePath(this)
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared for the app, otherwise getUriForFile throws IllegalArgumentException.
        val photoUri = FileProvider.getUriForFile(this, "$packageName.provider", File(cameraFilePath))
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, requestCode)
    }

    /** 文档的显示名；没有时为 uri 的最后一段，uri 为空时为 "" */
    internal fun getFileNameFromUri(uri: Uri?): String {
        if (uri == null) return ""
        // Only the first row's DISPLAY_NAME is read. A null cursor, an empty cursor or a null name
        // falls back to the uri's last path segment.
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
        }
        return uri.lastPathSegment ?: ""
    }

    /**
     * Copies the uri's content into file, overwriting it. A null uri or a null input stream copies
     * nothing, and copy errors are printed rather than thrown.
     */
    internal fun saveUriToFile(context: Context, uri: Uri?, file: File) {
        try {
            if (uri == null) return
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 用能打开这种文件的应用打开下载好的文件 */
    internal fun openFile(file: File) {
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        // The read grant lets the receiving app open the content uri this provider returns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        url = intentExtras.getString("url") ?: ""
        // The page's own bar: back, and the title a caller passes (e2 is shared with pages inside other screens)
        (bindingView.root as ViewGroup).addView(BaseBar(this).apply { title.text = intentExtras.getString("title") }, 0)
        // G3 is emptied first, so only the web view and the failed view remain in it, in that
        // order.
        bindingView.G3.removeAllViews()
        bindingView.G3.addView(webView)
        bindingView.G3.addView(failedView)
    }

    override fun initData() {
        webView.loadUrl(url)
        LogUtils.log("----Web:$url")
        // A news article ("shareNews", with its id) also fetches its detail from the news node.
        val id = intentExtras.getString("id")
        if (intentExtras.getString("key") == "shareNews" && !id.isNullOrBlank()) {
            showProgressDialog()
            lifecycleScope.launch {
                // RequestNewsDetail runs with this coroutine's scope, and its result is passed to
                // NewsDetailResultHandler.
                NewsDetailResultHandler(this@WebViewActivity, RequestNewsDetail(this@WebViewActivity, false, this@WebViewActivity, JSONObject().apply { put("id", id) })(this))
            }
        }
    }

    override fun network(status: Int) {
        // Reloads only when the network comes back (status 1) while the data has not yet been
        // initialised.
        if (status == 1 && !isDataInitiated) webView.reload()
    }

    override fun onDestroy() {
        // The views are detached and the web view's children removed before destroy, and
        // super.onDestroy runs last.
        bindingView.G3.removeAllViews()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        fun getFilePathCallback(a: WebViewActivity) = a.filePathCallback
        fun setFilePathCallback(a: WebViewActivity, v: ValueCallback<Array<Uri>>?) { a.filePathCallback = v }
        fun getCameraFilePath(a: WebViewActivity) = a.cameraFilePath
        fun getFileNameFromUri(a: WebViewActivity, uri: Uri?) = a.getFileNameFromUri(uri)
        fun saveUriToFile(a: WebViewActivity, context: Context, uri: Uri?, file: File) = a.saveUriToFile(context, uri, file)
        fun setDownloading(a: WebViewActivity, v: Boolean) { a.downloading = v }
        fun getDownloadState(a: WebViewActivity) = a.downloadState
        fun openFile(a: WebViewActivity, file: File) = a.openFile(file)
    }

    private class WebClient(private val activity: WebViewActivity) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every page start restarts F3, and a null status resets the failed view before the
            // new load.
            activity.bindingView.F3.start()
            activity.failedView.bindLoadStatus(null)
        }

        override fun onPageFinished(view: WebView, url: String) {
            activity.bindingView.F3.complete()
            activity.failedView.bindLoadResult()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Errors for sub-resources are ignored; only a main-frame failure completes F3 and
            // shows the failed state with that error.
            if (!request.isForMainFrame) return
            activity.bindingView.F3.complete()
            activity.failedView.bindLoadStatus(error)
        }
    }
}
