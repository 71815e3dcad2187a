/*
 * Shows the fixed text "param error" through ToastUtils.showToast when invoked.
 */
package fragment

import utils.ToastUtils

class ParamErrorToastLambda {
    operator fun invoke() {
        ToastUtils.showToast("param error")
    }
}
