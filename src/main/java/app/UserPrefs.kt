/*
 * Holds no state of its own: each property getter and function reads or calls AppDefaults at the
 * moment it is used, so nothing is cached here and values always match AppDefaults. Properties
 * serve Kotlin callers, and the @JvmStatic functions let Java reach the same values as static
 * methods. Several functions are aliases that reach one AppDefaults member under two names, so any
 * change to how a value is stored belongs in AppDefaults.
 */
package app

import bean.FilterTypeBean
import bean.UserBean
import event.PushIntentEvent

/**
 * UserPrefs is AppDefaults under the names its callers use: each member reads or writes the
 * AppDefaults value of that name (token = the user token, fastLoginCounter = counterFastLogin,
 * tradeValue = counterValue, assetVisible = showAmount, optionStyle = optionShowStyle, clearToken
 * ends the counter login, clearAccounts the TRS login).
 */
object UserPrefs {
    @get:JvmName("fingerPasswordWrongCountValue")
    val fingerPasswordWrongCount: Int get() = AppDefaults.fingerPasswordWrongCount
    @get:JvmName("optionShowStyleValue")
    val optionShowStyle: Int get() = AppDefaults.optionShowStyle
    @get:JvmName("loginCounterTypeValue")
    val loginCounterType: Int get() = AppDefaults.loginCounterType
    @get:JvmName("optionSortFieldValue")
    val optionSortField: String get() = AppDefaults.optionSortField
    @get:JvmName("fingerPasswordValue")
    val fingerPassword: String get() = AppDefaults.fingerPassword
    @get:JvmName("usLevelValue")
    val usLevel: Int get() = AppDefaults.usLevel
    @get:JvmName("hkLevelValue")
    val hkLevel: Int get() = AppDefaults.hkLevel
    @get:JvmName("cnLevelValue")
    val cnLevel: Int get() = AppDefaults.cnLevel
    @get:JvmName("optionSortValue")
    val optionSort: String get() = AppDefaults.optionSort
    @get:JvmName("optionShowFieldValue")
    val optionShowField: String get() = AppDefaults.optionShowField
    @get:JvmName("loginAccountValue")
    val loginAccount: String get() = AppDefaults.loginAccount
    @get:JvmName("assetCurrencyValue")
    val assetCurrency: String get() = AppDefaults.assetCurrency
    /**
     * This is named token but reads AppDefaults.userToken, and getToken and getUserToken both
     * return this same value.
     */
    @get:JvmName("tokenValue")
    val token: String get() = AppDefaults.userToken
    @get:JvmName("fastLoginCounterValue")
    val fastLoginCounter: Int get() = AppDefaults.counterFastLogin
    /**
     * Kotlin would name this getter isTradeAccountOpen(), the same as the function below, hence
     * the rename.
     */
    @get:JvmName("tradeAccountOpenValue")
    val isTradeAccountOpen: Boolean get() = AppDefaults.isTradeAccountOpen

