/*
 * Confirming the logoff popup retries login with argument 1, and cancel does nothing.
 */
package activity

import popWindow.LogoffLoginPopWindow

class LoginLogoffListener(private val activity: LoginActivity) : LogoffLoginPopWindow.LoginChoiceListener {
    override fun confirm() {
        activity.attemptLogin(1)
    }

    override fun cancel() {

    }
}
