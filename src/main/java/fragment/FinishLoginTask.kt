/*
 * Works on the passed fragment, not the receiver: it dismisses progress, clears saved trade login
 * data and hides the position panel before refreshing the UI.
 */
package fragment

import app.UserPrefs

// 关闭登录相关进度并刷新登录状态
suspend fun TrsHomeFragment.finishLoginTask(fragment: TrsHomeFragment) {
    fragment.dismissProgressDialog()
    UserPrefs.clearTradeLoginInfo()
    fragment.hidePositionPanel()
    fragment.updateUi()
}
