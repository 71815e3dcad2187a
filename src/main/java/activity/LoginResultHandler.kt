/*
 * Reacts to a login result on LoginCounterActivity: after closing the progress dialog, it either
 * asks for a second factor in the account dialog or records the success and leaves the screen.
 */
package activity

import app.UserPrefs
import bean.HttpResult
import bean.UserCounterBean
import com.orhanobut.hawk.Hawk
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter

internal class LoginResultHandler(
    private val activity: LoginCounterActivity,
    private val result: HttpResult<UserCounterBean>
) {
    fun handle() {
        activity.dismissProgressDialog()
        val data = result.data
        // Two-factor verification required: show the verification dialog
        if (data != null && data.isNeed2Fa) {
            // The dialog is reset and shown only when it is not already open, so a repeated result
            // keeps any typed input.
            if (!activity.accountDialog.isShowing) {
                activity.dialogTitleView.text = activity.bindingView.accountView.mobile
                activity.inputEdit.setText("")
                if (!activity.accountDialog.isShowing) {
                    activity.dismissOnDestroy = true
                    activity.accountDialog.show()
                }
            }
        } else {
            // The timestamp and success event are skipped when the fast-login counter equals 2.
            if (UserPrefs.getFastLoginCounter() != 2) {
                Hawk.put("loginCounterTime", System.currentTimeMillis())
                EventBus.getDefault().post(LoginSuccessEvent())
            }
            UserPrefs.saveFingerPasswordWrongCount(5)
            if (activity.errorCode == 402) {
                ActivityRouter.Companion.startActivity(MainActivity::class.java)
            } else {
                // -1 is Activity.RESULT_OK, reported to the caller before this screen finishes.
                activity.setResult(-1)
                activity.finish()
            }
        }
    }
}
