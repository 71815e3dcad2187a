/*
 * Serializable record of one batch's rate, fare, start and end time strings and display name; the
 * last three have no defaults and must be passed.
 */
package bean

import java.io.Serializable

data class FinanceRatioExtraBean(
        var batchId: Int? = 0,
        var financeInterestRatio: Double? = 0.0,
        var financeFare: Double? = 0.0,
        var financeBeginTime: String?,
        var financeEndTime: String?,
        var displayName: String?): Serializable
