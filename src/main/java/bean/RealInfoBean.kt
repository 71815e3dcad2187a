package bean

/**
 * The real-name information state; needSupplement is 1 when the user must complete it, and
 * fcnEnabled 1 sends the user to the completeUrl page.
 */
data class RealInfoBean(var needSupplement: Int = 0, var fcnEnabled: Int = 0, var completeUrl: String? = null)
