/*
 * Gives login code one extension call that closes the activity's progress dialog.
 */
package activity

/**
 * 统一关闭登录进度弹窗
 */
fun LoginCounterActivity.dismissLoginProgress() {
    dismissProgressDialog()
}
