package bean

/**
 * One expire type an order type allows; expireType is a value of the configured expire types.
 */
data class ExpireTypeBean(var expireType: Int?)
