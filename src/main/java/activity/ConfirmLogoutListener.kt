/*
 * Confirm-dialog callback: both buttons dismiss the window, and only confirm makes the activity
 * reload its assets.
 */
package activity

import popWindow.ConfirmPopWindow

class ConfirmLogoutListener(
  private val window: ConfirmPopWindow,
  private val activity: AccountTRSActivity,
) : ConfirmPopWindow.ConfirmCallback {
  override fun cancel() {
    window.dismiss()
  }

  override fun confirm() {
    window.dismiss()
    activity.reloadAssets()
  }
}
