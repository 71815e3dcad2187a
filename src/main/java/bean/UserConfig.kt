package bean

/**
 * The user section of the enum config: texts of the message types.
 */
data class UserConfig(val message: Message?) {
    data class Message(val type: MutableList<ConfigItemBean<String>>?)
}
