/*
 * Holds one risk assessment status, with every field nullable when absent.
 */
package bean

data class RiskStatusBean(
    val inProgress: Boolean?,
    val riskAssessmentExpireTime: Long?,
    val riskAssessmentStatus: Int?,
    val riskLevel: Int?
)
