package bean

/**
 * The price warnings of the user.
 */
data class WarnListBean(var list: MutableList<WarnBean>?)
