/*
 * Turns on analytics collection and asks for the messaging registration token. The token arrives
 * later through a completion listener, which logs a failed request or stores a non-blank token
 * under the "pushId" key.
 */
package activity

import app.MyApplication
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk
import utils.LogUtils

class FcmInitializer {

    fun initialize() {
        val analytics = FirebaseAnalytics.getInstance(MyApplication.getContext())
        analytics.setAnalyticsCollectionEnabled(true)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            handleFcmToken(task)
        }
    }

    private fun handleFcmToken(task: Task<*>) {
        if (!task.isSuccessful) {
            LogUtils.logError("Fetching FCM registration token failed：${task.exception}")
            return
        }
        val token = task.result as String
        // A blank token is logged but not stored, so any pushId saved earlier stays in place.
        if (token.isNotBlank()) {
            Hawk.put("pushId", token)
        }
        LogUtils.logError("Fetching FCM new token:$token")
    }
}
