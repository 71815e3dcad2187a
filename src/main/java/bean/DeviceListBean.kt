package bean

/**
 * The user's devices.
 */
data class DeviceListBean(var list: MutableList<DeviceBean>?)
