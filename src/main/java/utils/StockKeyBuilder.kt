/*
 * Builds comma-separated subscription key strings for quotes, stocks, plates and markets, where
 * each key joins fields such as market, security type, quote level, symbol or code and a trailing
 * flag with "|". The trailing flag is "R" or "D" when the grey flag is 3; levelForMarket and
 * getLevelFlag derive it from the user's stored per-market level. For any other grey flag it is
 * the grey channel from AppConfig market data. List builders join per-item keys with commas,
 * adding a separator only once the builder already holds text. Other helpers map market names to
 * exchange codes, weights and fixed plate lists, and pick a news channel, reading UserPrefs and
 * AppConfig on each call without holding state.
 */
package utils

import app.AppConfig
import app.UserPrefs
import bean.AllowMarketType
import bean.PlateBean
import bean.StockBaseBean

object StockKeyBuilder {
    val instance: StockKeyBuilder get() = this
    /**
     * With greyFlag 3 the flag comes from the stored level for the market; a market other than
     * HKEX, US, SSE or SZSE gets level 0 and thus "R", since no delay flag is passed. Other grey
     * flags end the key with the configured grey channel.
     */
    fun buildKey(market: String?, securityType: Any?, callbackCode: String?, greyFlag: Int): String {
        return if (greyFlag == 3) {
            val realMarketLevel = levelForMarket(
                market,
                UserPrefs.getHkMarketLevel(),
                UserPrefs.getUsMarketLevel(),
                UserPrefs.getCnMarketLevel()
            )
            "${market}|${securityType}|${callbackCode}|${getLevelFlag(realMarketLevel)}"
        } else {
            "$market|$securityType|$callbackCode|${AppConfig.getMarketData()?.market?.greyChannel}"
        }
    }

    /**
     * Returns "" when the exchange has no level (unknown market or stored level 0), so callers
     * must handle an empty key. Example: market "US", type 1, quoteLevel "Q", code "X", greyFlag 3
     * and US level 2 give "US|1|Q|X|R,US|1|A|X|R".
     */
    fun buildQuoteKey(market: String?, securityType: Any?, callbackCode: String?, greyFlag: Int, quoteLevel: String?): String {
        val realMarketLevel = getRealMarketLevelByExchange(market)
        return if (realMarketLevel != 0) {
            if (greyFlag == 3) {
                val level = getLevelFlag(realMarketLevel)
                var keyName = ""
                // US quotes at level Q also subscribe the matching A-level key
                if ("Q" == quoteLevel && "US" == market) {
                    keyName = ",$market|$securityType|A|$callbackCode|${getLevelFlag(realMarketLevel)}"
                }
                "$market|$securityType|$quoteLevel|$callbackCode|${level}$keyName"
            } else {
                // The grey channel falls back to "" here when market data is absent.
                val greyChannel = AppConfig.getMarketData()?.market?.greyChannel ?: ""
                var keyName = ""
                if ("Q" == quoteLevel && "US" == market) {
                    keyName = ",$market|$securityType|A|$callbackCode|$greyChannel"
                }
                "$market|$securityType|$quoteLevel|$callbackCode|$greyChannel$keyName"
            }
        } else {
            ""
        }
    }

    /**
     * Reads the three stored levels once for the whole list; a null list yields "".
     */
    fun buildKeyList(securities: List<StockBaseBean>?, quoteLevel: String?): String {
        val hkLevel = UserPrefs.getHkMarketLevel()
        val usLevel = UserPrefs.getUsMarketLevel()
        val cnLevel = UserPrefs.getCnMarketLevel()
        val stringBuilder = StringBuilder()
        securities?.forEach { security ->
            val key = stockQuoteKey(
                security,
                quoteLevel,
                levelForMarket(security.market, hkLevel, usLevel, cnLevel)
            )
            // Skips items whose key is empty (null item or level 0) without leaving a stray comma.
            if (key.isEmpty()) return@forEach
            if (stringBuilder.isNotBlank()) {
                stringBuilder.append(",")
            }
            stringBuilder.append(key)
        }
        return stringBuilder.toString()
    }

