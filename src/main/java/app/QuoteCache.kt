/*
 * Caches quote beans in a concurrent map whose stored copy sits under a Hawk key suffixed with
 * AppConfig.hostQuotes, giving each host its own data. Put and remove change memory only;
 * saveCache must run to persist.
 */
package app

import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import java.util.concurrent.ConcurrentHashMap

object QuoteCache {
    val instance: QuoteCache get() = this
    private const val keyPrefix = "quote_cache_with_node_"
    private val cache: ConcurrentHashMap<String, QuoteBean> by lazy { createCache() }

    /**
     * The host is read once, when the lazy map is built. If hostQuotes changes later, saveCache
     * and clearCache use the new key while the map still holds what was loaded for the old host.
     */
    private fun createCache(): ConcurrentHashMap<String, QuoteBean> {
        return ConcurrentHashMap(Hawk.get(keyPrefix + AppConfig.hostQuotes, HashMap()))
    }

    fun clearCache() {
        getQuoteMap().clear()
        Hawk.delete(keyPrefix + AppConfig.hostQuotes)
    }

    fun getQuote(key: String): QuoteBean? = getQuoteMap()[key]

    fun getQuoteMap(): ConcurrentHashMap<String, QuoteBean> = cache

    fun putQuotes(map: Map<String, QuoteBean>) {
        getQuoteMap().putAll(map)
    }

    fun removeQuote(key: String) {
        getQuoteMap().remove(key)
    }

    fun saveCache() {
        Hawk.put(keyPrefix + AppConfig.hostQuotes, getQuoteMap())
    }

    fun putQuote(key: String, bean: QuoteBean?) {
        // A null bean is stored as an empty placeholder, because ConcurrentHashMap rejects null
        // values.
        getQuoteMap()[key] = bean ?: QuoteBean("", "", "")
    }
}
