package bean

/**
 * The detail of one simulated position.
 */
data class PositionDetailBean(var detail: SimulatePositionBean?)
