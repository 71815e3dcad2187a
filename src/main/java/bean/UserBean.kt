/*
 * Carries a user's token plus mutable profile and account flags.
 */
package bean

/**
 * Only token joins the generated equals, hashCode, copy and toString; body properties are left
 * out.
 */
data class UserBean(val token: String? = null) {
    var nickname: String? = ""
    var avatar: String? = ""
    var account: String? = ""
    var id: Int? = 0
    var sex: Int = 0
    var level: Level? = null
    var profiles: String? = ""
    var countryCode: String? = ""
    var isOpen: Boolean = false
    var astralIsHkOpen: Boolean = false
    var isSetTradePass: Boolean = false
    var isCheckTradePass: Boolean = false
}
