/*
 * Groups buy and sell execution prices and participation rates as non-null Doubles.
 */
package bean

data class Options(
    val buyOrderExecutionPrice: Double,
    val buyOrderParticipationRate: Double,
    val sellOrderExecutionPrice: Double,
    val sellOrderParticipationRate: Double
)
