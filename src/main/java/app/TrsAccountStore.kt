/*
 * Keeps trading-account state in two forms. A string map is cached in memory and saved whole to
 * Hawk. Single values (token, market, account number, selected id, user status, risk-control
 * status and the login bean) are read from and written to Hawk on every call. saveAccountInfo
 * copies a login bean's token and market into their own keys before storing the bean.
 */
package app

import bean.TRSLoginBean
import com.orhanobut.hawk.Hawk
import java.util.concurrent.ConcurrentHashMap

object TrsAccountStore {
    val instance: TrsAccountStore get() = this
    private const val accountsKeyPrefix = "trs_accounts_"
    private const val accountInfoKey = "trs_account_info"
    private const val tokenKey = "user_trs_token"
    private const val marketKey = "user_trs_market"
    private const val accountNoKey = "trs_account_no"
    private const val selectedAccountIdKey = "trs_select_account_id"
    private const val userStatusKey = "trs_user_status"
    private const val riskControlStatusKey = "trs_risk_control_status"
    private val accounts: ConcurrentHashMap<String, String> by lazy { createAccounts() }

    private var selectedAccountId = ""

    private fun createAccounts(): ConcurrentHashMap<String, String> {
        return ConcurrentHashMap(Hawk.get(accountsKeyPrefix, HashMap()))
    }

    fun clearAccounts() {
        getAccountMap().clear()
        Hawk.delete(accountsKeyPrefix)
    }

    fun clearToken() {
        Hawk.delete(tokenKey)
    }

    /**
     * A missing key yields an empty string, never null.
     */
    fun getAccountValue(key: String): String = getAccountMap()[key].orEmpty()

    fun getAccountMap(): ConcurrentHashMap<String, String> = accounts

    /**
     * Returns null when no login bean has been stored.
     */
    fun getAccountInfo(): TRSLoginBean? = Hawk.get(accountInfoKey)

    fun getAccountNo(): String = Hawk.get(accountNoKey, "")

    fun getTrsMarket(): String = Hawk.get(marketKey, "")

    /**
     * Both risk-control and user status default to 1 when nothing has been stored.
     */
    fun getRiskControlStatus(): Int = Hawk.get(riskControlStatusKey, 1)

    fun getSelectedAccountId(): String = Hawk.get(selectedAccountIdKey, "")

    fun getToken(): String = Hawk.get(tokenKey, "")

    fun getUserStatus(): Int = Hawk.get(userStatusKey, 1)

    fun putAccounts(map: Map<String, String>) {
        getAccountMap().putAll(map)
        saveAccounts()
    }

    /**
     * Not persisted by itself; the removal is saved by the next saveAccounts, putAccount or
     * putAccounts.
     */
    fun removeAccount(key: String) {
        getAccountMap().remove(key)
    }

    fun saveAccounts() {
        Hawk.put(accountsKeyPrefix, getAccountMap())
    }

    fun putAccount(key: String, obj: String) {
        getAccountMap()[key] = obj
        saveAccounts()
    }

    /**
     * A null or blank token leaves the stored token unchanged, and a null market type leaves the
     * stored market, but the bean is still passed to Hawk.put even when it is null.
     */
    fun saveAccountInfo(loginBean: TRSLoginBean?) {
        val token = loginBean?.token
        if (!token.isNullOrBlank()) {
            setToken(token)
        }
        loginBean?.marketType?.let { setTrsMarket(it) }
        Hawk.put(accountInfoKey, loginBean)
    }

    fun setAccountNo(value: String) {
        Hawk.put(accountNoKey, value)
    }

    fun setTrsMarket(value: String) {
        Hawk.put(marketKey, value)
    }

    fun setRiskControlStatus(status: Int) {
        Hawk.put(riskControlStatusKey, status)
    }

    fun setSelectedAccountId(value: String) {
        // Compares with the stored value, so an empty id replaces an id stored earlier.
        if (getSelectedAccountId() != value) {
            selectedAccountId = value
            Hawk.put(selectedAccountIdKey, value)
        }
    }

    fun setToken(value: String) {
        Hawk.put(tokenKey, value)
    }

    fun setUserStatus(value: Int) {
        Hawk.put(userStatusKey, value)
    }
}
