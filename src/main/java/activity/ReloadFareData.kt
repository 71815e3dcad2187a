package activity

internal class ReloadFareData(private val activity: FirmBargainTRSActivity) {
    /**
     * Same dialog reset and refresh as RefreshFareState, without its other steps.
     */
    fun run() {
        activity.tradeDialog.reset()
        activity.tradeDialog.refresh()
    }
}
