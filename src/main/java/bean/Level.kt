package bean

/**
 * The user's quote level per market: positive real-time, negative delayed, 0 none.
 */
data class Level(var HK: QtCardBean?, var US: QtCardBean?, var CN: QtCardBean?)
