// Stand-in for the app's backend server: reference data, instruments, the price process and the
// quote and news endpoints (API host, quote node and news node).
package backend

import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin

class Instrument(m: Map<String, Any?>) {
    val market = m["market"] as String
    val securityType = m["securityType"] as String
    val symbol = m["symbol"] as String
    val name = m["name"] as String
    val currency = m["currency"] as String
    val lotSize = (m["lotSize"] as Double).toInt()
    val precision = (m["precision"] as Double).toInt()
    val close = m["close"] as Double
    val plate = m["plate"] as String?
    val underlying = m["underlying"] as String?
    val isIndex = m["index"] == true
    val key get() = "$market|$symbol"
    val marketType get() = when (market) { "HKEX" -> "HK"; "US" -> "US"; else -> "CN" }
    fun id(): Map<String, Any?> = mapOf("market" to market, "securityType" to securityType, "symbol" to symbol, "name" to name)
}

class Market(private val b: Backend) {
    @Suppress("UNCHECKED_CAST")
    private fun list(key: String) = b.data[key] as List<Map<String, Any?>>
    val instruments = list("instruments").map { Instrument(it) }

    /** Finds an instrument by market and symbol, or by a key such as MARKET|type|SYMBOL|R. */
    fun find(market: String?, symbol: String?): Instrument? = instruments.firstOrNull { it.market == market && it.symbol == symbol }

    fun fromKey(key: String): Instrument? {
        val parts = key.split("|")
        if (parts.size < 2) return null
        return find(parts[0], if (parts.size >= 3) parts[2] else parts[1]) ?: find(parts[0], parts[1])
    }

    fun fromReq(r: Req): Instrument? =
        if (r.str("instrument").isNotEmpty()) fromKey(r.str("instrument")) else find(r.str("market"), r.str("symbol"))

    fun inMarket(marketType: String, inst: Instrument) = marketType.isEmpty() || inst.marketType == marketType || inst.market == marketType

    // ---- the price process: a function of the instrument and the step ----

    private fun round(v: Double, precision: Int): Double {
        val f = 10.0.pow(precision)
        return (v * f).roundToLong() / f
    }

    private fun phase(inst: Instrument) = (abs(inst.symbol.hashCode()) % 628) / 100.0

    fun price(inst: Instrument, step: Int = b.step): Double =
        round(inst.close * (1 + 0.03 * sin(0.6 * step + phase(inst))), inst.precision)

    fun tick(inst: Instrument) = 10.0.pow(-inst.precision.coerceAtMost(3)) * if (inst.close > 10) 10 else 1

    fun high(inst: Instrument) = (0..b.step).maxOf { price(inst, it) }
    fun low(inst: Instrument) = (0..b.step).minOf { price(inst, it) }
    fun volume(inst: Instrument) = (inst.lotSize * 1000.0 * (b.step + 1) + abs(inst.symbol.hashCode() % 997) * inst.lotSize)
    fun nowSeconds() = b.startSeconds + b.step * 3L

    fun quote(inst: Instrument): Map<String, Any?> {
        val p = price(inst)
        val vol = volume(inst)
        val chg = round(p - inst.close, inst.precision)
        return inst.id() + mapOf(
            "latestPrice" to p, "latestTime" to nowSeconds(), "open" to price(inst, 0), "high" to high(inst),
            "low" to low(inst), "close" to inst.close, "volume" to vol, "amount" to round(vol * p, 2),
            // gain, amplitude and turnover are fractions (0.0123 for 1.23%): the app scales them by 100
            "chg" to chg, "gain" to round(chg / inst.close, 4), "amplitude" to round((high(inst) - low(inst)) / inst.close, 4),
            "turnover" to round(vol / 1.0e9, 4), "marketValue" to round(p * 1.0e9, 0), "totalShares" to 1.0e9, "floatShare" to 8.0e8,
            "peTtm" to round(p / 5, 2), "peLyr" to round(p / 5.2, 2), "peStatic" to round(p / 5.1, 2), "pb" to 2.1,
            "high52w" to round(inst.close * 1.3, inst.precision), "low52w" to round(inst.close * 0.7, inst.precision),
            "priceUpLimited" to round(inst.close * 1.1, inst.precision), "priceDownLimited" to round(inst.close * 0.9, inst.precision),
            "currency" to inst.currency, "lotSize" to inst.lotSize, "precision" to inst.precision, "securityStatus" to 1,
            "dividend" to 0.0, "dividendRate" to 0.0, "tag" to "", "industryPlate" to (inst.plate ?: ""),
            "instrument" to inst.key
        )
    }

