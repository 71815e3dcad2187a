/*
 * Stores one integer setting in Hawk, defaulting to 0, with static accessors for Java callers.
 */
package app

import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic

object UpDownSettings {
    private const val upDownKey = "UP_DOWN_INT"

    @JvmStatic
    fun clearUpDown() {
        Hawk.delete(upDownKey)
    }

    @JvmStatic
    fun getUpDown(): Int = Hawk.get(upDownKey, 0)

    @JvmStatic
    fun setUpDown(value: Int) {
        Hawk.put(upDownKey, value)
    }
}
