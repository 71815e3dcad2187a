package activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import bean.UpDataVBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityAboutUsBinding
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.RxPermissions
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppConstants
import org.greenrobot.eventbus.EventBus
import popWindow.UpDatePopWindow
import utils.DeviceInfo
import utils.LogUtils
import utils.StockUtils
import utils.WeakHandler
import views.AllDialog

/**
 * Activity that handles its own view clicks and the update popup's callbacks; the popup's onReady,
 * onProgress, onComplete and onFailed events drive the download and install flow below.
 */
class AboutUsActivity(private val layout:Int = R.layout.a): BaseActivity<ActivityAboutUsBinding>(),View.OnClickListener, AllDialog.ViewClickListener,UpDatePopWindow.UpdateListener {
    /**
     * Created on first use and registers this activity as its UpdateListener, so the popup's
     * download events come back to the overrides in this class.
     */
    private val popWindow by lazy {
        UpDatePopWindow(this).apply {
            setListener(this@AboutUsActivity)
        }
    }
    /**
     * Message 100 is a status tick: onProgress queues it one second ahead, and when it arrives the
     * popup checks its download status; every branch returns false. The field is nullable so
     * onDestroy can drop it, and the ?. calls then do nothing.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()){
        return@WeakHandler when(it.what){
            100->{
                popWindow.checkDownloadStatus()
                false
            }
            else->{
                false
            }
        }
    }

    /**
     * Last successful update response, set by checkForUpdate only when the code is 1 and read in
     * onResume; it stays null until such a check succeeds.
     */
    private var updateInfo : UpDataVBean? = null



