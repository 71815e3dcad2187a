/*
 * Forwards LogoutPopWindow's confirm callback to the fragment's submitLogout.
 */
package fragment

import popWindow.LogoutPopWindow

class LogoutConfirmListener(private val fragment: AccountPositionFragment) : LogoutPopWindow.LogoutConfirmListener {
    override fun confirm() {
        fragment.submitLogout()
    }

}
