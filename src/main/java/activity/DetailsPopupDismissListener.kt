/*
 * On dismissal of the popup it is attached to, saves true under a persistent Hawk key.
 */
package activity

import com.orhanobut.hawk.Hawk

import razerdp.basepopup.BasePopupWindow

internal class DetailsPopupDismissListener : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        //记录详情弹窗已显示过
        Hawk.put("isDetailsShow", true)
    }
}
