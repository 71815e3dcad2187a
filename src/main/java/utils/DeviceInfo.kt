/*
 * Reads app version, device model and OS description once each on first access, then caches them.
 * It also checks for strong biometrics, shows a biometric prompt, and opens notification, app
 * details or system settings pages. saveDeviceToken stores a SHA-1 hashed device identifier under
 * the Hawk key "deviceToken". It picks OAID when supported, else Android ID, else a pseudo ID. The
 * lazy values read MyApplication.application, so that must be set before any of them is first
 * read.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.VersionedPackage
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.MyApplication
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk

object DeviceInfo {
    val instance: DeviceInfo get() = this

    /**
     * 获取版本名（即versionName）
     */
    val versionName by lazy {
        // PackageInfo.versionName is nullable; a missing name becomes an empty string instead of
        // null.
        packageInfo.versionName ?: ""
    }

    /**
     * 获取版本号（即versionCode）
     */
    val versionCode by lazy {
        // From API 28 longVersionCode also carries versionCodeMajor in its high 32 bits; older
        // releases only have the deprecated int, widened here so both branches yield Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }

    /**
     * 获取手机型号
     */
    val model: String by lazy {
        android.os.Build.MODEL
    }

    /**
     * 获取系统版本
     */
    val osVersion by lazy {
        // Example: on HarmonyOS with the property set to "4.0" this gives "Harmony 4.0"; an unset
        // property gives "Harmony " with a trailing space.
        if (isHarmonyOs) {
            "Harmony " + harmonyVersion
        } else {
            "Android " + android.os.Build.VERSION.RELEASE
        }
    }
    private val harmonyVersion by lazy {
        // Read through getSystemProperty, so the value is an empty string when the property is
        // absent or reflection fails.
        getSystemProperty("hw_sc.build.platform.version", "")
    }

    /**
     * 获取设备代号
     */
    val device: String by lazy {
        android.os.Build.DEVICE
    }

    /**
     * 判断手机是否是纯血鸿蒙
     */
    private val isHarmonyOs by lazy {
        try {
            val resources = Resources.getSystem()
            // getIdentifier returns 0 when the framework has no such string; getString(0) then
            // throws Resources.NotFoundException, which the catch turns into false.
            val resourceId = resources.getIdentifier("config_os_brand", "string", "android")
            MyApplication.application.getString(resourceId) == "harmony"
        } catch (e: Exception) {
            false
        }
    }
    private val packageInfo: PackageInfo by lazy {
        // Flags 0 request no optional fields, so only basic data such as the version name and code
        // is relied on; API 33+ needs the PackageInfoFlags overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MyApplication.application.packageManager.getPackageInfo(
                MyApplication.application.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MyApplication.application.packageManager.getPackageInfo(
                VersionedPackage(MyApplication.application.packageName, 0L),
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            MyApplication.application.packageManager.getPackageInfo(MyApplication.application.packageName, 0)
        }
    }

    /**
     * Uses reflection on the hidden android.os.SystemProperties.get(String); it is static, so the
     * receiver passed to invoke is ignored.
     */
    private fun getSystemProperty(propName: String, defValue: String): String {
        try {
            val sp = Class.forName("android.os.SystemProperties")
            val method = sp.getDeclaredMethod("get", String::class.java)
            val value = method.invoke(sp, propName) as String
            // A property that exists but is empty is treated like a missing one and gives
            // defValue.
            return if (TextUtils.isEmpty(value)) {
                defValue
            } else {
                value
            }
        } catch (e: Throwable) {
            // When reflection throws, the trace is printed and the method falls through to return
            // an empty string.
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Android 10.0+ 判断条件：Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
     */
    fun isAndroid10OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * 检查生物识别是否可用
     */
    fun checkBiometric(context: Context?): Boolean {
        if (context == null)
            return false
        val biometricManager = BiometricManager.from(context)
        // Only Class 3 (BIOMETRIC_STRONG) authenticators count. BIOMETRIC_SUCCESS is the only
        // status that returns true; every other status is logged and ends in false.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                LogUtils.i("BiometricManager====>", "有生物认证硬件并设置了生物特征")
                return true
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                LogUtils.i("BiometricManager====>", "生物认证硬件未启用")
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                LogUtils.i("BiometricManager====>", "生物认证硬件未设置生物特征")
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                LogUtils.i("BiometricManager====>", "没有生物认证硬件")
            }
            else -> {
                LogUtils.i("BiometricManager====>", "未知错误")
            }
        }
        return false
    }

    /**
     * 打开应用通知设置页
     */
    fun openNotificationSettings(activity: Activity) {
        // The action and extra strings match Settings.ACTION_APP_NOTIFICATION_SETTINGS and
        // EXTRA_APP_PACKAGE, which exist from API 26. Older releases fall back to the app details
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
            activity.startActivity(intent)
        } else {
            openAppSettings(activity)
        }
    }

    /**
     * 获取设备的唯一id
     */
    fun saveDeviceToken() {
        // The OAID result comes back through the IGetter callback, so the token is written inside
        // the callback, not before this call returns.
        if (DeviceID.supportedOAID(MyApplication.application)) {
            DeviceID.getOAID(MyApplication.application, object : IGetter {
                override fun onOAIDGetComplete(result: String) {
                    val sha1OaId = DeviceID.calculateHash(result, "SHA-1")
                    LogUtils.log("----------sha1OaId:$sha1OaId")
                    Hawk.put("deviceToken", sha1OaId)
                }

                // The OAID failure path uses the same fallback order as the unsupported branch: a
                // non-blank Android ID first, otherwise the pseudo ID.
                override fun onOAIDGetError(error: Exception) {
                    val androidId = DeviceID.getAndroidID(MyApplication.application)
                    if (!androidId.isNullOrBlank()) {
                        val sha1AndroidId = DeviceID.calculateHash(androidId, "SHA-1")
                        LogUtils.log("----------sha1AndroidId:$sha1AndroidId")
                        Hawk.put("deviceToken", sha1AndroidId)
                        return
                    }
                    val customId = DeviceID.getPseudoID()
                    val sha1CustomId1 = DeviceID.calculateHash(customId, "SHA-1")
                    LogUtils.log("----------sha1CustomId1:$sha1CustomId1")
                    Hawk.put("deviceToken", sha1CustomId1)
                }
            })
        } else {
            val androidId = DeviceID.getAndroidID(MyApplication.application)
            if (!androidId.isNullOrBlank()) {
                val sha1AndroidId = DeviceID.calculateHash(androidId, "SHA-1")
                LogUtils.log("----------sha1AndroidId:$sha1AndroidId")
                Hawk.put("deviceToken", sha1AndroidId)
                return
            }
            val customId = DeviceID.getPseudoID()
            val sha1CustomId2 = DeviceID.calculateHash(customId, "SHA-1")
            LogUtils.log("----------sha1CustomId2:$sha1CustomId2")
            Hawk.put("deviceToken", sha1CustomId2)
        }
    }

    fun showBiometricPrompt(
        activity: FragmentActivity?, buttonStr: String,
        callback: BiometricPrompt.AuthenticationCallback,
    ) {
        // A null activity shows nothing and never invokes the callback.
        activity?.run {
            // A negative button text is required because DEVICE_CREDENTIAL is not among the
            // allowed authenticators; androidx rejects an empty one with IllegalArgumentException.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getStringRes(R.string.VC))
                .setDescription(getStringRes(R.string.WC))
                .setNegativeButtonText(buttonStr)
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build()
            val biometricPrompt =
                BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * 打开应用详情页
     */
    fun openAppDetailsSettings(activity: Activity) {
        val intent = Intent()
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // Builds a "package:<packageName>" URI so the details page opens for this app.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * 打开应用详情页，失败时打开系统设置页
     */
    fun openAppSettings(activity: Activity) {
        // startActivity throws ActivityNotFoundException when no activity handles the details
        // action. That exception drops to the general settings screen, whose own failure is only
        // printed.
        try {
            openAppDetailsSettings(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            openSystemSettings(activity)
        }
    }

    fun openSystemSettings(activity: Activity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取系统产商，手机品牌
     */
    fun getBrand(): String {
        return Build.BRAND
    }

    /**
     * 手机是否开启通知
     */
    fun isNotificationEnabled(context: Context) =
        NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
}
