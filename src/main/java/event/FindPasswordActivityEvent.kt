package event

import picker.Country

/**
 * The country or region picked for the phone number; its code is the dial code.
 */
data class FindPasswordActivityEvent(val mCountry: Country)
