package bean

/**
 * A simulated trading account in the account list: its id, market type, and the match it belongs
 * to (matchId 0 when none), its state and available cash.
 */
data class SimulateAssetBean(var assetId: Int, var type: String) {
    var matchId: Int = 0
    var matchInfo: MatchInfo? = null
    /** 0: the account is disabled. */
    var status: Int = 0
    var availableAsset: Double = 0.0
}
