package bean

/**
 * One option of a warrant filter; its id goes into the request when selected.
 */
class FilterBean : SelectBean() {
    var id: Int = 0
    var name: String? = null
}
