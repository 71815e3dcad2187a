/*
 * Keeps login state and per-user display and trading preferences in Hawk, reading each value from
 * storage on every access. The stored UserBean drives most of it: userId comes from that bean, and
 * most keys append that id, so a getter reads a different entry after saveUserInfo stores another
 * user, or suffix 0 when none is stored. Trade-login flags for the counter account go through
 * TrsAccountStore instead. Setters either write Hawk directly or copy the stored bean, change one
 * flag and save it back.
 */
package app

import bean.FilterTypeBean
import bean.UserBean
import com.orhanobut.hawk.Hawk
import event.PushIntentEvent

object AppDefaults {

    private const val keyUserToken = "USER_TOKEN"
    private const val keyAssetCurrency = "user_asset_currency"
    private const val keyUserInfo = "USER_INFO"
    private const val keyTaskId: String = "USER_TASK_ID"
    private const val keyShowAmount: String = "USER_SHOW_AMOUNT"
    private const val keyPushIntent: String = "PUSH_INTENT"
    private const val keyTradeId: String = "tradeId"
    private const val keyLoginTradeAccount = "isLoginTradeAccount"
    private const val keyUnreadCount = "USER_UNREAD_COUNT"
    private const val keyWarrantFilter = "user_warrant_filter"
    private const val keyWarrantFilterSwitch = "user_warrant_filter_switch"
    private const val keyOptionShowField = "user_option_show_field"
    private const val keyOptionShowStyle = "user_option_show_style"
    private const val keyOptionSortField = "user_option_sort_field"
    private const val keyOptionSort = "user_option_sort"
    private const val keyOptionList = "user_option_list"
    private const val keyDetailDw = "user_detail_dw"
    private const val keyDetailQueue = "user_detail_queue"
    private const val keyDetailKlineMin = "user_detail_kline_min"
    private const val keyDetailKlineBarStyle = "user_detail_kline_bar_style"
    private const val keyDetailKlineStyle = "user_detail_kline_style"
    private const val keyLoginCounterType = "user_login_counter_type"
    private const val keyFingerPassword = "user_finger_password"
    private const val keyFingerPasswordWrongCount = "user_finger_password_wrong_count"
    private const val keyCounterFastLogin = "use_counter_fast_login"
    /**
     * These cached values are read only by their setters, to skip a Hawk write when both the cache
     * and the stored value already match; getters always read Hawk.
     */
    private var showAmountCached: Boolean = true
    private var unreadCountCached: Int = 0
    private var assetCurrencyCached: String = ""
    private var token: String = ""
    private var userBean: UserBean? = null

    // 是否已登录交易账户
    val isLoginTradeAccount: Boolean
        get() = Hawk.get("$keyLoginTradeAccount$userId", false)

    // 已开户，或交易账户已有token
    val isTradeAccountOpen: Boolean
        get() {
            // True when the stored user is marked open, or when TrsAccountStore already holds a
            // non-blank token even though the flag is false.
            return (userInfo?.isOpen ?: false) || TrsAccountStore.instance.getToken().isNotBlank()
        }

    /**
     * Per-user key, for example "user_asset_currency" plus id 12 gives "user_asset_currency12";
     * with no stored user the suffix is 0 and the default HKD applies.
     */
    val assetCurrency: String
        get() = Hawk.get("$keyAssetCurrency$userId", "HKD")

    val deviceToken: String
        get() = Hawk.get("deviceToken", "")

    /**
     * 行情列表可见字段
     */
    val optionShowField: String
        get() = Hawk.get("$keyOptionShowField$userId", "gain")

    /**
     * 行情列表布局
     */
    val optionShowStyle: Int
        get() = Hawk.get("$keyOptionShowStyle$userId", 0)


    /**
     * 行情列表排序方式
     */
    val optionSort: String
        get() = Hawk.get("$keyOptionSort$userId", "")

    val isSetTradePass: Boolean
        get() {
            val info = userInfo
            return info?.isSetTradePass ?: false
        }
    /**
     * 行情列表排序的字段
     */
    val optionSortField: String
        get() = Hawk.get("$keyOptionSortField$userId", "")

