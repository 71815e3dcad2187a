/*
 * Closes the counter-password popup and the activity's pattern lock, then acts according to the
 * popup's integer tag. Tags 1, 3 and 4 write the login counter type to UserPrefs, reset the
 * wrong-attempt count to 5, clear the stored finger password and update the switches. Tag 2 starts
 * biometric auth and tag 5 opens gesture setup.
 */
package activity

import android.view.View

import app.UserPrefs

import popWindow.AuthCounterPasswordPopWindow

class CounterPasswordResultHandler(
    private val window: AuthCounterPasswordPopWindow,
    private val activity: AccountAndSecurityActivity
) {
    suspend operator fun invoke() {
        window.dismiss()
        activity.patternLock.dismiss()
        // The safe cast gives null for a missing or non-Int tag, and any value other than 1 to 5
        // matches no branch, so in those cases only the two dismissals take effect.
        when (window.getTag() as? Int) {
            1 -> {
                UserPrefs.saveLoginCounterType(0)
                UserPrefs.saveFingerPasswordWrongCount(5)
                UserPrefs.saveFingerPassword("")
                activity.bindingView.rightSwitch.isChecked = false
                activity.bindingView.frameC.visibility = View.GONE
            }

            2 -> {
                activity.startBiometricAuth(0)
            }

            3 -> {
                // Tags 3 and 4 differ only in the counter type written (1 or 0) and in whether
                // leftSwitch ends up checked.
                UserPrefs.saveLoginCounterType(1)
                UserPrefs.saveFingerPasswordWrongCount(5)
                UserPrefs.saveFingerPassword("")
                activity.bindingView.leftSwitch.isChecked = true
                activity.bindingView.rightSwitch.isChecked = false
                activity.bindingView.frameC.visibility = View.GONE
            }

            4 -> {
                UserPrefs.saveLoginCounterType(0)
                UserPrefs.saveFingerPasswordWrongCount(5)
                UserPrefs.saveFingerPassword("")
                activity.bindingView.leftSwitch.isChecked = false
                activity.bindingView.rightSwitch.isChecked = false
                activity.bindingView.frameC.visibility = View.GONE
            }

            5 -> {
                activity.openGestureSetup()
            }
        }
    }
}
