/*
 * Wraps a single call that closes the activity's progress dialog.
 */
package activity

/**
 * 关闭进度条
 */
class DismissProgress(private val activity: FirmBargainTRSActivity) {

    fun execute() {
        activity.dismissProgressDialog()
    }

}
