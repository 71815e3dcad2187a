/*
 * Hides the progress dialog, clears session and trade-login data, then calls
 * ActivityRouter.finishAll.
 */
package activity

import app.UserPrefs
import utils.ActivityRouter

internal suspend fun AccountAssetActivity.DismissAndClearTask() {
    dismissProgressDialog()
    UserPrefs.clearSession()
    UserPrefs.clearTradeLoginInfo()
    ActivityRouter.finishAll()
}
