/*
 * Shows a centred update dialog with release notes and version, and drives an APK download through
 * the system DownloadManager. setUpdateBean fills the text and, for an enforced update, blocks
 * back press and outside taps. startDownload queues the file and keeps its id. The owner then has
 * to call checkDownloadStatus repeatedly to read that id's status, move the progress bar and
 * report to the UpdateListener. downloaded, downloadId and totalBytes carry state between these
 * calls, so calling startDownload again after success hands the existing file's URI to onComplete
 * instead of downloading again.
 */
package popWindow

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import bean.UpDataVBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ProgressLayoutBinding
import razerdp.basepopup.BasePopupWindow
import utils.FileUtils
import utils.LogUtils
import utils.StockUtils

/**
 * @Desc  升级更新弹窗
 */
class UpDatePopWindow(private val context: Context) : BasePopupWindow(context,-2,-2){
    private var listener :UpdateListener?=null
    private var updateBean:UpDataVBean?=null

    private val binding by lazy{
        DataBindingUtil.inflate<ProgressLayoutBinding>(LayoutInflater.from(context), R.layout.progress_layout,null,false)
    }

    private val downloadManager by lazy{
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * -1 means nothing has been queued yet; it is replaced only when FileUtils.startDownload
     * returns a different id.
     */
    private var downloadId = -1L
    private var downloaded = false
    /**
     * Total download size, queried while it is still negative.
     */
    private var totalBytes = -1L

    init {
        setContentView(binding.root)
        // Gravity 17 is Gravity.CENTER, and the -2 width and height make the popup wrap its
        // content.
        setPopupGravity(17)
        setOverlayMask(true)
        setBackgroundColor(StockUtils.getColor(context,R.color.popup_mask))
        binding.btnUpdate.setOnClickListener {
            // The screen that listens downloads in the app (onReady); without one the browser opens the link.
            listener?.let { return@setOnClickListener it.onReady() }
            val intent = Intent(Intent.ACTION_VIEW,Uri.parse(updateBean?.getLink()))
            context.startActivity(intent)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The cancel button is wired here, once the content view exists, and only dismisses the
        // popup.
        contentView.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Scales to 0 about the centre over 300 ms; the show animation is the reverse.
     */
    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(1f,0f,1f,0f,
            Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f).apply {
                duration = 300
        }
    }

    override fun onCreateShowAnimation(): Animation {
       return ScaleAnimation(0f,1f,0f,1f,
           Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f).apply {
           duration = 300
       }
    }

    interface UpdateListener{
        fun onProgress()
        fun onFailed()
        fun onComplete(file_uri: Uri)
        fun onReady()
    }

    fun setListener(listener: UpdateListener?){
        this.listener = listener
    }

   fun getListener(): UpdateListener? = listener

    fun setUpdateBean(bean: UpDataVBean?){
        updateBean = bean
        // Turns the two-character sequence backslash-n in the content into real line breaks; a
        // null bean leaves both texts empty.
        binding.tvContent.text = bean?.getContent()?.replace("\\n","\n") ?:""
        binding.tvVersion.text = bean?.getVersion() ?: ""
        // Back-press handling changes only in the enforced branch, while outside dismissal and the
        // close view follow the flag both ways.
        if (bean?.getEnforce() == true){
            setBackPressEnable(false)
            setOutSideDismiss(false)
            binding.closeView.visibility = View.GONE
        }else{
            setOutSideDismiss(true)
            binding.closeView.visibility = View.VISIBLE
        }
    }

    fun startDownload(){
        updateBean?.let {
            if (!downloaded){
                binding.btnUpdate.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                // Without a version, the file name uses the current time in milliseconds instead.
                val file_name = "LinkTradePro_v${it.getVersion() ?: System.currentTimeMillis()}.apk"
                val id = FileUtils.startDownload(context,downloadManager,it.getLink(),file_name)
                // An id of -1 stops here after logging. The progress bar is already showing and no
                // listener is called.
                if (id == -1L){
                    LogUtils.logError("download id is error")
                    return
                }
                downloadId = id
                listener?.onProgress()
            }else{
                // After a successful download, calling again reuses that file; a null URI produces
                // no callback.
                val downloadUri = downloadManager.getUriForDownloadedFile(downloadId)
                downloadUri?.let {
                    listener?.onComplete(it)
                }
            }
        }
    }

    fun checkDownloadStatus(){
        val status = FileUtils.getDownloadStatus(downloadManager,downloadId)
       LogUtils.logInfo("----DownloadManagerStatus:$status")
        // Statuses other than these four, such as paused, change nothing.
        when(status){
            DownloadManager.STATUS_RUNNING->{
                val bytes_d = FileUtils.getDownloadProgress(downloadManager,downloadId)
                LogUtils.logInfo("----DownloadManagerProgress:$bytes_d")
                // The size is queried only while it is still negative, so once known it is fetched
                // once and reused.
                if (totalBytes < 0L){
                    totalBytes = FileUtils.getDownloadTotal(downloadManager,downloadId)
                }
                // Bytes so far as a truncated percentage of the total: 3,000,000 of 12,000,000
                // bytes gives 25.
                binding.progressBar.progress = ((bytes_d * 100.0 / totalBytes).toInt())
                listener?.onProgress()
            }

            DownloadManager.STATUS_SUCCESSFUL->{
                // This flag sends later calls to startDownload and showInstallState down their
                // finished paths.
                downloaded = true
                LogUtils.logInfo("----DownloadManager:下载完成")
                binding.progressBar.progress = 100
                val downloadUri = downloadManager.getUriForDownloadedFile(downloadId)
                downloadUri?.let {
                    listener?.onComplete(it)
                }
            }

            DownloadManager.STATUS_PENDING->{
                listener?.onProgress()
                LogUtils.logInfo("----DownloadManager:下载等待开始时")
            }

            DownloadManager.STATUS_FAILED->{
                LogUtils.logInfo("----DownloadManager:下载失败")
                listener?.onFailed()
            }
        }
    }

    /**
     * Swaps the progress bar back for the update button, but only after a successful download.
     */
    fun showInstallState(){
        if (downloaded){
            binding.btnUpdate.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }
}
