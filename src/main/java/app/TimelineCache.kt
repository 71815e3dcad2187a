/*
 * Caches timeline list beans in a concurrent map that is loaded from Hawk on first use. The stored
 * copy's key ends with AppConfig.hostQuotes, read at load time, so each host has separate data.
 * Put and remove stay in memory until saveCache runs.
 */
package app

import bean.TimeLineListBean
import com.orhanobut.hawk.Hawk
import java.util.concurrent.ConcurrentHashMap

object TimelineCache {
    val instance: TimelineCache get() = this
    private const val keyPrefix = "mini_timeline_map_key_with_node_"
    private val cache: ConcurrentHashMap<String, TimeLineListBean> by lazy { createCache() }

    private fun createCache(): ConcurrentHashMap<String, TimeLineListBean> {
        return ConcurrentHashMap(Hawk.get(keyPrefix + AppConfig.hostQuotes, HashMap()))
    }

    fun clearCache() {
        getTimelineMap().clear()
        Hawk.delete(keyPrefix + AppConfig.hostQuotes)
    }

    fun getTimeline(key: String): TimeLineListBean? = getTimelineMap()[key]

    fun getTimelineMap(): ConcurrentHashMap<String, TimeLineListBean> = cache

    fun putTimelines(map: Map<String, TimeLineListBean>) {
        getTimelineMap().putAll(map)
    }

    fun removeTimeline(key: String) {
        getTimelineMap().remove(key)
    }

    fun saveCache() {
        Hawk.put(keyPrefix + AppConfig.hostQuotes, getTimelineMap())
    }

    fun putTimeline(key: String, bean: TimeLineListBean?) {
        // Null becomes an empty list with a null second field, because the map cannot hold null
        // values.
        getTimelineMap()[key] = bean ?: TimeLineListBean(ArrayList(), null)
    }
}
