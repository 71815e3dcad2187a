/*
 * Nothing is queued when MainActivity's handler is null, because of the safe call.
 */
package activity

/**
 * 未读消息数量拉取失败：10 秒后经消息 5 重试
 */
fun ScheduleHandlerCoroutine(activity: MainActivity) {
    activity.handler?.sendEmptyMessageDelayed(5, 10000L)
}
