package app

/**
 * App-wide constants. ErrorCodeWhitelist is the registry of server codes that are not shown as a
 * toast but posted as HttpErrorCodeEvent, for BaseActivity to open the matching notice popup
 * (ConfirmPopWindow.showByType): 999 and 1100502 (account notices), 993-996 (asset account risk
 * assessment and PI checks), 1111401-1111404 and 1111501-1111503 (asset account states).
 * ErrorCodes.HOLDER and ErrorCodes.ErrorCodeWhitelist are the same registry.
 */
object AppConstants {
    const val PARAMS_ERROR = "param error"

    /**
     * Set when an IPO subscription changed the subscribed quantity, so the list recounts it.
     */
    @JvmStatic
    var isNeedInitSubNum = false

    object StorageKeys {
        const val SP_TRS_TOKEN = "user_trs_token"
        const val SP_TRS_BEAT_TYPE = "user_trs_beat_type"
    }

    /** Extra names shared by the screens: key() marks the ETF list for TopGainActivity. */
    object ParamNames {
        @JvmStatic
        fun key(): String = "isEtf"
    }

    object ErrorCodeWhitelist {
        @get:JvmName("codeList")
        val codes: List<Int> = listOf(
            999, 1100502, 993, 994, 995, 996,
            1111401, 1111402, 1111403, 1111404, 1111501, 1111502, 1111503
        )

        @get:JvmName("whitelistCodes")
        val whitelist: List<Int>
            get() = codes

        @JvmStatic
        fun codes(): List<Int> = codes

        @JvmStatic
        fun getCodes(): List<Int> = codes

        @JvmStatic
        fun whitelist(): List<Int> = codes

        @JvmStatic
        fun getWhitelist(): List<Int> = codes

        @JvmStatic
        fun eventCodes(): List<Int> = codes

        @JvmStatic
        fun getEventCodes(): List<Int> = codes

        @JvmStatic
        fun contains(code: Int): Boolean = codes.contains(code)

        @JvmStatic
        fun errorCodes(): List<Int> = codes
    }

    object ErrorCodes {
        @JvmField
        val HOLDER = AppConstants.ErrorCodeWhitelist

        @JvmField
        val ErrorCodeWhitelist = AppConstants.ErrorCodeWhitelist

        @get:JvmName("codeList")
        val codes: List<Int>
            get() = HOLDER.codes

        @JvmStatic
        fun eventCodes(): List<Int> = HOLDER.codes

        @JvmStatic
        fun getEventCodes(): List<Int> = HOLDER.codes

        @JvmStatic
        fun getCodes(): List<Int> = HOLDER.codes
    }
}
