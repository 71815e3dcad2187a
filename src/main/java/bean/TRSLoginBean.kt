/*
 * Holds the login response for a TRS account, with its token, contact, market and trade-password
 * flags plus the two status codes documented below.
 */
package bean

data class TRSLoginBean(
        val token: String?,
        val trsAccountId: String?,
        val isNeedSmsCheck: Boolean?,
        val countryCode: String?,
        val mobile: String?,
        val currency: String?,
        var isCheckTradePass: Boolean?,
        var isSetTradePass: Boolean?,
        val marketType: String?,
        /**
         * trs帐户状态 0：待激活 1：申请中 2：审核拒绝 3：审核成功 4：待上传资料 5：待认证 6：暂停开户 7：关闭
         *
         */
        var useStatus: Int = 0,
        /**
         * 账号可操作状态：
         * 0：连接失败
         * 1：待登录
         * 2：正常
         * 3：冻结中
         */
        var riskControlStatus: Int = 0
) {
    /**
     * These body properties sit outside the data-class constructor, so the generated equals,
     * hashCode, copy and toString ignore them, and each starts null until assigned.
     */
    var account: String? = null
    var freezePower: Double? = null
    var id: Int? = null
    var totalCash: Double? = null
    var totalFinance: Double? = null
    var usablePower: Double? = null
}
