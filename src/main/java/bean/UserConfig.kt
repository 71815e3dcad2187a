package bean

/**
 * The user section of the enum config.
 */
class UserConfig
