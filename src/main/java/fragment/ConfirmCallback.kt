package fragment

import popWindow.ConfirmPopWindow

/**
 * 确认回调，关闭窗口并刷新资产状态。
 */
class ConfirmCallback(
    private val window: ConfirmPopWindow,
    private val fragment: LoginAssetFragment
) : ConfirmPopWindow.ConfirmCallback {
    override fun cancel() {
        window.dismiss()
    }

    /**
     * Both paths dismiss the window; only confirm refreshes asset status.
     */
    override fun confirm() {
        window.dismiss()
        fragment.refreshAssetStatus()
    }
}
