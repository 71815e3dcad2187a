package event

/**
 * A watchlist tab edited its list ("delete", "sort", "chg"); marketType names the sender.
 */
data class OptionEditEvent(val marketType: String, val type: String) {
    var optionId: String? = null
}
