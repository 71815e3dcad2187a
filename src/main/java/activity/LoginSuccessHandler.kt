package activity

import android.app.Activity
import app.UserPrefs
import com.orhanobut.hawk.Hawk
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.RsaUtils

internal fun LoginSuccessHandler(
    accountId: String,
    activity: LoginCounterActivity,
    secret: String
) {
    UserPrefs.saveLoginTradeAccount(true)
    UserPrefs.setTradeAccountOpen(true)
    UserPrefs.saveTradeId(accountId)

    RsaUtils.parsePublicKey("" +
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
            "")?.let {
        val counter = RsaUtils.encryptByPublicKey(secret, it)
        UserPrefs.saveCounter(counter)
    }
    UserPrefs.saveFingerPasswordWrongCount(5)

    activity.dismissProgressDialog()

    if (UserPrefs.getFastLoginCounter() != 2) {
        Hawk.put("loginCounterTime", System.currentTimeMillis())
        EventBus.getDefault().post(LoginSuccessEvent())
    }
    if (activity.errorCode == 402) {
        ActivityRouter.navigateTo(MainActivity::class.java)
    } else {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
