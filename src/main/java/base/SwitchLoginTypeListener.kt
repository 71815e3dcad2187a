/*
 * Handles both buttons of SwitchLoginTypePopWindow for a BaseActivity, and each path dismisses the
 * popup first.
 */
package base

import activity.GesturePasswordActivity
import android.content.Intent
import android.os.Bundle
import popWindow.SwitchLoginTypePopWindow

/**
 * 切换快捷登录方式弹窗的回调：1 为指纹/人脸，2 为手势密码
 */
internal class SwitchLoginTypeListener(
    private val popWindow: SwitchLoginTypePopWindow,
    private val activity: BaseActivity<*>
) : SwitchLoginTypePopWindow.SwitchLoginListener {

    override fun confirm(loginType: Int) {
        popWindow.dismiss()
        // Any loginType other than 1 opens the gesture-password screen with extra type 1.
        if (loginType == 1) {
            activity.setFaceOrTouch()
        } else {
            val b = Bundle()
            b.putInt("type", 1)
            activity.startActivity(Intent(activity, GesturePasswordActivity::class.java).putExtras(b))
        }
    }

    override fun cancel() {
        popWindow.dismiss()
    }
}
