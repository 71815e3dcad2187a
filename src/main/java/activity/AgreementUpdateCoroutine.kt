/*
 * Decides at splash whether to show the agreement popup or continue loading the system config.
 */
package activity

import bean.HttpResult
import bean.SystemConfigBean

import com.orhanobut.hawk.Hawk

/**
 * 本地记录的协议更新时间早于服务端隐私政策更新时间（秒）时弹出协议，否则继续加载系统配置。
 */
internal fun SplashActivity.agreementUpdateCoroutine(resp: HttpResult<SystemConfigBean>) {
    val lastTime = Hawk.get<Long>("agreementUpdateTime", 0L)
    val latest = resp.data?.user?.privacyPolicyUpdateTime ?: 0L
    // Server seconds are scaled to milliseconds; a missing server time (0) never shows the popup.
    if (lastTime < latest * 1000) {
        this.popWindow.showPopupWindow()
    } else {
        loadSystemConfig()
    }
}