    val isCheckTradePass: Boolean get() = userInfo?.isCheckTradePass ?: false

    /**
     * Not suffixed with userId, so one value is shared by every user on the device.
     */
    val counterFastLogin: Int
        get() = Hawk.get(keyCounterFastLogin, 0)

    /**
     * 行情详情档位数，按市场区分
     */
    fun getDetailDw(market: String): Int =
        Hawk.get("${keyDetailDw}_${market}_$userId", if ("HKEX" == market) 10 else 5)

    /**
     * 行情排队档位数
     */
    val detailQueue: Int
        get() = Hawk.get("$keyDetailQueue$userId", 10)

    /**
     * Every key built with this id depends on USER_INFO being stored first; before that all of
     * them resolve to suffix 0.
     */
    val userId: Int
        get() = userInfo?.id ?: 0


    val klineMin: Int get() = Hawk.get("$keyDetailKlineMin$userId", 0)

    val klineBarStyle: Int get() = Hawk.get("$keyDetailKlineBarStyle$userId", 3)

    val klineStyle: Int get() = Hawk.get("$keyDetailKlineStyle$userId", 0)

    /*
     * 柜台登录方式
     */
    val loginCounterType: Int
        get() = Hawk.get(
            "$keyLoginCounterType$userId",
            0
        )
    /**
     * The warrant filters and their switch have no userId suffix, so they survive a user change.
     */
    val warrantFilters: MutableList<FilterTypeBean>
        get() {
            return Hawk.get(keyWarrantFilter, mutableListOf<FilterTypeBean>())
        }

    val fingerPassword: String
        get() {
            return Hawk.get("$keyFingerPassword$userId", "")
        }

    val fingerPasswordWrongCount: Int
        get() {
            return Hawk.get("$keyFingerPasswordWrongCount$userId", 5)
        }

    val isWarrantFilterOn: Boolean
        get() {
            return Hawk.get(keyWarrantFilterSwitch, false)
        }

    /**
     * The JVM getter of warrantFilters is already named getWarrantFilters, so this function needs
     * another JVM name to avoid a signature clash; Kotlin callers see both.
     */
    @JvmName("warrantFilterList")
    fun getWarrantFilters(): MutableList<FilterTypeBean> = warrantFilters

    /**
     * Same clash as above with the isWarrantFilterOn getter of the property.
     */
    @JvmName("warrantFilterOn")
    fun isWarrantFilterOn(): Boolean = isWarrantFilterOn

    val tradeId: String
        get() {
            return Hawk.get("$keyTradeId$userId", "")
        }

    /**
     * The key combines the stored tradeId with userId, so changing tradeId via setTradeId makes
     * this read a different entry.
     */
    val counterValue: String
        get() {
            return Hawk.get("counter_${tradeId}_$userId", "")
        }

    val countryCode: String
        get() {
            return userInfo?.countryCode ?: ""
        }

    /**
     * Defaults differ by market: HK and US fall back to -1 when the level is missing, CN to 1.
     */
    val hkLevel: Int
        get() {
            return userInfo?.level?.HK?.level ?: -1
        }

    val cnLevel: Int
        get() {
            return userInfo?.level?.CN?.level ?: 1
        }

    val usLevel: Int
        get() {
            return userInfo?.level?.US?.level ?: -1
        }

    /**
     * Reads the bean anew on each call, so callers that change it must save it back through
     * saveUserInfo.
     */
    val userInfo: UserBean?
        get() {
            return Hawk.get(keyUserInfo)
        }

    val pushIntent: PushIntentEvent
        get() {
            return Hawk.get(keyPushIntent, PushIntentEvent())
        }

    val unreadCount: Int
        get() {
            return Hawk.get(
                "$keyUnreadCount$userId",
                0
            )
        }

    /**
     * Returns null when no user is stored; otherwise a missing nickname becomes "unknown" and a
     * missing account becomes empty.
     */
    val userFields: HashMap<String, String>?
        get() {
            val userBean = userInfo
            if (userBean != null) {
                var hashMap = HashMap<String, String>()
                hashMap["name"] = userBean.nickname ?: "unknown"
                hashMap["tel"] = userBean.account ?: ""
                return hashMap
            } else {
                return null
            }

        }

