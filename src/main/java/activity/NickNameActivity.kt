/*
 * Lets the user edit their nickname and send it to the profile API, then hands the new value back
 * to the screen that opened it. initView fills the input from the "present" extra and turns the
 * toolbar's right title into the submit button. onClick checks the text and calls submitNickname.
 * That method runs the request, reacts to the result code with toasts, logs, login screens or an
 * EventBus event, and on code 1 returns the text and finishes.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import base.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.EditTextBarBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils2

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which the framework needs in order to create the activity.
 */
class NickNameActivity(private val layoutRes: Int = R.layout.p0) : BaseActivity<EditTextBarBinding>(),View.OnClickListener{
    override fun getLayoutRes(): Int = layoutRes

    /**
     * Holds the starting value from the caller; onClick compares it with the current input to
     * choose between submitting and just closing.
     */
    private var nickname = ""

    override  fun initData() {

    }
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the input starts blank.
        nickname = intentExtras.getString("present") ?: ""
        bindingView.toolbar.title.setText(R.string.person_nickname)
        bindingView.toolbar.rightTitle.setOnClickListener(this)
        // The id is reassigned so onClick can recognise this view; it must stay equal to the
        // R.id.kf check there.
        bindingView.toolbar.rightTitle.id = R.id.kf
        bindingView.inputEdit.setText(nickname)
        // Puts the cursor after the prefilled text; for "Tom" it sits at index 3.
        bindingView.inputEdit.setSelection(nickname.length)
    }

    /**
     * 修改昵称
     */
    private fun submitNickname(params: JSONObject) {
        lifecycleScope.launch {
            // The request and the whole code dispatch run on IO; each UI action inside switches to
            // Main explicitly.
            val result = withContext(Dispatchers.IO) {
                val result = try {
                    ApiClients.getVerboseApi(this@NickNameActivity, false)
                        .updateUserProfile(
                            params
                        )
                } catch (e: Throwable) {
                    // Any thrown error is turned into a result object with a code, so the same
                    // when block handles failures instead of the coroutine failing.
                    HttpErrorHandler.ErrorResultFactory.createErrorResult(
                        this@NickNameActivity,
                        e
                    ).also {
                        LogUtils.logError("ApiCaller", e.message)
                    }
                }
                when (result.code) {
                    // success is handled after the request
                    1 -> {}
                    500 -> withContext(Dispatchers.Main){
                        ToastUtils2.logMessage("server error")
                    }
                    504 -> LogUtils.logInfo("断网中，没有网络缓存")
                    401 -> withContext(Dispatchers.Main){
                        // The trailing () calls the invoke operator on the new object straight
                        // away, passing this activity and the failed result.
                        OpenLoginActivity(this@NickNameActivity, result)()
                    }
                    6 -> LogUtils.logWarning("---->数据拉取失败")
                    402 -> withContext(Dispatchers.Main){
                        // Codes 402, 1100201 and 1110301 all open LoginCounterActivity with the
                        // code; they differ only in "type", which is 0, 2 and 1 respectively.
                        val intent = Intent(this@NickNameActivity, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type",0)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    400 -> withContext(Dispatchers.Main){
                        ToastUtils2.logMessage("param error")
                    }
                    1100201 -> withContext(Dispatchers.Main){
                        val intent = Intent(this@NickNameActivity, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type",2)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    1110301 -> withContext(Dispatchers.Main){
                        val intent = Intent(this@NickNameActivity, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type",1)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    else -> {
                        // For 4000 the server message is shown only when the stored
                        // "networkStatus" is 1, which is also the default when nothing is stored.
                        if (result.code == 4000) {
                            val networkStatus = Hawk.get<Int>("networkStatus",1)
                            if (networkStatus == 1){
                                withContext(Dispatchers.Main){
                                ToastUtils2.logMessage(result.msg)
                            }
                            }
                        }else{
                            if (result.code == 4001) {
                                LogUtils.logInfo("网络连接超时或者网络连接不可达")
                            }else{
                                if (result.code == 4002) {
                                    LogUtils.logWarning("IO异常")
                                }else{
                                    // Whitelisted codes are broadcast on EventBus for other
                                    // subscribers; every other code shows msg, but only when msg
                                    // is non-null.
                                    if (AppConstants.ErrorCodes.HOLDER.whitelist().contains(result.code)) {
                                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                                    }else{

                                        result.msg?.let {
                                            withContext(Dispatchers.Main){
                                                ToastUtils2.logMessage(it)
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
                // The result is returned out of withContext, so the success check below runs back
                // on the lifecycleScope dispatcher.
                result
            }
            // Only code 1 finishes the screen; the caller receives the current input text under
            // "present" with result code 400, and must check for 400.
            if (result.code == 1) {
                withContext(Dispatchers.Main){
                    val data = Intent()
                    data.putExtra("present",bindingView.inputEdit.text.toString())
                    setResult(400, data)
                    finish()
                }

            }
        }
    }

    /**
     * A status of 1 hides the toolbar tip; any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
        }else{
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.kf){
            val nickName = bindingView.inputEdit.text.toString()
            // If the text is unchanged, no request is sent and the screen just closes.
            if (nickname != nickName) {
                // Checks run in order: illegal characters, empty, then longer than 10. The first
                // failure shows a toast and stops, so a 10-character name passes and an
                // 11-character one is rejected.
                if(StockUtils.hasIllegalChars(nickName)){
                    ToastUtils2.logMessage(ToastUtils2.getStringRes(this, R.string.Eg))
                    return
                }
                if (bindingView.inputEdit.text.toString().isEmpty()) {
                    ToastUtils2.logMessage(ToastUtils2.getStringRes(this, R.string.Bj))
                    return
                }
                if (bindingView.inputEdit.text.toString().length > 10) {
                    ToastUtils2.logMessage(ToastUtils2.getStringRes(this, R.string.Fg))
                    return
                }
                // The request body carries only the "nickname" key.
                val params = JSONObject()
                params.put("nickname", nickName)
                submitNickname(params)
            } else {
                finish()
            }
        }
    }
}
