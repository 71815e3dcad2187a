/*
 * Keeps IPO beans keyed by string in a ConcurrentHashMap. The map is loaded from Hawk once, on
 * first access, and written back whole by saveCache. putIpo, putAllIpos and removeIpo change
 * memory only and need a later saveCache to persist. cacheIpoList and clearCache persist on their
 * own.
 */
package app

import bean.IPOBean
import com.orhanobut.hawk.Hawk
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object IpoCache {
    private const val IPO_CACHE_KEY = "ipo_cache"

    // 单例模式的内部缓存持有：线程安全的延迟加载
    private val cacheLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createCache()
    }

    // 初始化逻辑：仅在第一次访问时执行
    private fun createCache(): ConcurrentHashMap<String, IPOBean> {
        // 使用ConcurrentHashMap确保多线程安全
        val cache = ConcurrentHashMap<String, IPOBean>()
        // 加载持久化的数据
        val data = Hawk.get(IPO_CACHE_KEY, HashMap<String, IPOBean>())
        cache.putAll(data)
        return cache
    }


    // 清空缓存
    fun clearCache() {
        // getCache loads the map first if this is the first access, then both memory and the
        // stored copy are emptied.
        getCache().clear()
        Hawk.delete(IPO_CACHE_KEY)
    }

    fun getIpo(key: String): IPOBean? {
        return getCache()[key]
    }

    fun getCache(): ConcurrentHashMap<String, IPOBean> = cacheLazy.value

    /**
     * 更新缓存数据，添加到内存中
     */
    fun putAllIpos(map: Map<String, IPOBean>) {
        getCache().putAll(map)
    }

    fun cacheIpoList(list: List<IPOBean>?) {
        // A null list changes nothing and saves nothing.
        if (list == null) return
        val newCache = hashMapOf<String, IPOBean>()
        for (bean in list) {
            // Entries with greyFlag 3 are skipped. Others are keyed by instrument, so a later bean
            // with the same instrument replaces an earlier one, and cache entries missing from the
            // list are kept.
            if (bean.greyFlag != 3) {
                newCache[bean.instrument] = bean
            }
        }
        putAllIpos(newCache)
        saveCache()
    }

    // 删除新股信息
    fun removeIpo(key: String) {
        getCache().remove(key)
    }

    // 保存数据到磁盘
    fun saveCache() {
        Hawk.put(IPO_CACHE_KEY, getCache())
    }

    // 更新新股信息
    fun putIpo(key: String, obj: IPOBean) {
        getCache()[key] = obj
    }
}