    @JvmStatic fun saveOptionSort(sort: String) = AppDefaults.saveOptionSort(sort)
    @JvmStatic fun saveOptionSortField(field: String) = AppDefaults.saveOptionSortField(field)
    @JvmStatic fun getOptionSortField() = AppDefaults.optionSortField
    @JvmStatic fun getOptionSort() = AppDefaults.optionSort
    @JvmStatic fun saveFingerPasswordWrongCount(count: Int) = AppDefaults.saveFingerPasswordWrongCount(count)
    /**
     * Performs the same write as saveFingerPasswordWrongCount.
     */
    @JvmStatic fun setFingerPasswordWrongCount(count: Int) = AppDefaults.saveFingerPasswordWrongCount(count)
    @JvmStatic fun getFingerPasswordWrongCount() = AppDefaults.fingerPasswordWrongCount
    @JvmStatic fun getOptionShowField() = AppDefaults.optionShowField
    @JvmStatic fun saveOptionShowField(field: String) = AppDefaults.saveOptionShowField(field)
    @JvmStatic fun setOptionShowField(field: String) = AppDefaults.saveOptionShowField(field)
    @JvmStatic fun getOptionShowStyle() = AppDefaults.optionShowStyle
    /**
     * This is an alias of getOptionShowStyle, and both return AppDefaults.optionShowStyle.
     */
    @JvmStatic fun getOptionStyle() = AppDefaults.optionShowStyle
    @JvmStatic fun saveOptionShowStyle(style: Int) = AppDefaults.saveOptionShowStyle(style)
    @JvmStatic fun isShowAmount() = AppDefaults.isShowAmount
    @JvmStatic fun setShowAmount(show: Boolean) = AppDefaults.setShowAmount(show)
    @JvmStatic fun isAssetVisible() = AppDefaults.isShowAmount
    @JvmStatic fun setAssetVisible(show: Boolean) = AppDefaults.setShowAmount(show)
    @JvmStatic fun getFastLoginCounter() = AppDefaults.counterFastLogin
    @JvmStatic fun saveFastLoginCounter(value: Int) = AppDefaults.saveFastLoginCounter(value)
    @JvmStatic fun getToken() = AppDefaults.userToken
    @JvmStatic fun getUserToken() = AppDefaults.userToken
    /**
     * Passes market through unchanged, including null, so how a null or unknown market is handled
     * is decided by AppDefaults.getMarketLevel.
     */
    @JvmStatic fun getMarketLevel(market: String?) = AppDefaults.getMarketLevel(market)
    @JvmStatic fun getHkLevel() = AppDefaults.hkLevel
    @JvmStatic fun getHkMarketLevel() = AppDefaults.hkLevel
    @JvmStatic fun getUsLevel() = AppDefaults.usLevel
    @JvmStatic fun getUsMarketLevel() = AppDefaults.usLevel
    @JvmStatic fun getCnLevel() = AppDefaults.cnLevel
    @JvmStatic fun getCnMarketLevel() = AppDefaults.cnLevel
    /**
     * Collapses the Hong Kong level to a flag: 1 when hkLevel is positive, else 0. For example,
     * hkLevel 2 gives 1, while 0 or -1 gives 0.
     */
    @JvmStatic fun getHkTipState() = if (AppDefaults.hkLevel > 0) 1 else 0
    @JvmStatic fun setTradeAccountOpen(open: Boolean) = AppDefaults.setTradeAccountOpen(open)
    @JvmStatic fun isTradeAccountOpen() = AppDefaults.isTradeAccountOpen
    @JvmStatic fun isLoginTradeAccount() = AppDefaults.isLoginTradeAccount
    @JvmStatic fun saveLoginTradeAccount(value: Boolean) = AppDefaults.saveLoginTradeAccount(value)
    @JvmStatic fun saveUserInfo(userInfo: UserBean?) = AppDefaults.saveUserInfo(userInfo)
    @JvmStatic fun getUserInfo() = AppDefaults.userInfo
    @JvmStatic fun getUserFields() = AppDefaults.userFields
    @JvmStatic fun saveLoginCounterType(type: Int) = AppDefaults.saveLoginCounterType(type)
    @JvmStatic fun getLoginCounterType() = AppDefaults.loginCounterType
    @JvmStatic fun saveFingerPassword(password: String) = AppDefaults.saveFingerPassword(password)
    @JvmStatic fun getFingerPassword() = AppDefaults.fingerPassword
    @JvmStatic fun saveCounter(value: String) = AppDefaults.saveCounter(value)
    @JvmStatic fun getCounterValue() = AppDefaults.counterValue
    @JvmStatic fun getTradeValue() = AppDefaults.counterValue
    @JvmStatic fun getTradeId() = AppDefaults.tradeId
    /**
     * Writes through AppDefaults.setTradeId, and getTradeId reads the value back.
     */
    @JvmStatic fun saveTradeId(id: String) = AppDefaults.setTradeId(id)
    @JvmStatic fun getKlineStyle() = AppDefaults.klineStyle
    @JvmStatic fun saveKlineStyle(style: Int) = AppDefaults.saveKlineStyle(style)
    @JvmStatic fun getKlineBarStyle() = AppDefaults.klineBarStyle
    @JvmStatic fun saveKlineBarStyle(style: Int) = AppDefaults.saveKlineBarStyle(style)
    @JvmStatic fun getKlineMin() = AppDefaults.klineMin
    @JvmStatic fun saveKlineMin(min: Int) = AppDefaults.saveKlineMin(min)
    @JvmStatic fun getDetailQueue() = AppDefaults.detailQueue
    @JvmStatic fun saveDetailQueue(queue: Int) = AppDefaults.saveDetailQueue(queue)
    @JvmStatic fun getDetailDw(market: String) = AppDefaults.getDetailDw(market)
    @JvmStatic fun getWarrantFilters() = AppDefaults.warrantFilters
    @JvmStatic fun saveWarrantFilters(data: MutableList<FilterTypeBean>) = AppDefaults.saveWarrantFilters(data)
    @JvmStatic fun isWarrantFilterOn() = AppDefaults.isWarrantFilterOn
    @JvmStatic fun saveWarrantFilterSwitch(value: Boolean) = AppDefaults.saveWarrantFilterSwitch(value)
    @JvmStatic fun getAssetCurrency() = AppDefaults.assetCurrency
    /**
     * getTargetCurrency is another name for the asset currency that getAssetCurrency reads.
     */
    @JvmStatic fun getTargetCurrency() = AppDefaults.assetCurrency
    @JvmStatic fun setAssetCurrency(currency: String) = AppDefaults.setAssetCurrency(currency)
    /**
     * Reports AppDefaults.isSetTradePass under a different name.
     */
    @JvmStatic fun hasTradePassword() = AppDefaults.isSetTradePass
    @JvmStatic fun getPushIntent() = AppDefaults.pushIntent
    @JvmStatic fun savePushIntent(event: PushIntentEvent) = AppDefaults.savePushIntent(event)
    @JvmStatic fun getDeviceToken() = AppDefaults.deviceToken
    @JvmStatic fun getCountryCode() = AppDefaults.countryCode
    @JvmStatic fun isLoggedIn() = AppDefaults.isLoggedIn
    /**
     * clearTradeLoginInfo and clearAccounts run the same AppDefaults call. clearToken runs a
     * different one, clearLoginTradeAccount, so the two are not interchangeable.
     */
    @JvmStatic fun clearTradeLoginInfo() = AppDefaults.clearTradeLoginInfo()
    @JvmStatic fun clearToken() = AppDefaults.clearLoginTradeAccount()
    @JvmStatic fun clearAccounts() = AppDefaults.clearTradeLoginInfo()
    /**
     * clearSession and clearAll map to separate AppDefaults calls, and what each removes is
     * defined there.
     */
    @JvmStatic fun clearSession() = AppDefaults.clearSession()
    @JvmStatic fun clearAll() = AppDefaults.clearAll()
}
