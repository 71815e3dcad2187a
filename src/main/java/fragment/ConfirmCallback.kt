package fragment

import popWindow.ConfirmPopWindow

/**
 * 确认回调，关闭窗口并退出资产账户。
 */
class ConfirmCallback(
    private val window: ConfirmPopWindow,
    private val fragment: LoginAssetFragment
) : ConfirmPopWindow.ConfirmCallback {
    override fun cancel() {
        window.dismiss()
    }

    /**
     * Both paths dismiss the window; only confirm logs the asset account out.
     */
    override fun confirm() {
        window.dismiss()
        fragment.logoutAssetAccount()
    }
}
