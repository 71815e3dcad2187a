package bean

/**
 * One entry of a configured enum: the value and its text in each language.
 */
class ConfigItemBean<T>(var trans: Trans?, var value: T) : SelectBean()
