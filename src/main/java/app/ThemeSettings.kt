/*
 * Reads and writes the chosen theme number and the auto-theme flag in Hawk. The JvmStatic and
 * JvmName members let Java callers reach them either statically or through an instance.
 */
package app

import android.content.res.Configuration
import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic
import utils.DeviceInfo

object ThemeSettings {
    val instance: ThemeSettings get() = this
    @get:JvmName("themeInt")
    val themeInt: Int get() = getThemeInt()
    @get:JvmName("themeAuto")
    val isThemeAuto: Boolean get() = isThemeAuto()
    @JvmName("instanceOf")
    fun getInstance(): ThemeSettings = this
    private const val themeIntKey = "THEME_INT"
    private const val themeAutoKey = "THEME_AUTO"

    @JvmStatic
    fun clearThemeInt() {
        Hawk.delete(themeIntKey)
    }

    // Returns 0 when the system is in night mode, 1 otherwise.
    val systemThemeMode: Int get() {
        val nightModeFlags = MyApplication.getInstance().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) 0 else 1
    }

    @JvmStatic
    fun getThemeInt(): Int = Hawk.get(themeIntKey, 0)

    /**
     * Auto mode defaults to on, but it is reported false below Android 10 whatever is stored.
     */
    @JvmStatic
    fun isThemeAuto(): Boolean = Hawk.get(themeAutoKey, true) && DeviceInfo.isAndroid10OrAbove()

    @JvmStatic
    fun setThemeAuto(isAuto: Boolean) {
        // Stores false on older devices, so the flag cannot be turned on there.
        Hawk.put(themeAutoKey, isAuto && DeviceInfo.isAndroid10OrAbove())
    }

    @JvmStatic
    fun setThemeInt(theme: Int) {
        Hawk.put(themeIntKey, theme)
    }
}
