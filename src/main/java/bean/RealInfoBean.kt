package bean

/**
 * The real-name information state; needSupplement is 1 when the user must complete it.
 */
data class RealInfoBean(var needSupplement: Int = 0)
