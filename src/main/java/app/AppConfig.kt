/*
 * Holds app-wide settings and the cached basic and market config, stored through Hawk. Each stored
 * property's getter reads Hawk on every access. Its setter writes both the backing field and Hawk,
 * so callers see what Hawk holds and a value set survives a restart. The market queries read
 * marketData and scan its allowMarketTypeList for a market code. They answer false when the
 * config, its market section or the list is absent. All of this needs Hawk initialized, which
 * MyApplication.onCreate does early.
 */
package app

import bean.EnumConfigBean
import bean.SystemConfigBean
import bean.Trans
import com.orhanobut.hawk.Hawk

object AppConfig {

    private const val BASIC_DATA_KEY = "BASIC_DATA"
    private const val MARKET_DATA_KEY = "MARKET_DATA"
    private const val HOST_QUOTES_LIST_KEY = "device_host_quotes_list"
    private const val HOST_NEWS_LIST_KEY = "device_host_news_list"
    private const val AUTOMATIC_NODE_QUOTES_KEY = "device_automatic_node_quotes"
    private const val AUTOMATIC_NODE_NEWS_KEY = "device_automatic_node_news"
    private const val HOST_QUOTES_KEY = "device_host_quotes"
    private const val HOST_QUOTES_WEBSOCKET_KEY = "device_host_quotes_websocket"
    private const val HOST_NEWS_KEY = "device_host_news"
    private const val HOST_QUOTES_NAME_KEY = "device_host_quotes_name"
    private const val HOST_NEW_SNAME_KEY = "device_host_new_sname"

    /**
     * The property getter is renamed basicDataValue on the JVM so it does not clash with this
     * explicit getBasicData(), which Java callers use.
     */
    @JvmStatic
    fun getBasicData(): EnumConfigBean? = basicData

    @JvmStatic
    @get:JvmName("basicDataValue")
    var basicData: EnumConfigBean? = null
        get() {
            // Returns null when nothing is stored under BASIC_DATA_KEY.
            return Hawk.get(BASIC_DATA_KEY, null)
        }
        set(value) {
            field = value
            Hawk.put(BASIC_DATA_KEY, value)
        }

    /**
     * Same JVM-name split as getBasicData: the property's getter is marketDataValue.
     */
    @JvmStatic
    fun getMarketData(): SystemConfigBean? = marketData

    @JvmStatic
    @get:JvmName("marketDataValue")
    var marketData: SystemConfigBean? = null
        get() {
            return Hawk.get(MARKET_DATA_KEY, null)
        }
        set(value) {
            field = value
            Hawk.put(MARKET_DATA_KEY, value)
        }

    /**
     * Reads true until a value has been stored under the key.
     */
    @JvmStatic
    var isAutomaticNodeQuotes = true
        get() {
            return Hawk.get(AUTOMATIC_NODE_QUOTES_KEY, true)
        }
        set(value) {
            field = value
            Hawk.put(AUTOMATIC_NODE_QUOTES_KEY, value)
        }

    @JvmStatic
    var isAutomaticNodeNews = true
        get() {
            return Hawk.get(AUTOMATIC_NODE_NEWS_KEY, true)
        }
        set(value) {
            field = value
            Hawk.put(AUTOMATIC_NODE_NEWS_KEY, value)
        }

    /**
     * Same JVM-name split: the property getter below is hostQuotesValue, leaving this name free.
     */
    @JvmStatic
    fun getHostQuotes(): String = hostQuotes

    @JvmStatic
    @get:JvmName("hostQuotesValue")
    var hostQuotes = ""
        get() {
            return Hawk.get(HOST_QUOTES_KEY, "")
        }
        set(value) {
            field = value
            Hawk.put(HOST_QUOTES_KEY, value)
        }

    @JvmStatic
    var hostQuotesWebsocket = ""
        get() {
            return Hawk.get(HOST_QUOTES_WEBSOCKET_KEY, "")
        }
        set(value) {
            field = value
            Hawk.put(HOST_QUOTES_WEBSOCKET_KEY, value)
        }

    @JvmStatic
    var hostQuotesName: Trans? = null
        get() {
            // With no stored value the getter returns a new Trans built from three empty strings,
            // not null, even though the type is nullable.
            return Hawk.get(HOST_QUOTES_NAME_KEY, Trans("", "", ""))
        }
        set(value) {
            field = value
            Hawk.put(HOST_QUOTES_NAME_KEY, value)
        }

