/*
 * A client's balance entry extending SelectBean; only currency needs passing.
 */
package bean

data class AssetBean(
    val assetType: Int = 0,
    val clientId: String = "",
    val enableBalance: Double = 0.0,
    val withdrawAbleBalance: Double? = 0.0,
    val currency : String
) : SelectBean()
