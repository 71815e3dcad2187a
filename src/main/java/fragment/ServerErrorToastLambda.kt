/*
 * Shows the fixed text "server error" through ToastUtils.showToast when invoked.
 */
package fragment

import utils.ToastUtils

class ServerErrorToastLambda {
    operator fun invoke() {
        ToastUtils.showToast("server error")
    }
}
