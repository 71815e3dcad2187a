/*
 * Hides the fragment's progress dialog, clears the session and trade login data, then has the
 * fragment refresh its login state.
 */
package fragment

import app.AppDefaults

suspend fun dismissDialogAndResetCoroutine(fragment: LoginAssetFragment){
    fragment.dismissProgressDialog()
                    AppDefaults.clearSession()
                AppDefaults.clearTradeLoginInfo()
                        fragment.applyLoginState()
}