    override fun getLayoutRes(): Int = layout

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Label reads as a string resource, two spaces, then the installed app's version name.
        bindingView.K3.text = "${StockUtils.getStringRes(this,R.string.L4)}  ${DeviceInfo.versionName}"
        bindingView.J3.setOnClickListener(this)
        bindingView.H3.setOnClickListener(this)
        bindingView.M3.setOnClickListener(this)
        bindingView.G3.setOnClickListener(this)
        bindingView.I3.setOnClickListener(this)
        bindingView.L3.setOnClickListener(this)
    }

    /**
     * Removes any queued status tick so status checks stop after a failure, then shows the failure
     * message.
     */
    override fun onFailed() {
        handler?.removeMessages(100)
        StockUtils.logMessage(StockUtils.getStringRes(this,R.string.et))
    }

    /**
     * Queues a single status check 1000 ms later; each progress callback queues one more tick.
     */
    override fun onProgress() {
        handler?.sendEmptyMessageDelayed(100,1000)
    }

    /**
     * Status 1 hides the tip on F3; any other value shows it.
     */
    override fun network(status: Int) {
        if(status == 1) {
            bindingView.F3.hideTip()
        }else{
            bindingView.F3.showTip()
        }
    }

    /**
     * Stops the status ticks, then hands the downloaded package URI to the system as a view
     * intent; the read grant lets the receiving app open that URI.
     */
    override fun onComplete(uri: Uri) {
        handler?.removeMessages(100)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "application/vnd.android.package-archive")
        }
        // Start the activity
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    override fun onReady() {
        // requestEach emits one result per permission, and only a granted read permission starts
        // the download; the write permission's result is not acted on.
        RxPermissions(this).requestEach(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe {
            if(it.granted){
                if(it.name == android.Manifest.permission.READ_EXTERNAL_STORAGE){
                    popWindow.startDownload()
                }
            }
        }
    }

    override fun initData() {

    }

    /**
     * Four ids open WebViewActivity on an explain page under ApiClients.baseUrl that differs only
     * by pageId, x8 runs the update check, rg picks a screen by login state, and any other id does
     * nothing.
     */
    override fun onClick(view: View) {
        return when(view.id){
            R.id.Nb->{
                val bundle = Bundle()
                bundle.putString("url","${ApiClients.baseUrl}/app_page/#/dashboard/explain?pageId=7")
                baseStartActivity(WebViewActivity::class.java,bundle,false)
            }
            R.id.X5->{
                val bundle = Bundle()
                bundle.putString("url","${ApiClients.baseUrl}/app_page/#/dashboard/explain?pageId=9")
                baseStartActivity(WebViewActivity::class.java,bundle,false)
            }
            R.id.Do ->{
                val bundle = Bundle()
                bundle.putString("url","${ApiClients.baseUrl}/app_page/#/dashboard/explain?pageId=10")
                baseStartActivity(WebViewActivity::class.java,bundle,false)
            }
            R.id.x4 ->{
                val bundle = Bundle()
                bundle.putString("url","${ApiClients.baseUrl}/app_page/#/dashboard/explain?pageId=486852271226662913")
                baseStartActivity(WebViewActivity::class.java,bundle,false)
            }
            R.id.x8 ->{
                checkForUpdate()
            }
            R.id.rg ->{
                // Logged-in users go straight to LogActivity; everyone else is sent to
                // LoginActivity.
                if(isLogin()){
                    baseStartActivity(LogActivity::class.java,false)
                }else{
                    baseStartActivity(LoginActivity::class.java,false)
                }
            }
            else->{

            }
        }
    }
    override fun onDestroy() {
        // A null token matches every callback and message, so no delayed tick can reach the popup
        // after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()

    }

    /**
     * Shows the progress dialog first; both result branches dismiss it on Main, so it closes
     * whether or not the request succeeds.
     */
    private fun checkForUpdate(){
        showProgressDialog()
        lifecycleScope.launch {
            val map = HashMap<String, Any>()
            // The map is empty, so getAppInit receives no extra parameters.
            val info = requestUpdateInfo(this@AboutUsActivity,showError = true, map = map)
            if(info.code == 1){
                updateInfo = info.data
                withContext(Dispatchers.Main){
                    dismissProgressDialog()
                    // compareVersions gets the server version first and the installed one second;
                    // a missing server version becomes an empty string. The popup is opened only
                    // if it is not already showing, so a repeated tap just refreshes its data.
                    if(StockUtils.compareVersions(info.data?.version ?: "",DeviceInfo.versionName)){
                        LogUtils.info("have a new version")
                        popWindow.setUpdateBean(info.data)
                        if(!popWindow.isShowing()){
                            popWindow.showPopupWindow()
                        }
                    }else{
                        StockUtils.logMessage(StockUtils.getStringRes(this@AboutUsActivity, R.string.g5))
                    }
                }
            }else{
                withContext(Dispatchers.Main){
                    dismissProgressDialog()
                }
            }
        }
    }

    // Fetches the version info on the IO dispatcher and reacts to the server's error codes
    private suspend fun requestUpdateInfo(context: Context?, showError: Boolean, map: HashMap<String, Any>): HttpResult<UpDataVBean> =
        withContext(Dispatchers.IO) {
            // Any throwable from the call is turned into an HttpResult by HttpErrorHandler and
            // logged, so the function returns a result for the caller to check instead of
            // throwing.
            val result: HttpResult<UpDataVBean> = try {
                ApiClients.getApiService(this@AboutUsActivity).getAppInit(map)
            } catch (e: Throwable) {
                HttpErrorHandler.handleException(context, e).also {
                    LogUtils.error("ApiCaller", e.message)
                }
            }
            // Code 1 is success and returns at once, skipping all the error handling below.
            if (result.code == 1) {
                return@withContext result
            }
            // Each failure code gets one reaction: some only log, some show a message on Main, and
            // 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0, but only
            // when showError is true.
            when (result.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.warn("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                500 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                504 -> LogUtils.info("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                1100201 -> if (showError) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
                1110301 -> if (showError) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
                400 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                // Unlike the other login redirects, 401 opens LoginActivity whether or not
                // showError is set.
                401 -> withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
                402 -> if (showError) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is shown only when the stored networkStatus is 1, which is also
                    // the default when nothing is stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                HttpErrorHandler.CODE_IO -> LogUtils.warn("IO\u5f02\u5e38")
                else -> {
                    // Codes listed in eventCodes are posted on EventBus as HttpErrorCodeEvent and
                    // not shown; any other code shows its message, if there is one.
                    if (!AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
                        result.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(msg)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
            // The failed result is still returned, so checkForUpdate sees a code other than 1 and
            // only dismisses its dialog.
            result
        }

    override fun onResume() {
        super.onResume()
        if(updateInfo != null){
            // When the activity returns to the front, for example after the installer screen, a
            // known newer version with the popup still open switches the popup to its install
            // state; the non-null check above keeps the !! from throwing.
            if(StockUtils.compareVersions(updateInfo!!.version,DeviceInfo.versionName) && popWindow.isShowing()){
                popWindow.showInstallState()
            }
        }
    }
}
