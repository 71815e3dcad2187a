/*
 * Lists the xlog files in the app's external "XLog" directory and shows them in a three-column
 * grid where only one row can be selected. Before listing, it deletes old files and some others.
 * The selected file is zipped beside itself and uploaded as multipart; the returned URL is then
 * reported together with the file's date. While uploading, the body's progress listener writes the
 * real percentage into progress, and a main-thread handler steps tickCount toward it every 20 ms
 * to drive the popup's bar, so the shown value never passes the measured one. Both network calls
 * turn thrown errors into an HttpResult and pass every result through handleResponse, which maps
 * codes to messages, login screens or an EventBus event.
 */
package activity

import adapter.LogFileAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import bean.LogInfoBean
import bean.UploadsBean
import cn.hutool.core.util.ZipUtil
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityLogBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import exception.ApiException
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import popWindow.UploadPopWindow
import utils.DateUtils
import utils.FileUtils
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils
import utils.WeakHandler
import views.decoration.OptionRecommendDecoration
import java.io.File
import java.util.LinkedHashMap

/**
 * getLayoutRes returns layoutRes, so an instance built without arguments uses R.layout.S.
 */
class LogActivity(
    private val layoutRes: Int = R.layout.S
) : BaseActivity<ActivityLogBinding>() {

    /**
     * Measured upload percentage, written from the request body's progress listener;
     * updateCountdown uses it as the ceiling for the shown value.
     */
    private var progress = 0

    /**
     * Percentage currently shown in the popup. It rises by one per handler tick until it reaches
     * progress, and once it passes 99 the popup switches to its pending state.
     */
    private var tickCount = 0

    private val adapterLazy: Lazy<LogFileAdapter> = lazy { createAdapter() }

    private val popWindowLazy: Lazy<UploadPopWindow> = lazy { createPopWindow() }

    /**
     * Runs on the main looper; message 1 runs one step of updateCountdown, which reposts message 1
     * until counting ends. onDestroy sets this to null, so every later handler?. call is skipped.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.getMainLooper()) {
        when (it.what) {
            1 -> {
                updateCountdown()
            }
        }
        false
    }

    /**
     * 开始上传日志
     */
    private fun uploadLogFile(file: File?) {
        // The popup is reused. Both counters are reset and any queued tick is removed before a new
        // upload, so a second click restarts the bar from 0 instead of running two tick loops.
        if (!getPopWindow().isShowing) getPopWindow().showPopupWindow()
        this.progress = 0
        this.tickCount = 0
        handler?.removeMessages(1)
        getPopWindow().updateProgress(0)
        lifecycleScope.launch {
            try {
                // Starts the tick loop that animates the bar; each failure path below removes
                // message 1 to stop it.
                handler?.sendEmptyMessageDelayed(1, 20)
                val sourceName = file?.name ?: "--"
                LogUtils.info("====>日志原名称:$sourceName")
                val filePath = file?.path
                // With no file, the base name falls back to log_ followed by the current millis.
                val nameOnly = file?.nameWithoutExtension ?: ("log_" + System.currentTimeMillis())
                val compressName = FileUtils.compressName(nameOnly)
                // the archive goes beside the log: a bare name is resolved against the class path
                val compressFile = ZipUtil.zip(filePath, File(file?.parent, compressName).path)
                // No request is made when the archive is not a file. The tick loop started above
                // is stopped and the popup shows the failed state.
                if (!compressFile.isFile) {
                    withContext(Dispatchers.Main) {
                        handler?.removeMessages(1)
                        getPopWindow().showFailedState()
                    }
                    return@launch
                }
                val multiMap = LinkedHashMap<String, RequestBody>()

                LogUtils.info("====>日志压缩后大小:${compressFile.length()}byte")
                LogUtils.info("====>日志压缩后名称:${compressFile.name}")
                // 上传需要用到的参数
                val paramName = "files[]\"; filename=\"${compressFile.name}"

                multiMap[paramName] =
                    FileUtils.toMultipart(
                        compressFile,
                        "multipart/form-data".toMediaTypeOrNull(),
                        object : FileUtils.ProgressListener {
                            override fun onProgress(progress: Long, total: Long) {
                                // Called as bytes are written: 512 of 2048 bytes gives (0.25 *
                                // 100).toInt() = 25. Only the field changes here; the bar catches
                                // up through updateCountdown on the main thread.
                                this@LogActivity.progress = (progress.toFloat() / total * 100).toInt()
                                LogUtils.info("====>日志实际上传进度:" + this@LogActivity.progress + "%")
                            }

                        })
                // Runs on IO. uploadRequest converts errors from the API call into a result, and
                // handleResponse has already acted on its code by the time it returns here.
                val result = withContext(Dispatchers.IO) {
                    uploadRequest(this@LogActivity, true, multiMap)
                }
                // Code 1 means success. The tick loop is not stopped here, so the bar keeps
                // counting to 100 and then shows the pending state while reportLog runs.
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        val data = result.data
                        LogUtils.info("====>日志上传成功，${data?.url}")
                        val url = data?.url
                        // Reports only when at least one URL is returned; the first element is
                        // used, and a null element becomes an empty string.
                        if (!url.isNullOrEmpty()) {
                            val message =
                                DateUtils.formatLocal(file?.lastModified() ?: System.currentTimeMillis(), "yyyy-MM-dd")
                            reportLog(message, url.first() ?: "")
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        handler?.removeMessages(1)
                        getPopWindow().showFailedState()
                    }
                }

            } catch (e: ApiException) {
                LogUtils.error("=====>日志压缩异常:${e.message}")
                withContext(Dispatchers.Main) {
                    handler?.removeMessages(1)
                    getPopWindow().showFailedState()
                    ToastUtils.show(e.message)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtils.error("=====>日志压缩异常:${e.message}")
                withContext(Dispatchers.Main) {
                    handler?.removeMessages(1)
                    getPopWindow().showFailedState()
                }
            }
        }
    }

    /**
     * Second step after a successful upload: sends the date and URL as JSON. Success only logs.
     * Any other code stops the ticks and shows the failed state, after handleResponse has already
     * routed that code.
     */
    private fun reportLog(date: String, url: String) {
        // 提交日志
        lifecycleScope.launch {
            val paramMap = JSONObject()
            paramMap["logDate"] = date
            paramMap["logUrl"] = url
            val result = withContext(Dispatchers.IO) {
                reportLogRequest(this@LogActivity, true, paramMap)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    LogUtils.info("====>日志保存成功")
                }
            } else {
                withContext(Dispatchers.Main) {
                    handler?.removeMessages(1)
                    getPopWindow().showFailedState()
                }
            }
        }
    }

    private fun getAdapter(): LogFileAdapter = adapterLazy.value

    private fun getPopWindow(): UploadPopWindow = popWindowLazy.value

    /**
     * Uploads only the first selected item and then returns; with nothing selected, the click does
     * nothing. A user who is not logged in is sent to LoginActivity instead.
     */
    private fun onSubmitClick(view: View?) {
        if (isLogin()) {
            for (index in 0 until getAdapter().data.size) {
                if (getAdapter().data[index].isSelect) {
                    uploadLogFile(getAdapter().data[index].file)
                    return
                }
            }
        } else {
            baseStartActivity(LoginActivity::class.java, false)
        }
    }

    private fun createAdapter(): LogFileAdapter {
        return LogFileAdapter(null).apply {
            // Keeps exactly one row selected. It clears every other selected row and selects the
            // tapped one, notifying only the rows whose state changed. Because a row is now
            // selected, the upload button is enabled.
            setOnItemClickListener { _, _, position ->
                // 将其它项的状态变为未选中，当前项变为选中
                for (index in 0 until data.size) {
                    if (index != position) {
                        if (data[index].isSelect) {
                            data[index].isSelect = false
                            notifyItemChanged(index)
                        }
                    } else {
                        if (!data[index].isSelect) {
                            data[index].isSelect = true
                            notifyItemChanged(index)
                        }
                    }
                }
                // 激活上传按钮
                bindingView.btnUpload.isEnabled = true
                bindingView.btnUpload.alpha = 1F
            }
        }
    }

    private fun createPopWindow(): UploadPopWindow {
        return UploadPopWindow(this)
    }

    /**
     * One step per 20 ms tick. For example, with progress 30 and tickCount 0, it takes 30 ticks
     * (about 600 ms) to reach 30, then keeps polling without advancing until progress grows. Once
     * tickCount reaches 100, no further message is posted.
     */
    private fun updateCountdown() {
        // 处理界面更新
        if (tickCount < progress) {
            tickCount++
            getPopWindow().updateProgress(tickCount)
        }
        if (tickCount > 99) {
            getPopWindow().showPendingState()
        } else {
            handler?.sendEmptyMessageDelayed(1, 20)
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Builds the list from the XLog external directory, creating the directory when it is absent.
     */
    override fun initData() {
        val list = ArrayList<LogInfoBean>()
        val fileDir = this.getExternalFilesDir("XLog")
        if (fileDir != null) {
            val dirPath = fileDir.absolutePath
            if (dirPath != null) {
                val directory = File(dirPath)
                if (!directory.exists()) {
                    directory.mkdir()
                }
                val files = directory.listFiles()
                if (files != null) {
                    // 604800000 ms is 7 × 24 × 3600 × 1000. Files whose base name contains "__"
                    // are deleted regardless of their age.
                    val threshold = System.currentTimeMillis() - 604800000L
                    for (i in files.indices) {
                        // 删除七天前的文件
                        if (files[i].lastModified() < threshold || files[i].nameWithoutExtension.contains("__")) {
                            files[i].delete()
                        }
                        // A file deleted just above no longer passes isFile, so it is skipped;
                        // only files whose type from getFileType contains "xlog" are listed.
                        if (files[i].isFile) {
                            val type = FileUtils.getFileType(files[i].name)
                            if (type != null && type.contains("xlog")) {
                                list.add(LogInfoBean(files[i]))
                            }
                        }
                    }
                }
            }
        } else {
            LogUtils.error("创建文件夹失败，可能需要重启设备。")
        }
        // With no logs, the tip text changes and the upload button is disabled and dimmed to 0.3
        // alpha.
        if (list.isNullOrEmpty()) {
            bindingView.tvLogTip.text = StockUtils.getStringRes(this, R.string.gg)
            bindingView.btnUpload.isEnabled = false
            bindingView.btnUpload.alpha = 0.3F
        } else {
            if (list.size > 1) {
                // Sorts oldest first; compareBy places entries with a null file at the front. The
                // last entry, the newest, is preselected so the button can be enabled right away.
                list.sortWith(compareBy<LogInfoBean> { it.file?.lastModified() })
            }
            bindingView.tvLogTip.text = StockUtils.getStringRes(this, R.string.Hd)
            list.last().isSelect = true
            bindingView.btnUpload.isEnabled = true
            bindingView.btnUpload.alpha = 1F
        }
        // The list is handed over even when empty, so the grid never keeps earlier items.
        getAdapter().setNewInstance(list)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Three columns, and the decoration is given the same column count along with spacings
        // converted by mmToPx.
        bindingView.rvLog.layoutManager = GridLayoutManager(this, 3)
        bindingView.rvLog.addItemDecoration(
            OptionRecommendDecoration(StockUtils.mmToPx(this, 24F), StockUtils.mmToPx(this, 20F), 3)
        )
        bindingView.rvLog.adapter = getAdapter()
        bindingView.btnUpload.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Status 1 hides the network tip; any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.networkTip.hideTip()
        } else {
            bindingView.networkTip.showTip()
        }
    }

    /**
     * Clearing all messages and nulling the handler stops the tick loop and turns handler?. calls
     * from still-running coroutines into no-ops.
     */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Any Throwable from the upload call is logged and converted by the error factory into an
     * HttpResult, so the caller always receives a result. handleResponse runs before that result
     * is returned.
     */
    private suspend fun uploadRequest(
        context: Context,
        isRedirect: Boolean,
        files: LinkedHashMap<String, RequestBody>
    ): HttpResult<UploadsBean> {
        var result = try {
            ApiClients.getDefaultApi(context).uploadFiles(files)
        } catch (t: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, t)
            LogUtils.warn("ApiCaller", t.message)
            errorResult
        }
        handleResponse(context, isRedirect, result)
        return result
    }

    /**
     * Wraps the log report the same way uploadRequest wraps the upload, but sends a JSON body.
     */
    private suspend fun reportLogRequest(
        context: Context,
        isRedirect: Boolean,
        params: JSONObject
    ): HttpResult<Any?> {
        var result = try {
            ApiClients.getDefaultApi(context).uploadLog(params)
        } catch (t: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, t)
            LogUtils.warn("ApiCaller", t.message)
            errorResult
        }
        handleResponse(context, isRedirect, result)
        return result
    }

    /**
     * 响应处理
     */
    private suspend fun handleResponse(context: Context, isRedirect: Boolean, result: HttpResult<*>) {
        // Routes a result by its code, switching to Main for UI work because callers run this on
        // IO. Code 1 returns at once; parse, timeout, IO and 504 only log; 400 and 500 show fixed
        // messages.
        when (result.code) {
            1 -> {
                return
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The server message is shown only while the stored networkStatus is 1; a missing
                // key defaults to 1.
                val status = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.info("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.error("IO异常")
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            // Opens LoginActivity with the code and, unlike the three codes below, does not depend
            // on isRedirect.
            401 -> {
                withContext(Dispatchers.Main) {
                    redirectAuth(context, result)
                }
            }

            // With isRedirect set, codes 402, 1110301 and 1100201 open LoginCounterActivity with
            // type 0, 1 and 2 respectively; both callers here pass true.
            402 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) {
                        redirectToLoginCounter(context, result, 0)
                    }
                }
            }

            1110301 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) {
                        redirectToLoginCounter(context, result, 1)
                    }
                }
            }

            1100201 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) {
                        redirectToLoginCounter(context, result, 2)
                    }
                }
            }

            504 -> {
                LogUtils.info("断网中，没有网络缓存")
            }

            else -> {
                // Codes listed in HOLDER are posted as an HttpErrorCodeEvent for subscribers. Any
                // other code shows msg when it is non-null and otherwise does nothing.
                if (AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
                    EventBus.getDefault()
                        .post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the result code as the int extra "code" and starts LoginActivity from the given
     * context.
     */
    private fun redirectAuth(context: Context, result: HttpResult<*>) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("code", result.code)
        context.startActivity(intent)
    }

    /**
     * Puts the code and the type in a bundle, so LoginCounterActivity receives both as ints.
     */
    private fun redirectToLoginCounter(context: Context, result: HttpResult<*>, type: Int) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
