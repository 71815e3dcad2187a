package bean

/**
 * The messages about the user's stocks.
 */
class StockMsgListBean
