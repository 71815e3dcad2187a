package bean

/**
 * The margin financing and securities lending details of a stock.
 */
class RzRqDetailsBean
