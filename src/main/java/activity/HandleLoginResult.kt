package activity

import android.app.Activity
import app.TrsAccountStore
import app.UserPrefs
import bean.HttpResult
import bean.TRSLoginBean
import com.orhanobut.hawk.Hawk
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.RsaUtils

fun LoginCounterActivity.handleLoginResult(
    phone: String,
    result: HttpResult<TRSLoginBean>,
    password: String
) {
    TrsAccountStore.setAccountNo(phone)
    dismissProgressDialog()

    val isNeedSmsCheck = result.data?.isNeedSmsCheck == true

    if (isNeedSmsCheck) {
        this.codePopupView.apply {
            setCountryCode(result.data?.mobile)
            setPhoneNumber(result.data?.countryCode)
            setTitle(phone)
            setMessage(password)
            show(this@handleLoginResult.supportFragmentManager, "authSms")
        }
    } else {
        UserPrefs.setTradeAccountOpen(true)

        TrsAccountStore.apply {
            saveAccountInfo(result.data)
            setSelectedAccountId(result.data?.trsAccountId.toString())
            setUserStatus(result.data?.useStatus ?: 1)
            setRiskControlStatus(result.data?.riskControlStatus ?: 1)

            // Store the password encrypted with the server's RSA public key
            RsaUtils.parsePublicKey(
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
                        "" +
                        ""
            )?.also {
                putAccount(phone, RsaUtils.encryptByPublicKey(password, it))
            }
            UserPrefs.saveFingerPasswordWrongCount(5)

            /**
             * 记录登录计数时间（毫秒）
             */
            if (UserPrefs.fastLoginCounter != 2) {
                Hawk.put("loginCounterTime", System.currentTimeMillis())
            }
        }

        EventBus.getDefault().post(LoginSuccessEvent())
        if (errorCode == 1100201) {
            ActivityRouter.navigateTo(
                MainActivity::class.java
            )
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
