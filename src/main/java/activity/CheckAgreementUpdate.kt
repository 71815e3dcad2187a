/*
 * Loads the system config through the activity only when the stored agreement update time is above
 * zero.
 */
package activity

import com.orhanobut.hawk.Hawk

/**
 * 协议更新时间大于0时加载系统配置
 */
suspend fun checkAgreementUpdate(activity: SplashActivity)
{
    val time = Hawk.get<Long>("agreementUpdateTime", 0L)
    if (time > 0)
    {
        activity.loadSystemConfig()
    }
}