    /**
     * Items lacking market or symbol are skipped, and a null greyFlag counts as 3, so such items
     * get the level flag, with isDelay deciding the flag when the level is 0.
     */
    fun buildStockKeys(securities: List<StockBaseBean>?): String {
        if (securities.isNullOrEmpty()) return ""
        val hkLevel = UserPrefs.getHkMarketLevel()
        val usLevel = UserPrefs.getUsMarketLevel()
        val cnLevel = UserPrefs.getCnMarketLevel()
        val builder = StringBuilder()
        for (security in securities) {
            if (security.market.isNullOrBlank() || security.symbol.isNullOrBlank()) {
                continue
            }
            if (builder.isNotBlank()) {
                builder.append(",")
            }
            if ((security.greyFlag ?: 3) == 3) {
                builder.append(itemKey(security, levelForMarket(security.market, hkLevel, usLevel, cnLevel)))
            } else {
                builder.append(greyStockKey(security))
            }
        }
        return builder.toString()
    }

    /**
     * Any other non-blank market, such as "CN", maps to both mainland exchanges joined by a comma,
     * so one input can yield two exchange codes.
     */
    fun marketToExchange(market: String?): String {
        return if (market.isNullOrBlank()) ""
        else when (market) {
            "HK" -> "HKEX"
            "US" -> "US"
            else -> "SSE,SZSE"
        }
    }

    /**
     * HKEX weighs 10, SSE and SZSE 5, and every other value, null included, 1.
     */
    fun marketWeight(market: String?): Int {
        return when (market) {
            "HKEX" -> 10
            "SSE", "SZSE" -> 5
            "US" -> 1
            else -> 1
        }
    }

    /**
     * Each entry is an "EXCHANGE|type|" prefix; an unrecognised market type returns "".
     */
    fun marketPlates(allowMarketType: String): String {
        val builder = StringBuilder()
        when(allowMarketType) {
            "HK" -> {
                if (builder.isNotBlank()) {
                    builder.append(",")
                }
                builder.append("HKEX|1|,HKEX|2|,HKEX|11|,HKEX|12|,HKEX|13|,HKEX|14|")
            }
            "US" -> {
                if (builder.isNotBlank()) {
                    builder.append(",")
                }
                builder.append("US|1|,US|41|")
            }
            "CN" -> {
                if (builder.isNotBlank()) {
                    builder.append(",")
                }
                builder.append("SSE|1|,SZSE|1|")
            }
        }
        return builder.toString()
    }

    /**
     * Markets are added in the order HK, US, CN; with none enabled the result is "".
     */
    fun enabledMarketList(): String {
        val builder = StringBuilder()
        if (AppConfig.hasHkMarket()) {
            builder.append("HKEX|1|,HKEX|2|,HKEX|11|,HKEX|12|,HKEX|13|,HKEX|14|")
        }
        if (AppConfig.hasUsMarket()) {
            if (builder.isNotBlank()) {
                builder.append(",")
            }
            builder.append("US|1|,US|41|")
        }
        if (AppConfig.hasCnMarket()) {
            if (builder.isNotBlank()) {
                builder.append(",")
            }
            builder.append("SSE|1|,SZSE|1|")
        }
        return builder.toString()
    }

    /**
     * Each type's value goes through marketToExchange, so a CN value contributes the two codes
     * "SSE,SZSE".
     */
    fun allowMarketTypeToExchanges(allowMarketType: List<AllowMarketType>?): String {
        if (allowMarketType.isNullOrEmpty()) return ""
        val builder = StringBuilder()
        allowMarketType.forEach {
            if (builder.isNotBlank()) {
                builder.append(",")
            }
            builder.append(marketToExchange(it.value))
        }
        return builder.toString()
    }

    /**
     * Produces one "market|securityType|" prefix per security, without symbol; duplicates are
     * kept.
     */
    fun marketPrefixes(securities: List<StockBaseBean>?): String {
        if (securities.isNullOrEmpty()) return ""
        val builder = StringBuilder()
        securities.forEach {
            if (builder.isNotBlank()) {
                builder.append(",")
            }
            builder.append("${it.market}|${it.securityType}|")
        }
        return builder.toString()
    }

    fun plateCodes(plates: List<PlateBean>?): String {
        if (plates.isNullOrEmpty()) return ""
        val builder = StringBuilder()
        plates.forEach {
            if (builder.isNotBlank()) {
                builder.append(",")
            }
            builder.append(plateCode(it))
        }
        return builder.toString()
    }

