package bean

/**
 * A warrant filter: the request key (type), its title and its options.
 */
class FilterTypeBean(var type: String?, var name: String?, var args: MutableList<FilterBean>?) : SelectBean()
