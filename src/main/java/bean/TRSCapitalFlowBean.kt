/*
 * Holds one capital flow record, and every field is nullable.
 */
package bean

data class TRSCapitalFlowBean(
        val createTime: Long?,
        val fromType: Int?,
        val id: Int?,
        val trsAccountId: Int?,
        val type: Int?,
        val updateNum: Double?
)