    /** Five levels of the order book around the current price: ask1..5, then bid1..5. */
    private fun book(inst: Instrument): Pair<List<Pair<Double, Double>>, List<Pair<Double, Double>>> {
        val p = price(inst)
        val t = tick(inst)
        val asks = (1..5).map { round(p + it * t, inst.precision) to (inst.lotSize * (6 - it) * 10.0) }
        val bids = (1..5).map { round(p - it * t, inst.precision) to (inst.lotSize * (6 - it) * 12.0) }
        return asks to bids
    }

    /** A row field: numbers in plain form, whole ones without a fraction. */
    private fun field(v: Any?): String = when (v) {
        is Double -> if (v == Math.floor(v)) v.toLong().toString() else java.math.BigDecimal(v.toString()).toPlainString()
        else -> v.toString()
    }

    /** The socket row for one subscribed key MARKET|securityType|TOPIC|SYMBOL|LEVEL, in full. */
    fun pushRow(key: String): String? {
        val parts = key.split("|")
        if (parts.size < 4) return null
        val inst = find(parts[0], parts[3]) ?: return null
        val q = quote(inst)
        val head = "${inst.market}|${inst.securityType}"
        val row = when (parts[2]) {
            "Q" -> listOf(head, nowSeconds(), inst.symbol, q["latestPrice"], q["high"], q["open"], q["low"], inst.close, q["volume"], q["amount"])
                .joinToString("|") { field(it) } + if (inst.market == "HKEX") "|" + field(round(((q["high"] as Double) + (q["low"] as Double) + (q["latestPrice"] as Double)) / 3, inst.precision)) else ""
            "T" -> listOf(head, nowSeconds(), inst.symbol, q["latestPrice"], inst.lotSize * (1 + b.step % 5), if (b.step % 2 == 0) "B" else "S").joinToString("|") { field(it) }
            "O" -> {
                val (asks, bids) = book(inst)
                if (inst.market == "US") listOf(head, nowSeconds(), inst.symbol, asks[0].first, asks[0].second, bids[0].first, bids[0].second).joinToString("|") { field(it) }
                else (listOf(head, nowSeconds(), inst.symbol) + asks.flatMap { listOf(it.first, 1 + b.step % 3, it.second) } +
                        bids.flatMap { listOf(it.first, 2 + b.step % 3, it.second) }).joinToString("|") { field(it) }
            }
            "A" -> if (inst.market != "US") null else {
                val bp = round((q["latestPrice"] as Double) * 1.001, inst.precision)
                listOf(head, nowSeconds(), inst.symbol, bp, round((bp - inst.close) / inst.close, 4), round(bp - inst.close, inst.precision),
                    q["high"], q["low"], 1000 + b.step, round(bp * (1000 + b.step), 2)).joinToString("|") { field(it) }
            }
            "B" -> {
                val brokers = brokers().map { it["brokerId"] }
                val buy = brokers.take(2 + b.step % 2).flatMapIndexed { i, id -> listOf(id, i + 1) }
                val sell = brokers.takeLast(2).flatMapIndexed { i, id -> listOf(id, i + 1) }
                (listOf(inst.market, inst.securityType, inst.symbol, buy.size / 2) + buy + (sell.size / 2) + sell).joinToString("|") { field(it) }
            }
            else -> null
        } ?: return null
        return b.gson.toJson(mapOf("action" to parts[2], "data" to row))
    }

    fun brokers() = list("brokers")

    // ---- market hours: open from openHour to closeHour of the market's day ----

