package event

/**
 * Posted when the skin changed, so open screens repaint.
 */
class ThemeSuccess
