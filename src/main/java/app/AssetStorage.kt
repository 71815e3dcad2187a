/*
 * Stores account asset data in Hawk: one global asset token, the last asset base bean, and
 * per-user ids and asset strings whose keys embed AppDefaults.userId. The asset string key also
 * embeds the current funds id. Changing the funds id therefore switches which entry getAsset and
 * setAsset use.
 */
package app

import bean.AssetBaseBean
import com.orhanobut.hawk.Hawk

/**
 * @Description 账户资产存储（使用Hawk）
 */
object AssetStorage {

    private const val ASSET_BASE_KEY = "user_asset_base"
    private const val TOKEN_KEY = "user_asset_token"
    private const val FUNDS_ID_KEY = "fundsId"
    private const val ASSET_ACCOUNT_ID_KEY = "assetAccountId"


    /**
     * 清除资产token
     */
    @JvmStatic
    fun clearToken() {
        // Removes only the token key; the stored asset base and the per-user ids stay.
        Hawk.delete(TOKEN_KEY)
    }

    @JvmStatic
    fun getAssetBase(): AssetBaseBean? {
        return Hawk.get(ASSET_BASE_KEY)
    }

    @JvmStatic
    fun getAssetAccountId(): String {
        // The key embeds AppDefaults.userId, for example "assetAccountId_42" for user 42, so each
        // user has a separate entry.
        return Hawk.get("${ASSET_ACCOUNT_ID_KEY}_${AppDefaults.userId}", "")
    }

    @JvmStatic
    fun setAssetAccountId(id: String) {
        Hawk.put("${ASSET_ACCOUNT_ID_KEY}_${AppDefaults.userId}", id)
    }

    @JvmStatic
    fun getFundsId(): String {
        return Hawk.get("${FUNDS_ID_KEY}_${AppDefaults.userId}", "")
    }

    @JvmStatic
    fun setFundsId(id: String) {
        Hawk.put("${FUNDS_ID_KEY}_${AppDefaults.userId}", id)
    }

    @JvmStatic
    fun saveAssetBase(bean: AssetBaseBean?) {
        // A null bean or a blank token leaves the stored token as it was; the bean itself is
        // stored in either case.
        if (bean != null && !bean.token.isNullOrBlank()) {
            setToken(bean.token ?: "")
        }
        Hawk.put(ASSET_BASE_KEY, bean)
    }

    @JvmStatic
    fun getAsset(): String {
        // Example: funds id "F7" and user 42 give the key "asset_F7_42".
        return Hawk.get("asset_${getFundsId()}_${AppDefaults.userId}", "")
    }

    @JvmStatic
    fun setAsset(token: String) {
        Hawk.put("asset_${getFundsId()}_${AppDefaults.userId}", token)
    }

    @JvmStatic
    fun getToken(): String {
        return Hawk.get(TOKEN_KEY, "")
    }

    @JvmStatic
    fun setToken(token: String) {
        Hawk.put(TOKEN_KEY, token)
    }

}