    /**
     * Passes the item's isDelay, so a stored level of 0 can still yield "D".
     */
    private fun itemKey(item: StockBaseBean, levelFlag: Int): String {
        return "${item.market}|${item.securityType}|${item.symbol}|" + getLevelFlag(levelFlag, item.isDelay)
    }

    /**
     * Scans info nodes in order and returns the channel of the first node whose host equals the
     * news host and whose channel is non-null; otherwise, including when market data is absent, it
     * returns "R".
     */
    fun newsChannel(): String {
        for (bean in AppConfig.getMarketData()?.info?.infoNodeList.orEmpty()) {
            if (bean.httpHost == AppConfig.getHostNews()) {
                if (bean.newsChannel != null) {
                    return bean.newsChannel.orEmpty()
                }
            }
        }
        return "R"
    }

    /**
     * Stocks with grey flag 3 (or none) use their market level flag, others the configured grey channel.
     */
    fun greyStockKey(data: StockBaseBean?): String {
        if (data == null) return ""
        return if ((data.greyFlag ?: 3) == 3) {
            // Reads all three stored levels on each call, unlike the list builders that read them
            // once per list.
            val realMarketLevel = levelForMarket(
                data.market,
                UserPrefs.getHkMarketLevel(),
                UserPrefs.getUsMarketLevel(),
                UserPrefs.getCnMarketLevel()
            )
            "${data.market}|${data.securityType}|${data.symbol}|" + getLevelFlag(realMarketLevel, data.isDelay)
        } else "${data.market}|${data.securityType}|${data.symbol}|" + AppConfig.getMarketData()?.market?.greyChannel
    }

    fun pairKey(market: String?, code: String?): String { return "$market|$code" }

    /**
     * greyFlag != 3 is also true for a null flag, so here a missing flag selects the grey channel,
     * whereas buildStockKeys and greyStockKey treat null as 3. Level 0 returns "", which
     * buildKeyList drops.
     */
    private fun stockQuoteKey(bean: StockBaseBean?, quoteLevel: String?, level: Int): String {
        if (bean == null || level == 0) return ""
        return if (bean.greyFlag != 3) {
            val greyChannel = AppConfig.getMarketData()?.market?.greyChannel ?: ""
            var keyName = ""
            if ("Q" == quoteLevel && "US" == bean.market) {
                keyName = ",${bean.market}|${bean.securityType}|A|${bean.symbol}|$greyChannel"
            }
            "${bean.market}|${bean.securityType}|$quoteLevel|${bean.symbol}|$greyChannel$keyName"
        } else {
            var keyName = ""
            if ("Q" == quoteLevel && "US" == bean.market) {
                keyName = ",${bean.market}|${bean.securityType}|A|${bean.symbol}|${getLevelFlag(level)}"
            }
            "${bean.market}|${bean.securityType}|$quoteLevel|${bean.symbol}|${getLevelFlag(level)}$keyName"
        }
    }

    private fun plateCode(bean: PlateBean): String { return bean.code.toString() }

    /**
     * Matches exchange codes only, so market names such as "HK" or "CN" get level 0.
     */
    private fun levelForMarket(market: String?, hkLevel: Int, usLevel: Int, cnLevel: Int): Int {
        return when (market) {
            "HKEX" -> hkLevel
            "US" -> usLevel
            "SSE", "SZSE" -> cnLevel
            else -> 0
        }
    }

    /**
     * Same mapping as levelForMarket, but it reads UserPrefs on every call instead of taking
     * preloaded levels.
     */
    private fun getRealMarketLevelByExchange(market: String?): Int {
        return when (market) {
            "HKEX" -> UserPrefs.getHkMarketLevel()
            "US" -> UserPrefs.getUsMarketLevel()
            "SSE", "SZSE" -> UserPrefs.getCnMarketLevel()
            else -> 0
        }
    }

    // Positive level means "R", negative "D"; level 0 falls back to the delay flag
    private fun getLevelFlag(level: Int, isDelay: Boolean = false): String {
        if (level > 0) {
            return "R"
        }
        if (level < 0) {
            return "D"
        }
        // Only reached for level 0; callers that omit isDelay always get "R".
        return if (isDelay) "D" else "R"
    }
}
