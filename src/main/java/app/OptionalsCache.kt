/*
 * Holds option beans in a concurrent map that is loaded from Hawk on first use and stored whole
 * under one key. Most mutators write the map back straight away, and clearCache deletes the stored
 * key.
 */
package app

import bean.OptionalsBean
import com.orhanobut.hawk.Hawk
import java.util.concurrent.ConcurrentHashMap

object OptionalsCache {
    val instance: OptionalsCache get() = this
    private const val keyPrefix = "options_cache_"
    private val cache: ConcurrentHashMap<String, OptionalsBean> by lazy { createCache() }

    private fun createCache(): ConcurrentHashMap<String, OptionalsBean> {
        return ConcurrentHashMap(Hawk.get(keyPrefix, HashMap()))
    }

    fun clearCache() {
        getOptionalMap().clear()
        Hawk.delete(keyPrefix)
    }

    fun getOptional(key: String): OptionalsBean? = getOptionalMap()[key]

    fun getOptionalMap(): ConcurrentHashMap<String, OptionalsBean> = cache

    fun putOptionals(map: Map<String, OptionalsBean>) {
        getOptionalMap().putAll(map)
        saveCache()
    }

    /**
     * Replaces the whole set. With a null list the map is emptied in memory only, and the stored
     * copy stays as it was.
     */
    fun setOptionals(list: List<OptionalsBean>?) {
        getOptionalMap().clear()
        list?.also {
            // associateBy keeps the last bean for an instrument that appears more than once.
            getOptionalMap().putAll(it.associateBy { bean ->
                bean.instrument
            })
            saveCache()
        }
    }

    fun removeOptional(key: String) {
        getOptionalMap().remove(key)
        saveCache()
    }

    fun saveCache() {
        Hawk.put(keyPrefix, getOptionalMap())
    }

    fun putOptional(key: String, obj: OptionalsBean) {
        getOptionalMap()[key] = obj
        saveCache()
    }

    /**
     * Returns a copy, so changing the list does not change the cache.
     */
    val allOptionals: MutableList<OptionalsBean>
        get() = getOptionalMap().values.toMutableList()
}
