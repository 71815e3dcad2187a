package bean

/**
 * PI状态
 * @param inProgress 期账卡是否处于调仓中
 * @param piExpireTime 期账卡 剩余时间unix时间格式
 * @param piStatus 用户是否有期账卡 0  没有 1 有（没激活时也有状态）2 过期或者调仓中
 */
data class PIStatusBean(
        val inProgress:Boolean?,
        val piExpireTime:Int?,
        val piStatus:Int?)
