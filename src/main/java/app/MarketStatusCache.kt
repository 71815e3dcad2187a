/*
 * Keeps each market's trading-status bean in a thread-safe map keyed by market type. The map is
 * loaded from Hawk on first use and saved back as a whole under one key. putStatus and putStatuses
 * save at once. updateStatuses changes memory only, so persistStatuses must follow for its changes
 * to outlive the process. updateMarketStatuses rewrites each cached bean's status in place from
 * the clock, then saves the map.
 */
package app

import bean.MarketStatusBean
import bean.MarketStatusInfoBean
import com.orhanobut.hawk.Hawk
import java.util.concurrent.ConcurrentHashMap

object MarketStatusCache {
    val instance: MarketStatusCache get() = this
    private const val cacheKey = "quote_market_status_cache"
    /**
     * Lazy, so Hawk is read only when the map is first touched; an empty HashMap is the default
     * when nothing is stored.
     */
    private val cache: ConcurrentHashMap<String, MarketStatusBean> by lazy { createCache() }

    private fun createCache(): ConcurrentHashMap<String, MarketStatusBean> {
        return ConcurrentHashMap(Hawk.get(cacheKey, HashMap()))
    }

    fun getStatus(key: String): MarketStatusBean? = getStatusMap()[key]

    fun getStatusMap(): ConcurrentHashMap<String, MarketStatusBean> = cache

    fun putStatuses(maps: HashMap<String, MarketStatusBean>) {
        getStatusMap().putAll(maps)
        persistStatuses()
    }

    /**
     * Not persisted. A later entry with the same market type overwrites an earlier one, a null
     * market type goes under the empty-string key, and a null status becomes a placeholder bean.
     */
    fun updateStatuses(list: List<MarketStatusInfoBean>?) {
        list?.forEach { infoBean ->
            getStatusMap()[infoBean.marketType ?: ""] = infoBean.statusInfo ?: MarketStatusBean(0, 0, 0, "")
        }
    }

    fun persistStatuses() {
        Hawk.put(cacheKey, getStatusMap())
    }

    fun putStatus(key: String, statusBean: MarketStatusBean?) {
        getStatusMap()[key] = statusBean ?: MarketStatusBean(0, 0, 0, "")
        persistStatuses()
    }

    // Derives each allowed market's phase (0..4) from the current time and its cached open/close times.
    fun updateMarketStatuses() {
        // The whole update, final save included, is skipped when the config or its allowed list is
        // null. The timestamp is in epoch seconds, so openTime and closeTime are compared as
        // seconds.
        AppConfig.getMarketData()?.market?.allowMarketTypeList?.let { allowMarketTypeList ->
            val timestamp = System.currentTimeMillis() / 1000
            allowMarketTypeList.forEach { market ->
                val open = getStatusMap()[market.value]?.openTime ?: 0L
                val close = getStatusMap()[market.value]?.closeTime ?: 0L
                // Market types other than CN, HK and US keep whatever status they had.
                when (market.value) {
                    "CN" -> {
                        // Example: open 36000, close 43200. At 35200 the time is within 900 s
                        // before open, so status 1. At 43300 it is within 180 s after close, so
                        // status 3. At 50000 it falls through to 4.
                        when {
                            timestamp in 0 until (open - 15 * 60) ->
                                getStatusMap()["CN"]?.apply { status = 0 }
                            timestamp in (open - 15 * 60) until open ->
                                getStatusMap()["CN"]?.apply { status = 1 }
                            timestamp in open until close ->
                                getStatusMap()["CN"]?.apply { status = 2 }
                            timestamp in close until (close + 3 * 60) ->
                                getStatusMap()["CN"]?.apply { status = 3 }
                            else ->
                                getStatusMap()["CN"]?.apply { status = 4 }
                        }
                    }

                    "HK" -> {
                        // Same five bands, with a 30-minute pre-open window and a 10-minute
                        // after-close window.
                        when {
                            timestamp in 0 until (open - 30 * 60) ->
                                getStatusMap()["HK"]?.apply { status = 0 }
                            timestamp in (open - 30 * 60) until open ->
                                getStatusMap()["HK"]?.apply { status = 1 }
                            timestamp in open until close ->
                                getStatusMap()["HK"]?.apply { status = 2 }
                            timestamp in close until (close + 10 * 60) ->
                                getStatusMap()["HK"]?.apply { status = 3 }
                            else ->
                                getStatusMap()["HK"]?.apply { status = 4 }
                        }
                    }

                    "US" -> {
                        // The US market uses a 330-minute (19800 s) pre-open band and a 14400 s
                        // after-close band.
                        val fourHours = 4 * 60 * 60
                        when {
                            timestamp in 0 until (open - 330 * 60) -> {
                                getStatusMap()["US"]?.apply { status = 0 }
                            }

                            timestamp in (open - 330 * 60) until open -> {
                                getStatusMap()["US"]?.apply { status = 1 }
                            }

                            timestamp in open until close -> {
                                getStatusMap()["US"]?.apply { status = 2 }
                            }

                            timestamp in close until (close + fourHours) -> {
                                getStatusMap()["US"]?.apply { status = 3 }
                            }

                            else -> {
                                getStatusMap()["US"]?.apply { status = 4 }
                            }
                        }
                    }
                }
            }

            // The statuses were set on the shared beans themselves, so saving the map stores them.
            persistStatuses()
        }
    }

}
