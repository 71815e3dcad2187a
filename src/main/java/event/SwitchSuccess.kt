package event

/**
 * Posted when the up/down colours were switched.
 */
class SwitchSuccess
