package utils

// StockUtils under the other name its callers import.
typealias ResUtil = StockUtils
