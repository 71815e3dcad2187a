/*
 * Mutable selectable entry; each constructor sets id and key plus a value, a value with gain, or a
 * value array.
 */
package bean

class KeyValueBean : SelectBean {

    var id = 0
    var key: String? = null
    var value: String? = null
    /**
     * Stays 0.0 unless built with the gain constructor.
     */
    var gain = 0.0
    var values: Array<String>? = null

    constructor(id: Int, key: String, value: String) {
        this.id = id
        this.key = key
        this.value = value
    }

    constructor(id: Int, key: String, value: String?, gain: Double) {
        this.id = id
        this.key = key
        this.value = value
        this.gain = gain
    }

    constructor(id: Int, key: String, values: Array<String>?) {
        this.id = id
        this.key = key
        this.values = values
    }
}
