/*
 * Handles the two buttons of the splash agreement popup, and each path dismisses the popup first.
 * Agreeing saves the acceptance time, registers the device identifier and saves a device token
 * before handing control back to the splash activity; refusing closes the activity.
 */
package activity

import app.MyApplication
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.orhanobut.hawk.Hawk
import popWindow.SplashPopWindow
import utils.DeviceInfo

/**
 * 协议弹窗回调。
 *
 * 用户同意：记录同意时间并继续启动流程。
 * 用户拒绝：关闭页面。
 */
internal class AgreementDialogListener(
    private val popWindow: SplashPopWindow,
    private val activity: SplashActivity
) : SplashPopWindow.SplashCallback {

    override fun confirm() {
        popWindow.dismiss()
        // Saved in Hawk under agreementUpdateTime as epoch milliseconds.
        Hawk.put("agreementUpdateTime", System.currentTimeMillis())
        DeviceIdentifier.register(MyApplication.appContext)   // OAID 库调用
        DeviceInfo.saveDeviceToken()
        // Called last, after the identifier and token steps.
        activity.loadSystemConfig()
    }

    override fun cancel() {
        popWindow.dismiss()
        activity.finish()
    }
}
