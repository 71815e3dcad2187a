package bean

/**
 * Whether pushes of a message type are on (status 1) or off.
 */
data class PushSettingBean(var status: Int, var type: String)
