package bean

/**
 * The warrant filters the server offers.
 */
data class FilterListBean(val filter: MutableList<FilterTypeBean>?)