    val userToken: String
        get() = Hawk.get(keyUserToken, "")

    /** The agreement version last offered by the server, and the one the user accepted (blank: none yet). */
    val newAgreementVersion: String
        get() = Hawk.get("newAgreementVersion", "")

    val agreementVersion: String
        get() = Hawk.get("agreementVersion", "")

    val isShowAmount: Boolean
        get() = Hawk.get("$keyShowAmount$userId", true)

    // 账号含掩码时改用缓存的登录手机号
    val loginAccount: String
        get() {
            // A stored account that contains a mask character is replaced by the separately kept
            // loginMobile value.
            if (userInfo?.account?.contains("*") == true) {
                return Hawk.get("loginMobile", "")
            }
            return userInfo?.account ?: ""
        }

    fun savePushIntent(pushIntentEvent: PushIntentEvent) {
        // Push intents are only kept while a user is stored; without one the event is dropped.
        if (userInfo != null) {
            Hawk.put(keyPushIntent, pushIntentEvent)
        }
    }

    fun setUnreadCount(count: Int) {
        // The second check matters after a user switch: the cache may equal count while the new
        // user's key holds another value, for example cache 3, stored 0, count 3 still writes.
        if (unreadCountCached != count || unreadCount != count) {
            unreadCountCached = count
            Hawk.put("$keyUnreadCount$userId", count)
        }
    }

    fun saveWarrantFilters(data: MutableList<FilterTypeBean>) {
        Hawk.put(keyWarrantFilter, data)
    }

    fun saveWarrantFilterSwitch(value: Boolean) {
        Hawk.put(keyWarrantFilterSwitch, value)
    }

    fun saveCounter(value: String) {
        Hawk.put("counter_${tradeId}_$userId", value)
    }

    fun saveDetailDw(market: String, dw: Int) {
        Hawk.put("${keyDetailDw}_${market}_$userId", dw)
    }

    fun saveDetailQueue(dw: Int) {
        Hawk.put("$keyDetailQueue$userId", dw)
    }

    fun saveKlineMin(dw: Int) {
        Hawk.put("$keyDetailKlineMin$userId", dw)
    }

    fun saveKlineBarStyle(dw: Int) {
        Hawk.put("$keyDetailKlineBarStyle$userId", dw)
    }

    fun saveKlineStyle(dw: Int) {
        Hawk.put("$keyDetailKlineStyle$userId", dw)
    }

    fun saveOptionShowStyle(style: Int) {
        Hawk.put("$keyOptionShowStyle$userId", style)
    }

    fun saveOptionShowField(field: String) {
        Hawk.put("$keyOptionShowField$userId", field)
    }

    fun saveOptionSort(sort: String) {
        Hawk.put("$keyOptionSort$userId", sort)
    }

    fun saveOptionSortField(field: String) {
        Hawk.put("$keyOptionSortField$userId", field)
    }

    fun saveLoginCounterType(field: Int) {
        Hawk.put("$keyLoginCounterType$userId", field)
    }

    fun setAssetCurrency(currency: String) {
        if (assetCurrencyCached != currency || assetCurrency != currency) {
            assetCurrencyCached = currency
            Hawk.put("$keyAssetCurrency$userId", currency)
        }
    }

    fun saveFingerPassword(field: String) {
        Hawk.put("$keyFingerPassword$userId", field)
    }

    fun saveFingerPasswordWrongCount(field: Int) {
        Hawk.put("$keyFingerPasswordWrongCount$userId", field)
    }

    fun saveFastLoginCounter(field: Int) {
        Hawk.put(keyCounterFastLogin, field)
    }

    fun setTradeId(id: String) {
        Hawk.put("$keyTradeId$userId", id)
    }

    fun setTradeAccountOpen(open: Boolean) {
        // No-op when no user is stored; otherwise the flag is changed on a fresh copy and written
        // back, which also re-saves the token if it is set.
        userInfo?.let {
            it.isOpen = open
            saveUserInfo(it)
        }
    }

    fun setTradePassSet(set: Boolean) {
        userInfo?.let {
            it.isSetTradePass = set
            saveUserInfo(it)
        }
    }