    fun marketStatus(marketType: String): Map<String, Any?> {
        val m = list("markets").firstOrNull { it["value"] == marketType } ?: return mapOf("status" to 0, "statusStr" to statusWords[0])
        val zone = TimeZone.getTimeZone(if (marketType == "US") "America/New_York" else "Asia/Shanghai")
        val day = Calendar.getInstance(zone).apply {
            timeInMillis = nowSeconds() * 1000; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis / 1000
        val open = day + ((m["openHour"] as Double) * 3600).toLong()
        val close = day + ((m["closeHour"] as Double) * 3600).toLong()
        val now = nowSeconds()
        val status = when {
            now < open - 15 * 60 -> 0
            now < open -> 1
            now < close -> 2
            now < close + 3 * 60 -> 3
            else -> 4
        }
        return mapOf("status" to status, "statusStr" to statusWords[status], "openTime" to open, "closeTime" to close, "hint" to "", "marketType" to marketType)
    }

    /** The phase's text the stock page shows under the price, by status: 2 is trading, 1 and 3 the sessions around it. */
    private val statusWords = listOf("Not yet open", "Pre-market", "Trading", "After-hours", "Closed")

    private fun marketTypes(r: Req, key: String): List<String> =
        Regex("[A-Z]+").findAll(r.str(key)).map { it.value }.toList().ifEmpty { list("markets").map { it["value"] as String } }

    // ---- chart data ----

    private fun point(inst: Instrument, s: Int, time: Long): Map<String, Any?> {
        val p = price(inst, s)
        val o = price(inst, s - 1)
        val vol = inst.lotSize * (100.0 + abs(s) % 7 * 10)
        val avg = round((p + o) / 2, inst.precision)
        val amount = round(vol * p, 2)
        // the names of the chart's KEntity; the dot fields are the same point's time (ms), volume, amount and average
        return mapOf("dotTime" to time * 1000, "time" to time, "nowPrice" to p, "avgPrice" to avg, "dotAvgPrice" to avg,
            "openPrice" to o, "closePrice" to p, "highPrice" to maxOf(p, o), "lowPrice" to minOf(p, o),
            "volume" to vol, "dotVolume" to vol, "amount" to amount, "dotAmount" to amount)
    }

    private fun timeLine(inst: Instrument, points: Int, spacing: Long, end: Long = nowSeconds()): Map<String, Any?> =
        mapOf("detail" to quote(inst), "list" to (points - 1 downTo 0).map { point(inst, b.step - it, end - it * spacing) })

    fun register() {
        b.route("GET", "/system.v1/common/app/init/config/list") {
            val node = mapOf("name" to b.data["nodeNames"], "httpHost" to b.baseUrl, "pushHost" to b.pushHost)
            ok(mapOf(
                // The news node is this server under its other local name: the app probes both nodes at once, and
                // two hosts keep their pings apart in its shared disk cache.
                "info" to mapOf("infoNodeList" to listOf(node + ("httpHost" to b.baseUrl.replace("127.0.0.1", "localhost")) + ("newsChannel" to "R"))),
                "market" to mapOf("quoteNodeList" to listOf(node), "greyChannel" to b.data["greyChannel"],
                    "allowMarketTypeList" to list("markets").map { mapOf("value" to it["value"], "isSupportTrade" to it["isSupportTrade"]) },
                    "diagnosisSharesInfo" to mapOf("uri" to "${b.baseUrl}/app_page/#/dashboard/diagnosis"),
                    // one listing of each market and type: the app searches and keeps history by their prefixes
                    "defaultSearchSecurityList" to instruments.distinctBy { it.market to it.securityType }.map { it.id() }),
                "user" to mapOf("privacyPolicyUpdateTime" to b.startSeconds - 86400),
                "order" to mapOf("allowCurrencyList" to (b.data["currencies"] as List<*>).map { mapOf("value" to it) }),
                "wealth" to mapOf("allowCurrencyList" to listOf(mapOf("value" to "USD"), mapOf("value" to "HKD")))
            ))
        }
        b.route("GET", "/system.v1/common/enum") { ok(b.data["enum"]) }
        b.route("GET", "/system.v1/common/init") {
            // the latest published version; a test raises Backend.appVersion to offer an update
            ok(mapOf("version" to b.appVersion, "enforce" to false, "content" to "Version ${b.appVersion}", "link" to "${b.baseUrl}/download/mp-${b.appVersion}.apk"))
        }
        b.route("GET", "/system.v1/common/menu/list") { r ->
            @Suppress("UNCHECKED_CAST")
            val menus = (b.data["menus"] as Map<String, List<Map<String, Any?>>>)[r.str("menuGroup")].orEmpty()
            ok(mapOf("list" to menus.map { m -> m + mapOf("isShow" to true, "icon" to "", "url" to ((m["url"] as String?)?.let { b.baseUrl + it } ?: "")) }))
        }
        b.route("GET", "/info.v1/discover/banner") {
            ok(mapOf("list" to list("banners").map { it + mapOf("image" to "", "link" to b.baseUrl + it["link"]) }))
        }
        b.route("GET", "/info.v1/system/tip") { r ->
            @Suppress("UNCHECKED_CAST")
            ok(mapOf("key" to r.str("key"), "tip" to (b.data["systemTips"] as Map<String, String>)[r.str("key")].orEmpty()))
        }

        // news node
        b.route("GET", "/f10.v2/news/list") { r ->
            val types = r.str("types").split(",").filter { it.isNotBlank() }.map { it.trim().toDouble().toInt() }
            val from = r.str("startTime").toLongOrNull()
            val to = r.str("endTime").toLongOrNull()
            val inst = fromReq(r)
            val items = news().filter { n ->
                (types.isEmpty() || (n["articleType"] as String).toInt() in types) &&
                    (from == null || (n["articleTime"] as Long) >= from) && (to == null || (n["articleTime"] as Long) <= to) &&
                    (inst == null || (n["articleSymbolList"] as List<*>).any { (it as Map<*, *>)["symbol"] == inst.symbol })
            }
            ok(r.pageOf(items))
        }
        b.route("GET", "/f10.v1/news/info") { r ->
            news().firstOrNull { it["id"] == r.str("id") || it["id"] == r.str("newsId") }?.let { ok(it + mapOf("source" to it["articleAuth"], "createTime" to it["articleTime"])) } ?: fail(400, "no such article")
        }
        b.route("GET", "/f10.v1/notice/list") { r ->
            val items = list("notices").withIndex().filter { (_, it) -> it["symbol"] == r.str("symbol") && (r.str("market").isEmpty() || it["market"] == r.str("market")) }
                .map { (i, it) -> it + mapOf("noticeTime" to b.startSeconds - (it["hoursAgo"] as Double).toLong() * 3600, "ossFile" to "${b.baseUrl}/app_page/#/notice/${i + 1}") }
            ok(r.pageOf(items))
        }

        // quote node
        b.route("GET", "/quote.v1/market/status") { r ->
            val market = r.str("market")
            ok(marketStatus(r.str("marketType").ifEmpty { if (market == "HKEX" || market.isEmpty()) "HK" else if (market == "US") "US" else "CN" }))
        }
        b.route("GET", "/quote.v1/market/trade/day/five") { r ->
            // the five latest trading days (weekdays) of the markets asked, up to today, oldest first
            val zone = TimeZone.getTimeZone(if (marketTypes(r, "marketTypes") == listOf("US")) "America/New_York" else "Asia/Shanghai")
            val day = java.text.SimpleDateFormat("yyyy-MM-dd").apply { timeZone = zone }
            ok(generateSequence(nowSeconds()) { it - 86400 }.map { Calendar.getInstance(zone).apply { timeInMillis = it * 1000 } }
                .filter { it.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && it.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY }
                .take(5).map { day.format(it.time) }.toList().reversed())
        }
        b.route("GET", "/quote.v1/market/status/combine") { r ->
            ok(mapOf("list" to marketTypes(r, "marketTypes").map { mapOf("marketType" to it, "statusInfo" to marketStatus(it)) }))
        }
        b.route("GET", "/quote.v2/security/list") { r ->
            val found = r.str("instruments").split(",").mapNotNull { fromKey(it.trim()) }
            ok(mapOf("list" to found.associate { it.key to quote(it) }))
        }
        b.route("GET", "/quote.v2/security/info") { r -> fromReq(r)?.let { ok(quote(it)) } ?: fail(400, "unknown instrument") }
        b.route("GET", "/quote.v1/time/line") { r ->
            val inst = fromReq(r) ?: return@route fail(400, "unknown instrument")
            // period 5 (or "5day") gives five days of points (60 a day), anything else the day so far
            ok(if (r.str("period").startsWith("5")) timeLine(inst, 5 * 60, 24 * 60) else timeLine(inst, 60 + b.step, 60))
        }
        b.route("GET", "/quote.v1/time/line/mini") { r ->
            val inst = fromReq(r) ?: return@route fail(400, "unknown instrument")
            // period "5day" spreads its points over five days, anything else over the last hours
            ok(timeLine(inst, 30, if (r.str("period").startsWith("5")) 4 * 3600L else 300))
        }
        b.route("GET", "/quote.v1/distAndFlow") { r ->
            val inst = fromReq(r) ?: return@route fail(400, "unknown instrument")
            // the day's turnover split by order size, the rising side taking the larger share; the net flow line over the last hour
            val amount = quote(inst)["amount"] as Double
            val rise = if ((quote(inst)["chg"] as Double) >= 0) 0.55 else 0.45
            fun sizes(share: Double) = mapOf("maxAmount" to round(amount * share * 0.5, 2), "midAmount" to round(amount * share * 0.3, 2), "minAmount" to round(amount * share * 0.2, 2))
            val flow = (12 downTo 0).map { i -> val pt = point(inst, b.step - i, nowSeconds() - i * 300L)
                mapOf("date" to pt["time"], "chg" to round(((pt["closePrice"] as Double) - (pt["openPrice"] as Double)) * (pt["volume"] as Double), 2)) }
            ok(mapOf("dist" to mapOf("in" to sizes(rise), "out" to sizes(1 - rise)), "flow" to flow, "time" to nowSeconds(), "market" to inst.market))
        }
        b.route("GET", "/quote.v1/kline") { r ->
            val inst = fromReq(r) ?: return@route fail(400, "unknown instrument")
            // day, week, month, year, or 1min ... 60min
            val period = r.str("period")
            val spacing = when (period) { "week" -> 7 * 86400L; "month" -> 30 * 86400L; "year" -> 365 * 86400L
                else -> period.removeSuffix("min").toLongOrNull()?.let { it * 60 } ?: 86400L }
            val end = r.str("endTime").toLongOrNull()?.takeIf { it > 0 }?.let { it - spacing } ?: nowSeconds()
            ok(timeLine(inst, 60, spacing, end))
        }
        b.route("GET", "/quote.v1/tick/list") { r ->
            val inst = fromReq(r) ?: return@route fail(400, "unknown instrument")
            ok(r.pageOf((0..b.step + 30).map { s ->
                mapOf("tradeTime" to nowSeconds() - s * 3L, "tradePrice" to price(inst, b.step - s), "tradeVolume" to inst.lotSize * (1 + s % 5), "direction" to if (s % 2 == 0) "B" else "S")
            }))
        }
        b.route("GET", "/quote.v1/broker/list") { ok(mapOf("list" to brokers())) }
        b.route("GET", "/quote.v1/broker/queue") { r ->
            val inst = fromReq(r) ?: return@route fail(400, "unknown instrument")
            val (asks, bids) = book(inst)
            // each level: its price, its number of orders (as the depth's "no") and the broker ids queued at it
            val ids = brokers().map { mapOf("brokerId" to it["brokerId"]) }
            fun side(levels: List<Pair<Double, Double>>) = levels.mapIndexed { i, l ->
                mapOf("level" to i + 1, "price" to l.first, "num" to 1 + i % 3, "list" to ids.drop(i % ids.size).take(1 + (b.step + i) % 2)) }
            ok(inst.id() + mapOf("instrument" to inst.key, "buy" to side(bids), "sell" to side(asks)))
        }
        b.route("GET", "/quote.v1/depth/quote/l2") { r ->
            val inst = fromReq(r) ?: return@route fail(400, "unknown instrument")
            val (asks, bids) = book(inst)
            fun side(levels: List<Pair<Double, Double>>) = levels.mapIndexed { i, l -> mapOf("price" to l.first, "vol" to l.second, "no" to 1 + i % 3, "depthNo" to i + 1) }
            ok(inst.id() + mapOf("instrument" to inst.key, "ask" to side(asks), "bid" to side(bids), "sell" to side(asks), "buy" to side(bids)))
        }
        b.route("GET", "/quote.v1/amt/flow/combine") {
            // the connect flows: each route's daily net buying over the last sixty days, the day's quota left and net inflow
            val day = java.text.SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }
            fun net(route: Int, d: Int) = round(1.0e9 * sin(0.4 * (b.step - d) + route), 0)
            fun sum(route: Int, days: Int) = (0 until days).sumOf { net(route, it) }
            fun total(route: Int) = mapOf("d5" to sum(route, 5), "d20" to sum(route, 20), "d60" to sum(route, 60))
            fun inOut(route: Int) = mapOf("amtRemain" to 5.2e10 - net(route, 0), "netIn" to net(route, 0))
            val updated = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }.format(nowSeconds() * 1000)
            val days = (59 downTo 0).map { d -> d to day.format((nowSeconds() - d * 86400L) * 1000) }
            val sh = instruments.first { it.market == "SSE" && it.isIndex }
            val sz = instruments.first { it.market == "SZSE" && it.isIndex }
            val hk = instruments.first { it.market == "HKEX" && it.isIndex }
            ok(mapOf("flow" to mapOf(
                "hk2cn" to mapOf("updateTime" to updated, "total" to mapOf("hk2sh" to total(0), "hk2sz" to total(1)),
                    "kline" to days.map { (d, date) -> mapOf("date" to date, "hk2sh" to net(0, d), "hk2sz" to net(1, d), "shIndex" to price(sh, b.step - d), "szIndex" to price(sz, b.step - d)) }),
                "cn2hk" to mapOf("updateTime" to updated, "total" to mapOf("sh2hk" to total(2), "sz2hk" to total(3)),
                    "kline" to days.map { (d, date) -> mapOf("date" to date, "sh2hk" to net(2, d), "sz2hk" to net(3, d), "hkIndex" to price(hk, b.step - d)) })),
                "amount" to mapOf("hk2sh" to inOut(0), "hk2sz" to inOut(1), "sh2hk" to inOut(2), "sz2hk" to inOut(3))))
        }

