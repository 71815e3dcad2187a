/*
 * Shows the user's profile and lets them change the avatar and nickname. initData loads the
 * profile. Tapping the avatar opens AlbumActivity with request 200, and tapping the nickname opens
 * NickNameActivity with request 400. onActivityResult refills selectedImages and starts
 * uploadAvatar. uploadAvatar runs UploadResultHandler.handle on the IO dispatcher and passes every
 * result, failed or not, to updateAvatarCoroutine on Main. selectedImages is state shared by the
 * activity and the handler, so it must be filled before handle() reads its paths.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.UploadsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.ApiService
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.FileUtils
import utils.LogUtils
import utils.StockUtils
import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.LocalMedia
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PersonDataBinding
import kotlinx.coroutines.launch

/**
 * 个人资料：头像（相册选图后上传）、昵称、性别
 */
class PersonDataActivity(private val layoutRes: Int = R.layout.activity_person_data) : BaseActivity<PersonDataBinding>(),
    View.OnClickListener {
    /**
     * With every constructor parameter defaulted, Kotlin also generates a no-argument constructor,
     * so the default layout is the one used when the system creates the activity.
     */
    override fun getLayoutRes(): Int = layoutRes

    /**
     * Sent to NickNameActivity as "present" and replaced by the name that screen returns.
     */
    internal var mNickName: String? = null
    /**
     * Read only in the request-300 branch of onActivityResult; while it is null, that result is
     * ignored.
     */
    internal var photoPath: String? = null
    internal var photoUri: Uri? = null
    /**
     * Passed to the album so it can show the current pick, and read by UploadResultHandler for the
     * file paths to upload.
     */
    internal val selectedImages: ArrayList<LocalMedia> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.ivAvatar.setOnClickListener(this)
        bindingView.tvNickName.setOnClickListener(this)
    }

    override fun initData() {
        loadUserInfo()
    }

    override fun network(status: Int) {
    }

    override fun onClick(v: View) {
        when (v) {
            bindingView.ivAvatar -> {
                val bundle = Bundle()
                bundle.putParcelableArrayList("selectedImage", selectedImages)
                // Limits the album to a single image.
                bundle.putInt("select_image_num", 1)
                startActivityForResult(Intent(this, AlbumActivity::class.java).putExtras(bundle), 200)
            }
            bindingView.tvNickName -> {
                startActivityForResult(Intent(this, NickNameActivity::class.java).putExtra("present", mNickName), 400)
            }
        }
    }

    private fun loadUserInfo() {
        lifecycleScope.launch {
            // Only the network call runs on IO; lifecycleScope resumes on Main and cancels the
            // work when the activity is destroyed.
            val result = withContext(Dispatchers.IO) {
                handleResponseCoroutine(this@PersonDataActivity, true, this@PersonDataActivity)
            }
            // Only code 1 counts as success; on any other code the screen is left unchanged.
            if (result.code == 1) {
                withContext(Dispatchers.Main) { UpdateUserInfo(result) }
            }
        }
    }

    private fun uploadAvatar() {
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                UploadResultHandler(this@PersonDataActivity, true, this@PersonDataActivity).handle()
            }
            // Failed results are passed on too, so updateAvatarCoroutine sees every outcome.
            withContext(Dispatchers.Main) { updateAvatarCoroutine(this@PersonDataActivity, result) }
        }
    }

    internal fun callSubmitPersonData(paramMap: JSONObject) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { ApiResponseHandler(true, this@PersonDataActivity, paramMap) }
            // After a successful submit the profile is reloaded, so the screen shows what the
            // server now holds.
            if (result.code == 1) loadUserInfo()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // NickNameActivity saves the name itself and answers 400 with it under "present".
        if (requestCode == 400 && resultCode == 400 && data != null) {
            mNickName = data.getStringExtra("present")
            bindingView.tvNickName.text = mNickName
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            // Clearing first replaces the old pick instead of adding to it: one old image plus one
            // new pick leaves one entry, not two.
            selectedImages.clear()
            selectedImages.addAll(data.getParcelableArrayListExtra<LocalMedia>("selectedImage") ?: arrayListOf())
            // A missing or empty list starts no upload.
            if (selectedImages.isNotEmpty()) uploadAvatar()
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            // The camera (PermissionResultCallback) wrote the photo to photoPath.
            photoPath?.let {
                selectedImages.clear()
                selectedImages.add(LocalMedia(0, photoUri, it))
                uploadAvatar()
            }
        }
    }


/**
 * Turns the avatar upload into an HttpResult and carries out the side effects for each non-success
 * code.
 */
class UploadResultHandler(
    private val context: Context?,
    private val navigateOnError: Boolean,
    private val activity: PersonDataActivity
) {
    suspend fun handle(): HttpResult<UploadsBean> {
        // Any exception thrown while building the parts or calling the API becomes an error result
        // instead of leaving this method.
        val result: HttpResult<UploadsBean> = try {
            val api = ApiClients.getDefaultApi(activity)
            // Uploads the path of every selected image, so selectedImages must be filled before
            // handle() is called.
            val parts = FileUtils.buildUploadParts(activity, activity.selectedImages.map { it.path })
            api.uploadFiles(parts)
        } catch (throwable: Throwable) {
            val errEntity = HttpErrorHandler.ErrorResultFactory.convert<UploadsBean>(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
            errEntity
        }

        // A success result is returned with no side effects.
        if (result.code == 1) return result

        // Each branch below only logs, shows a message, navigates or posts an event; the result is
        // still returned at the end.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            // handle() runs on the IO dispatcher when called from uploadAvatar, so UI calls switch
            // to Main.
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            // The stored "networkStatus" defaults to 1 and the message is shown only when it
            // equals 1; a stored value that is not an Int shows nothing.
            HttpErrorHandler.CODE_UNKNOWN -> (Hawk.get("networkStatus", 1) as? Int)?.let {
                if (it == 1) withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logDebug("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            504 -> LogUtils.logDebug("断网中，没有网络缓存")
            401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
            // Codes 402, 1100201 and 1110301 act only when navigateOnError is true, which
            // uploadAvatar passes.
            402 -> if (navigateOnError) {
                withContext(Dispatchers.Main) { NavigateToLoginCounterAction(context, result)() }
            }
            // This branch and the 1110301 branch differ only in the "type" extra, 2 here and 1
            // there; a null context skips the navigation.
            1100201 -> if (navigateOnError) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            1110301 -> if (navigateOnError) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            putExtras(bundle)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            else -> {
                // Codes outside the list show their message; listed codes are broadcast as events
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    // A null message shows nothing.
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Failures are returned as well, so the caller can act on the code.
        return result
    }
}
}
