package bean

/**
 * The order section of the app config: the currencies that can be traded.
 */
data class Order(var allowCurrencyList: MutableList<AllowMarketType>?)
