package fragment

import app.TrsAccountStore
import app.UserPrefs
import bean.HttpResult
import bean.TRSLoginBean
import com.orhanobut.hawk.Hawk
import event.LoginTypeEvent
import org.greenrobot.eventbus.EventBus
import utils.RsaUtils

internal class LoginSuccessHandler(
    private val accountNo: String,
    private val fragment: TrsHomeFragment,
    private val result: HttpResult<TRSLoginBean>,
    private val password: String
) {
    operator fun invoke() {
        val store = TrsAccountStore
        store.setAccountNo(accountNo)
        fragment.dismissProgressDialog() // 关闭dialog
        if (result.data?.isNeedSmsCheck == true) {
            fragment.mInfoPopWindow.apply {
                setCountryCode(result.data?.mobile)
                setPhoneNumber(result.data?.countryCode)
                setTitle(accountNo)
                setMessage(password)
                show(fragment.childFragmentManager, "authSms")
            }
        } else {
            store.apply {
                saveAccountInfo(result.data)
                setSelectedAccountId(result.data?.trsAccountId.toString())
                setUserStatus(result.data?.useStatus ?: 1)
                setRiskControlStatus(result.data?.riskControlStatus ?: 1)
            }

            // 对信息加密存储
            val publicKey = RsaUtils
                .parsePublicKey("" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "")
            if (publicKey != null) {
                val accountNo = accountNo
                store.setAccountNo(accountNo)
                // 用公钥做加密
                val base64Password = RsaUtils.encryptByPublicKey(password, publicKey)
                store.putAccount(accountNo, base64Password)
            }

            // 重新设置指纹密码次数
            UserPrefs.saveFingerPasswordWrongCount(5)
            if (UserPrefs.getFastLoginCounter() != 2) {
                Hawk.put("loginCounterTime", System.currentTimeMillis())
            }

            fragment.updateUi()

            // 登录成功的notify
            EventBus.getDefault().post(LoginTypeEvent("1"))

        }
    }
}
