/*
 * Acts on the pattern-lock popup's result according to its tag. On success, tag 0x01 resets the
 * saved counter settings and turns the activity's switch and section off. Tag 0x02 starts
 * biometric auth.
 */
package activity

import android.view.View

import app.UserPrefs

import popWindow.PatternLockPopWindow

class PasswordPopCallback(
    private val activity: AccountAndSecurityActivity,
    private val gestureSetWindow: PatternLockPopWindow
):  PatternLockPopWindow.ResultListener {
    override fun onSuccess() {
        gestureSetWindow.dismiss()
        when(gestureSetWindow.tag){
            0x01->{
                UserPrefs.saveLoginCounterType(0x00)
                UserPrefs.saveFingerPasswordWrongCount(5)
                UserPrefs.saveFingerPassword("")
                activity.bindingView.rightSwitch.isChecked = false
                activity.bindingView.frameC.visibility = View.GONE
            }
            0x02->{
                activity.startBiometricAuth(0x00)
            }
        }

    }

    override fun forgetPassword() {
        // 处理忘记密码逻辑
        activity.authCounterPopWindow.setTag(gestureSetWindow.tag)
        activity.authCounterPopWindow.showPopupWindow()
    }
}
