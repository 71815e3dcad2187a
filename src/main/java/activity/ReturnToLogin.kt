/*
 * Ends the SettingActivity loading state without navigating away.
 */
package activity

/**
 * 退出登录请求失败：关闭加载框，留在设置页
 */
internal fun returnToLogin(activity: SettingActivity) {
    activity.dismissProgressDialog()
}
