package bean

/**
 * A device the user has logged in on; lastLoginTime is in seconds.
 */
data class DeviceBean(
    var deviceId: String?,
    var deviceName: String?,
    var deviceModel: String?,
    var lastLoginTime: Long = 0
)
