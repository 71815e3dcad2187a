/*
 * Closes the confirm popup on either choice and, only on confirm, has the fragment send its
 * confirm request.
 */
package fragment

import popWindow.ConfirmPopWindow

class ConfirmPopCallback(val window: ConfirmPopWindow,val fragment: CapitalAccountFragment):ConfirmPopWindow.ConfirmCallback {

    override fun cancel() {
        window.dismiss()
    }

    override fun confirm() {
        window .dismiss()
        fragment.sendConfirmRequest()
    }
}
