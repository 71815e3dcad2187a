/*
 * Shows the tip from a CommonBean result in the given activity's tip text view.
 */
package activity

import bean.CommonBean
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal class ShowTipAction(private val result: HttpResult<CommonBean>, private val activity: IPOSubscribeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bean = result.data
        // A result without data leaves the shown tip as it was, while a null tip clears it.
        if (bean != null) {
            IPOSubscribeActivity.bindingOf(activity).tvTip.text = bean.tip.orEmpty()
        }
    }
}
