package bean

/**
 * The market section of the enum config.
 */
class MarketConfig
