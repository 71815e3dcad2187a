package bean

/**
 * A securities account: its asset summary and positions.
 */
data class SecuritiesAccountBean(var assetSummary: AccountAssetBean?, var positionList: MutableList<PositionBean>?)
