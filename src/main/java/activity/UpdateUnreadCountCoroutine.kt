/*
 * Posts an UnreadEvent with the fetched count to EventBus subscribers.
 */
package activity

import bean.HttpResult
import bean.UnReadCountBean
import event.UnreadEvent
import org.greenrobot.eventbus.EventBus

/**
 * 未读消息数量拉取成功：广播未读数
 */
fun UpdateUnreadCountCoroutine(result: HttpResult<UnReadCountBean>, activity: MainActivity) {
    // Null data or a null count posts 0.
    EventBus.getDefault().post(UnreadEvent(result.data?.count ?: 0))
}
