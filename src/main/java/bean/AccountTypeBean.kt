package bean

/**
 * An account type the user can open or upgrade to, with its status (0 not opened, 1 and 2 in
 * progress or opened) and the status text.
 */
data class AccountTypeBean(
    var type: Int = 0,
    var name: String?,
    var desc: String?,
    var status: Int = 0,
    var statusStr: String?
)
