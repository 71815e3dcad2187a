/*
 * Hides the fragment's progress dialog, clears the stored session and trade login data, then
 * resets the activity router.
 */
package fragment

import app.AppDefaults

import utils.ActivityRouter

suspend fun DismissDialogAndClearCache(capitalAccountFragment: CapitalAccountFragment) {
    capitalAccountFragment.dismissProgressDialog()
    AppDefaults.clearSession()
    AppDefaults.clearTradeLoginInfo()
    ActivityRouter.reset()
}
