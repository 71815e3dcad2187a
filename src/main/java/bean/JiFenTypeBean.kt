package bean

/**
 * A points-task jump from a web page: its type (1 stock details, 3 invitation, 4 account opening,
 * 5 and 6 deposit or withdrawal) and the stock for type 1.
 */
data class JiFenTypeBean(var type: Int?, var market: String?, var symbol: String?)
