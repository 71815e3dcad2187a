/*
 * Checks the password from the counter-password popup with the server. A blank password only shows
 * a toast. The request runs in the activity's lifecycleScope with the network call on the IO
 * dispatcher, and only a success code leads on to the result handler.
 */
package activity

import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import popWindow.AuthCounterPasswordPopWindow

import utils.StockUtils
import utils.ToastUtils2

class PasswordInputCallback(
    private val confirmDialog: AuthCounterPasswordPopWindow,
    private val activity: AccountAndSecurityActivity
) :  AuthCounterPasswordPopWindow.PasswordCallback{
    override fun onConfirm(password: String) {
        // 处理密码确认逻辑
        if (password.isNotBlank()) {
            activity.lifecycleScope.launch {
                val paramMap = JSONObject().apply {
                    put("password", password)
                }
                // HttpResultHandler is built and invoked through its invoke operator off the main
                // thread. Its result carries the response code.
                val result = withContext(Dispatchers.IO) {
                    HttpResultHandler(
                        activity,
                        true,
                        activity,
                        paramMap
                    )()
                }

                // Only code 1 goes on. Any other code leaves the popup open, and nothing further
                // happens here.
                if (result.code == 1) {
                    // The result handler works with the popup and the activity, so it runs on the
                    // main dispatcher.
                    withContext(Dispatchers.Main) {
                        CounterPasswordResultHandler(
                            confirmDialog,
                            activity
                        )()
                    }
                }
            }
        } else {
            ToastUtils2.show(StockUtils.getStringRes(activity, R.string.hj))
        }
    }
    override fun cancel() {
        confirmDialog.dismiss()
    }

}
