/*
 * Handles pattern-lock popup results. A successful unlock decrypts and fills the code, and a
 * forgotten pattern switches the popup to its password window.
 */
package activity

import popWindow.PatternLockPopWindow

/**
 * 忘记密码监听器
 */
class ForgetPasswordListener(
    private val patternLockPopWindow: PatternLockPopWindow,
    private val activity: LoginCounterActivity
): PatternLockPopWindow.ResultListener  {
    override fun onSuccess() {
        activity.decryptAndFillCode()
    }

    override fun forgetPassword() {
        patternLockPopWindow.showPasswordWindow()
    }
}
