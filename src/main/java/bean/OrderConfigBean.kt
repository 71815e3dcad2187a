package bean

import java.io.Serializable

/**
 * The order configuration the trade page gets with the user and stock.
 */
class OrderConfigBean : Serializable
