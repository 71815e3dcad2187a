package bean

/**
 * A plain answer that carries a tip to show.
 */
data class CommonBean(var tip: String?)
