package bean

/**
 * The watchlist entry made by adding a stock; optionId is its id.
 */
data class AddOptionBean(var optionId: String?)