        // lists and rankings
        b.route("GET", "/market.v1/symbol/index/list") { r ->
            ok(mapOf("list" to instruments.filter { it.isIndex && inMarket(r.str("marketType"), it) }.map { it.id() }))
        }
        b.route("GET", "/basic.v1/gain/distribution") { r ->
            val gains = instruments.filter { !it.isIndex && inMarket(r.str("marketType"), it) }.map { quote(it)["gain"] as Double * 100 }
            // eleven buckets in the app's order: a fall over 20% up to a rise over 20%, the middle one unchanged
            val edges = listOf(20.0, 15.0, 10.0, 5.0, 0.0)
            val up = edges.mapIndexed { i, lo -> gains.count { g -> g > lo && (i == 0 || g <= edges[i - 1]) } }
            val down = edges.reversed().mapIndexed { i, lo -> gains.count { g -> -g > lo && (i == 4 || -g <= edges.reversed()[i + 1]) } }
            ok(mapOf("total" to mapOf("up" to gains.count { it > 0 }, "low" to gains.count { it < 0 }, "zero" to gains.count { it == 0.0 }),
                "list" to down.reversed() + gains.count { it == 0.0 } + up.reversed()))
        }
        b.route("GET", "/basic.v1/plate/list") { r ->
            // markets names exchanges (HKEX, US, SSE,SZSE), marketType a market type
            val wanted = Regex("[A-Z]+").findAll(r.str("markets").ifEmpty { r.str("marketType") }).map { it.value }.toSet()
            val plates = list("plates").filter { p ->
                val exchanges = list("markets").first { it["value"] == p["marketType"] }["exchanges"] as List<*>
                (wanted.isEmpty() || p["marketType"] in wanted || exchanges.any { it in wanted }) && (r.str("plateType").isEmpty() || (p["plateType"] as Double).toInt() == r.int("plateType"))
            }.map { plateQuote(it) }
            ok(r.pageOf(sortQuotes(plates, r)))
        }
        b.route("GET", "/basic.v1/plate/info") { r ->
            val members = instruments.filter { it.plate == r.str("plateId") || it.plate == r.str("plate") }.map { quote(it) }
            ok(r.pageOf(sortQuotes(members, r)))
        }
        b.route("GET", "/market.v1/market/preferred/plate") { r ->
            ok(r.pageOf(list("plates").filter { inMarket(r.str("marketType"), instruments.first { i -> i.plate == it["plateId"] }) }.map {
                mapOf("code" to it["plateId"], "title" to it["name"], "background" to "", "plateQuote" to plateQuote(it))
            }))
        }
        b.route("GET", "/market.v1/market/preferred/info") { r ->
            val plate = list("plates").firstOrNull { it["plateId"] == r.str("plateId") || it["plateId"] == r.str("code") }
                ?: return@route fail(400, "unknown plate")
            ok(plateQuote(plate) + mapOf("list" to instruments.filter { it.plate == plate["plateId"] }.map { quote(it) }))
        }
        b.route("GET", "/basic.v1/market/plate/list") { r ->
            // plate is a list of MARKET|securityType| prefixes; no plate means the whole market
            val prefixes = r.str("plate").split(",").filter { it.isNotBlank() }
            val items = instruments.filter { i ->
                !i.isIndex && inMarket(r.str("marketType"), i) && (r.str("securityType").isEmpty() || r.str("securityType").split(",").contains(i.securityType)) &&
                    (prefixes.isEmpty() || prefixes.any { "${i.market}|${i.securityType}|".startsWith(it) || i.plate == it || it in boards(i) })
            }.map { quote(it) }
            ok(r.pageOf(sortQuotes(items, r)))
        }
        b.route("GET", "/basic.v1/ranking") { r ->
            // indices only when the request asks for their type (2)
            val items = instruments.filter { inMarket(r.str("marketType"), it) &&
                (if (r.str("securityType").isEmpty()) !it.isIndex else it.securityType == r.str("securityType")) }.map { quote(it) }
            ok(r.pageOf(sortQuotes(items, r)))
        }
        b.route("GET", "/basic.v1/component/stock") { r ->
            val index = fromReq(r)
            ok(r.pageOf(sortQuotes(instruments.filter { !it.isIndex && (index == null || it.marketType == index.marketType) }.map { quote(it) }, r)))
        }
        b.route("GET", "/basic.v1/ETFs") { r ->
            // the app names the exchange (CN for both mainland ones) and the ETF type (14 in HK, 41 in the US)
            val etfs = instruments.filter { (it.securityType == "14" || it.securityType == "41") && inMarket(r.str("marketType"), it) &&
                inMarket(r.str("market"), it) && (r.str("securityType").isEmpty() || it.securityType == r.str("securityType")) }
            ok(r.pageOf(sortQuotes(etfs.map { quote(it) }, r)))
        }
        b.route("GET", "/market.v1/symbol/popular") { r ->
            val items = instruments.filter { !it.isIndex && it.securityType == "1" && inMarket(r.str("marketType"), it) }
                .sortedByDescending { volume(it) * price(it) }.map { it.id() + mapOf("title" to it.name, "desc" to it.plate.orEmpty()) }
            ok(r.pageOf(items))
        }
        b.route("GET", "/basic.v1/search/security/combine") { r ->
            val word = r.str("keyword").trim().lowercase()
            val items = instruments.filter { i ->
                word.isNotEmpty() && inMarket(r.str("marketType"), i) && (i.symbol.lowercase().contains(word) || i.name.lowercase().contains(word))
            }.map { it.id() + ("underlyingSymbol" to it.underlying) }
            ok(r.pageOf(items))
        }
        b.route("GET", "/f10.v1/company/action/list") { r ->
            ok(r.pageOf(list("companyActions").filter { a -> find(a["market"] as String, a["symbol"] as String)?.let { inMarket(r.str("marketType"), it) } == true }
                .map { a -> find(a["market"] as String, a["symbol"] as String)!!.id() + mapOf("type" to a["type"], "desc" to a["desc"]) }))
        }
        b.route("GET", "/basic.v1/warrants/filter") { ok(mapOf("filter" to list("warrantFilters"))) }
        b.route("GET", "/basic.v1/warrants/list") { r ->
            val types = r.str("securityTypes").split(",").filter { it.isNotBlank() }
            val items = instruments.filter { it.underlying != null && (r.str("underlyingSymbol").isEmpty() || it.underlying == r.str("underlyingSymbol")) &&
                (types.isEmpty() || it.securityType in types) }.map { w ->
                val under = find(w.market, w.underlying)!!
                val q = quote(w)
                w.id() + mapOf("latestPrice" to q["latestPrice"].toString(), "chg" to q["chg"].toString(), "gain" to q["gain"].toString(),
                    "volume" to q["volume"].toString(), "underlyingSymbol" to w.underlying, "exercisePrice" to (under.close * 1.1).toString(),
                    "strikePrice2" to round((under.close * 1.1 - price(under)) / price(under) * 100, 2).toString(), "amount" to "10",
                    "callPrice" to "", "maturityDate" to "2026-12-30", "strikePrice1" to "")
            }
            ok(r.pageOf(items))
        }
    }

    /** The boards a listing belongs to: HK main board or GEM (codes 08...) and both southbound connects, the SSE and SZSE
     *  boards with their northbound connect, and for US shares the star list (tech) or the China list (the rest). */
    private fun boards(i: Instrument): List<String> = when (i.market) {
        "HKEX" -> listOf(if (i.symbol.startsWith("08")) "CREATE_PLATE" else "MAIN_PLATE", "HKSH_PLATE", "HKSZ_PLATE")
        "SSE" -> listOf("SSE_PLATE", "SHHK_PLATE")
        "SZSE" -> listOf("SZSE_PLATE", "SZHK_PLATE")
        "US" -> listOf(if (i.plate == "US_TECH") "US_STAR" else "US_CHINA")
        else -> emptyList()
    }

    private fun plateQuote(p: Map<String, Any?>): Map<String, Any?> {
        val members = instruments.filter { it.plate == p["plateId"] }.map { quote(it) }
        val lead = members.maxByOrNull { it["gain"] as Double }
        val gain = if (members.isEmpty()) 0.0 else round(members.sumOf { it["gain"] as Double } / members.size, 4)
        return mapOf("plateId" to p["plateId"], "id" to p["plateId"], "key" to p["plateId"], "name" to p["name"], "plateType" to p["plateType"], "marketType" to p["marketType"],
            "gain" to gain, "leadUp" to lead, "amount" to members.sumOf { it["amount"] as Double }, "symbolCount" to members.size)
    }

    /** Sorts by the request's field (default gain), order 1 or ASC ascending, else descending. */
    private fun sortQuotes(items: List<Map<String, Any?>>, r: Req): List<Map<String, Any?>> {
        val field = r.str("field").ifEmpty { "gain" }
        val sorted = items.sortedBy { (it[field] as? Number)?.toDouble() ?: 0.0 }
        return if (r.str("order") == "1" || r.str("order").equals("asc", true)) sorted else sorted.reversed()
    }

    fun news(): List<Map<String, Any?>> = list("news").mapIndexed { i, n ->
        val symbols = (n["symbols"] as List<*>).mapNotNull { fromKey(it as String) }.map { it.id() }
        mapOf("id" to "${i + 1}", "articleType" to (n["type"] as Double).toInt().toString(), "articleTitle" to n["articleTitle"],
            "articleAuth" to n["articleAuth"], "articleContent" to n["articleContent"], "articleImage" to "",
            "articleTime" to b.startSeconds - (n["hoursAgo"] as Double).toLong() * 3600, "articleSymbolList" to symbols,
            "url" to "${b.baseUrl}/app_page/#/news/${i + 1}", "content" to n["articleContent"], "title" to n["articleTitle"])
    }
}
