package bean

import java.io.Serializable

/**
 * 收益（率）数据实体
 */
data class FinanceRatioBean(
    val ratio: Double,//收益率
    val multiple: String?,
    val extra: FinanceRatioExtraBean? = null,
) : Serializable
