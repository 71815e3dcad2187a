package bean

/**
 * The push settings of each message type.
 */
data class PushSettingListBean(var list: MutableList<PushSettingBean>?)
