package bean

/**
 * The answer of login and register: the signed-in user with its token.
 */
data class LoginBean(val userinfo: UserBean?)
