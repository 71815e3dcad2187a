/*
 * Logs whether Meiqia SDK initialization succeeded or failed; the code, message and client id are
 * not used.
 */
package app

import com.meiqia.core.callback.OnInitCallback
import utils.LogUtils

class MeiqiaInitCallback: OnInitCallback {
    override fun onFailure(code: Int, message: String) {
        LogUtils.error("美洽初始化：", "美洽初始化失败")
    }

    override fun onSuccess(clientId: String) {
        LogUtils.info("美洽初始化：", "美洽初始化成功")
    }

}
