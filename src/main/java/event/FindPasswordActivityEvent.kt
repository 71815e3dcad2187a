package event

import picker.Country

/**
 * The country or region picked for the phone number's area code.
 */
data class FindPasswordActivityEvent(val mCountry: Country)