    @JvmStatic
    var hostNewSname: Trans? = null
        get() {
            return Hawk.get(HOST_NEW_SNAME_KEY, Trans("", "", ""))
        }
        set(value) {
            field = value
            Hawk.put(HOST_NEW_SNAME_KEY, value)
        }

    /**
     * Same JVM-name split: the property getter below is hostNewsValue.
     */
    @JvmStatic
    fun getHostNews(): String = hostNews

    @JvmStatic
    @get:JvmName("hostNewsValue")
    var hostNews = ""
        get() {
            return Hawk.get(HOST_NEWS_KEY, "")
        }
        set(value) {
            field = value
            Hawk.put(HOST_NEWS_KEY, value)
        }

    /** The error-code whitelist (AppConstants.ErrorCodeWhitelist) under the name its callers use. */
    val ErrorCodeRegistry: AppConstants.ErrorCodeWhitelist get() = AppConstants.ErrorCodeWhitelist

    const val DEBUG_FLAG = false
    /**
     * Always returns the compile-time DEBUG_FLAG, so it is false in this build.
     */
    val isDebug: Boolean get() = DEBUG_FLAG

    val isEnabled: Boolean get() = true

    /**
     * Account page menu switches per currency; no config field backs them. The search entry, whose
     * handler opens the order screen for a searched stock, is on; the real-info entry stays off.
     */
    fun isHkdSearchEnabled() = true
    fun isUsdSearchEnabled() = true
    fun isCnySearchEnabled() = true
    fun isHkdRealInfoEnabled() = false

    /** Set at start when the offered agreement version is newer than the accepted one. */
    var hasAgreementChanged = false

    object Constants {
        const val MODE_DEFAULT = 0
        const val MODE_ALTERNATE = 1
    }


    /**
     * True as soon as any entry's value is "CN"; a null value is treated as an empty string and
     * never matches.
     */
    fun hasCnMarket(): Boolean {
        marketData?.market?.allowMarketTypeList?.let { allowMarketTypeList ->
            for (i in allowMarketTypeList.indices) {
                // Elvis binds tighter than ==, so this reads (value ?: "") == "CN".
                if (allowMarketTypeList[i].value ?: "" == "CN") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns isSupportTrade of the first entry whose value is "CN" and ignores later duplicates;
     * with no CN entry it returns false. Example: [CN(trade=false), CN(trade=true)] yields false.
     */
    fun isCnTradable(): Boolean {
        marketData?.market?.allowMarketTypeList?.let { allowMarketTypeList ->
            for (i in allowMarketTypeList.indices) {
                if (allowMarketTypeList[i].value ?: "" == "CN") {
                    return allowMarketTypeList[i].isSupportTrade
                }
            }
        }
        return false
    }


    /**
     * Compares value directly; a null value is unequal to "HK", which gives the same result as the
     * elvis form in the other checks.
     */
    fun hasHkMarket(): Boolean {
        marketData?.market?.allowMarketTypeList?.let { allowMarketTypeList ->
            for (i in allowMarketTypeList.indices) {
                if (allowMarketTypeList[i].value == "HK") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The first "HK" entry decides; no HK entry gives false.
     */
    fun isHkTradable(): Boolean {
        marketData?.market?.allowMarketTypeList?.let { allowMarketTypeList ->
            for (i in allowMarketTypeList.indices) {
                if (allowMarketTypeList[i].value ?: "" == "HK") {
                    return allowMarketTypeList[i].isSupportTrade
                }
            }
        }
        return false
    }


    /**
     * True when any entry's value is "US", with null values never matching.
     */
    fun hasUsMarket(): Boolean {
        marketData?.market?.allowMarketTypeList?.let { allowMarketTypeList ->
            for (i in allowMarketTypeList.indices) {
                if (allowMarketTypeList[i].value ?: "" == "US") {
                    return true
                }
            }
        }
        return false
    }

    /** The wealth tab (market code OPTION) is offered when the config allows wealth in some currency. */
    fun hasMyPortfolio(): Boolean = !marketData?.wealth?.allowCurrencyList.isNullOrEmpty()

    /**
     * The first "US" entry's isSupportTrade decides; no US entry gives false.
     */
    fun isUsTradable(): Boolean {
        marketData?.market?.allowMarketTypeList?.let { allowMarketTypeList ->
            for (i in allowMarketTypeList.indices) {
                if (allowMarketTypeList[i].value ?: "" == "US") {
                    return allowMarketTypeList[i].isSupportTrade
                }
            }
        }
        return false
    }
}
