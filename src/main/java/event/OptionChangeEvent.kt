/*
 * Marker class with no fields; receivers can match only on its type.
 */
package event

class OptionChangeEvent
