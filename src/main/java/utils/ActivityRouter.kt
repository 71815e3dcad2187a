package utils

import activity.MainActivity
import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

/**
 * The stack of open screens: each screen registers itself when created and unregisters when
 * destroyed (weakly held, so a screen that never unregisters does not leak). It opens screens
 * from the top one, goes back to a screen and finishes screens.
 */
class ActivityRouter private constructor() {

    companion object {
        private val activities = mutableListOf<WeakReference<Activity>>()

        val instance get() = this

        private fun alive(): List<Activity> {
            activities.removeAll { it.get() == null }
            return activities.mapNotNull { it.get() }
        }

        @JvmStatic
        fun registerActivity(activity: Activity) {
            if (alive().none { it === activity }) activities.add(WeakReference(activity))
        }

        @JvmStatic
        fun register(activity: Activity) = registerActivity(activity)

        @JvmStatic
        fun unregisterActivity(activity: Activity) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }

        /** The screen on top, or null when none is open. */
        @JvmStatic
        fun getCurrentActivity(): Activity? = alive().lastOrNull { !it.isFinishing }

        @JvmStatic
        fun currentActivity(): Activity? = getCurrentActivity()

        /** Opens cls from the top screen; the open screens stay. */
        @JvmStatic
        fun startActivity(cls: Class<out Activity>) {
            val current = getCurrentActivity() ?: return
            current.startActivity(Intent(current, cls))
        }

        @JvmStatic
        fun start(cls: Class<out Activity>) = startActivity(cls)

        @JvmStatic
        fun open(cls: Class<out Activity>) = startActivity(cls)

        @JvmStatic
        fun openActivity(cls: Class<out Activity>) = startActivity(cls)

        @JvmStatic
        fun navigate(cls: Class<out Activity>) = startActivity(cls)

        @JvmStatic
        fun navigateTo(cls: Class<out Activity>) = startActivity(cls)

        /**
         * Goes back to the newest open cls screen, finishing the screens above it; opens cls when
         * none is open.
         */
        @JvmStatic
        fun popTo(cls: Class<out Activity>) {
            val stack = alive()
            val index = stack.indexOfLast { it.javaClass == cls }
            if (index < 0) {
                startActivity(cls)
                return
            }
            for (i in stack.size - 1 downTo index + 1) stack[i].finish()
        }

        @JvmStatic
        fun returnTo(cls: Class<out Activity>) = popTo(cls)

        @JvmStatic
        fun backTo(cls: Class<out Activity>) = popTo(cls)

        @JvmStatic
        fun finishCurrentActivity() {
            getCurrentActivity()?.finish()
        }

        /** Finishes every open screen but those of class cls. */
        @JvmStatic
        fun finishAllExcept(cls: Class<out Activity>) {
            alive().filter { it.javaClass != cls }.forEach { it.finish() }
        }

        @JvmStatic
        fun finishAll() {
            alive().forEach { it.finish() }
            activities.clear()
        }

        @JvmStatic
        fun finishAllActivities() = finishAll()

        /** Starts the main screen afresh in place of every open screen (a new task): the app stays open. */
        @JvmStatic
        fun reset() {
            val current = getCurrentActivity() ?: return
            current.startActivity(Intent(current, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        @JvmStatic
        fun exitApp() = finishAll()
    }
}