    fun setSetTradePassLogin(set: Boolean) {
        // Same read-modify-save pattern, but against the counter account info in TrsAccountStore
        // rather than the stored user.
        TrsAccountStore.instance.getAccountInfo()?.let {
            it.isSetTradePass = set
            TrsAccountStore.instance.saveAccountInfo(it)
        }
    }

    fun isSetTradePassLogin(): Boolean {
        return TrsAccountStore.instance.getAccountInfo()?.isSetTradePass ?: false
    }

    val isCheckTradePassLogin: Boolean
        get() {
            return TrsAccountStore.instance.getAccountInfo()?.isCheckTradePass ?: false
        }

    fun setCheckTradePassLogin(check: Boolean) {
        val bean = TrsAccountStore.instance.getAccountInfo()
        bean?.let {
            it.isCheckTradePass = check
            TrsAccountStore.instance.saveAccountInfo(it)
        }
    }

    fun setCheckTradePass(check: Boolean) {
        userInfo?.let {
            it.isCheckTradePass = check
            saveUserInfo(it)
        }
    }

    fun setToken(token: String) {
        // Goes to USER_TOKEN, which isLoggedIn reads.
        this.token = token
        Hawk.put(keyUserToken, token)
    }


    fun clearTradeLoginInfo() {
        // 清理交易账户token及当前选中的账户
        TrsAccountStore.instance.clearToken()
        TrsAccountStore.instance.setSelectedAccountId("")
    }

    fun saveLoginTradeAccount(value: Boolean) {
        Hawk.put("$keyLoginTradeAccount$userId", value)
    }

    fun setShowAmount(showAmount: Boolean) {
        if (showAmountCached != showAmount || isShowAmount != showAmount) {
            showAmountCached = showAmount
            Hawk.put("$keyShowAmount$userId", showAmount)
        }
    }

    /**
     * Matching uses substring tests, so "HK" gives hkLevel because it is part of "HKEX", and "SSE"
     * or "SZSE" give cnLevel; a null or unmatched market returns 0.
     */
    fun getMarketLevel(market: String?): Int {
        market?.let {
            if ("HKEX".contains(it)) return hkLevel
            if ("US" == it) return usLevel
            if ("SZSE,SSE,CN".contains(it) || "CN" == it) return cnLevel
        }
        return 0
    }

    fun saveUserInfo(userInfo: UserBean?) {
        this.userBean = userInfo
        // The token is only replaced when the new bean carries a non-blank one, so saving a bean
        // without a token keeps the previous USER_TOKEN.
        if (!userInfo?.token.isNullOrBlank()) {
            setToken(userInfo?.token ?: "")
        }
        Hawk.put(keyUserInfo, userInfo)
    }

    fun clearAll() {
        // The per-user deletes below run before USER_INFO is removed, because userId is still read
        // from it; deleting USER_INFO first would point them at suffix 0.
        clearLoginTradeAccount()
        AssetStorage.clearToken()
        TrsAccountStore.instance.clearToken()
        Hawk.delete("$keyDetailKlineMin$userId")
        Hawk.delete("$keyDetailQueue$userId")
        Hawk.delete("$keyDetailDw$userId")
        Hawk.delete("$keyOptionShowField$userId")
        Hawk.delete("$keyShowAmount$userId")
        Hawk.delete("$keyTaskId$userId")
        Hawk.delete(keyPushIntent)
        Hawk.delete(keyUserToken)
        Hawk.delete(keyUserInfo)

        OptionalsCache.instance.clearCache()
    }

    fun clearLoginTradeAccount() {
        Hawk.delete("$keyLoginTradeAccount$userId")
    }

    /**
     * 注销
     * 仅清理token
     */
    fun clearSession() {
        // Only the AssetStorage token is cleared; USER_TOKEN and USER_INFO stay, so isLoggedIn
        // still reports true afterwards.
        AssetStorage.clearToken()
    }

    /**
     * Depends only on USER_TOKEN, not on whether a user bean is stored.
     */
    val isLoggedIn: Boolean
        get() = userToken.isNotBlank()

}
