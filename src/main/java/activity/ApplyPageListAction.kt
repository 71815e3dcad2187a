package activity

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean

class ApplyPageListAction(
    private val result: HttpResult<PageListBean<IPOBean>>,
    private val activity: MainActivity
) {
    operator fun invoke() {
        result.data?.list?.let {
            // The list is applied only when it is non-null and non-empty, and only while the
            // dialog is not showing.
            if (!it.isEmpty() && !activity.permissionDialog.isShowing()) {
                activity.permissionDialog.showPopupWindow()
                activity.permissionDialog.setData(it)
            }
        }
    }
}
