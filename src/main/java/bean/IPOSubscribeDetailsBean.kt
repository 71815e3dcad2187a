package bean

/**
 * The detail of one IPO subscription record.
 */
class IPOSubscribeDetailsBean
