package activity

internal class ReloadFareData(private val activity: FirmBargainTRSActivity) {
    /**
     * Empties the password input and shows the dialog again for another try, as RefreshFareState empties it, without its other steps.
     */
    fun run() {
        activity.tradeDialog.clearOtp()
        activity.tradeDialog.showPopupWindow()
    }
}
