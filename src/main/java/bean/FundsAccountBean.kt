/*
 * Funds account entry built on SelectBean and created from an id alone; five of its balance and
 * currency fields have setters private to this class, so other code can only read them.
 */
package bean

data class FundsAccountBean(
    val id: String?
) : SelectBean() {
    var account: String? = null
    var assetAccountId: String? = null
        private set
    var currency: String? = null
        private set
    var freezeCash: Double? = null
        private set
    var status: Int? = null
    var totalAsset: Double? = null
        private set
    var usableCash: Double? = null
        private set
}
