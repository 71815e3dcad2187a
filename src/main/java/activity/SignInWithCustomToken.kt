/*
 * On a login result that carries user data, saves the account, shows the user in the settings
 * fragment if one exists, then signs in to Firebase with a custom token; the outcome is only
 * logged.
 */
package activity

import app.MyApplication
import app.UserPrefs
import bean.HttpResult
import bean.UserBean
import com.google.android.gms.tasks.Task
import com.orhanobut.hawk.Hawk
import utils.LogUtils

internal class SignInWithCustomToken(private val result: HttpResult<UserBean>, private val activity: activity.MainActivity) {
    private fun onSignInComplete(task: Task<*>) {
        if (task.isSuccessful) {
            LogUtils.i("----MainActivity signInWithCustomToken" + ": SUCCESS")
        } else {
            LogUtils.w("----MainActivity signInWithCustomToken" + ":FAILURE reason(" + task.exception + ")")
        }
    }
    operator fun invoke() {
        val data = result.data
        // With null data nothing is stored and no sign-in is attempted.
        if ((data != null)) {
            Hawk.put("loginMobile", data.account)
            activity.settingsFragment?.setUser(result.data)
            val token = UserPrefs.getDeviceToken()
            val firebaseAuth = MyApplication.firebaseAuth
            // The token is "<deviceToken>_<id>", e.g. device token "abc" and id 7 give "abc_7".
            firebaseAuth?.signInWithCustomToken("" + token + "_" + data.id)?.addOnCompleteListener(activity) { task -> onSignInComplete(task) }
        }
    }
}
