/*
 * Shows the closed-simulated-account message in the confirm card built by
 * SimulateResetWindow.createConfirmView, centred over a mask. Cancel dismisses the popup, and
 * tv_confirm is left for the caller to wire.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import razerdp.basepopup.BasePopupWindow

/**
 * 已停用的模拟账户的提示弹窗：取消关闭弹窗，确定（tv_confirm）由调用方设置
 */
class SimulateDeleteWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        setContentView(SimulateResetWindow.createConfirmView(mContext, mContext.getString(com.sylelix.mp.R.string.simulate_account_closed)) { dismiss() })
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
    }
}
