package bean

/**
 * The questions and answers about margin trading.
 */
class RzRqInfoListBean
