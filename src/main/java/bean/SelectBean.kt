package bean

/**
 * Base of list items that can be picked in a list or popup.
 */
open class SelectBean {
    var isSelect: Boolean = false
}
