// Stand-in for the app's backend server: trading accounts (securities counter, asset, TRS) with
// their sessions, cash, positions and orders; IPO subscriptions; simulated trading; wealth.
package backend

import java.util.UUID

class Position(val inst: Instrument) {
    var qty = 0.0
    var available = 0.0
    var cost = 0.0
}

class Order(val id: String, val inst: Instrument, val direction: Int, val priceType: Int, val price: Double, val qty: Double, val time: Long) {
    var dealNum = 0.0
    var dealPrice = 0.0
    var dealTime = 0L
    var fare = 0.0
    /** 0 pending, 1 partly filled, 2 filled, 4 cancelled (the enum config's order statuses). */
    var status = 0
    var expireType = 1
}

/** One trading account: kind is "counter", "asset", "trs" or "simulate". */
class Account(val kind: String, val id: String, val user: User, var password: String) {
    val cash = LinkedHashMap<String, Double>()
    val frozen = HashMap<String, Double>()
    val positions = LinkedHashMap<String, Position>()
    val orders = ArrayList<Order>()
    val flows = ArrayList<Map<String, Any?>>()
    var marketType = ""
    var tradePassword = ""
}

class Trading(private val b: Backend) {
    val accounts = ArrayList<Account>()
    /** Session tokens of the three account kinds: token -> account. */
    val sessions = HashMap<String, Account>()
    val ipoOrders = ArrayList<MutableMap<String, Any?>>()

    @Suppress("UNCHECKED_CAST")
    private val initialCash = b.data["initialCash"] as Map<String, Double>

    /** Gives a new user one account of each kind, with the seed cash. */
    fun openAccounts(u: User) {
        for (kind in listOf("counter", "asset", "trs")) {
            val a = Account(kind, "${kind.first().uppercaseChar()}${u.id}01", u, b.data["accountPassword"] as String)
            if (kind == "trs") { a.cash["HKD"] = initialCash["HKD"]!!; a.tradePassword = u.tradePassword } else a.cash.putAll(initialCash)
            accounts += a
        }
    }

    /** The signed-in account of [kind] named by the request's session header, or null. */
    fun session(r: Req, kind: String): Account? {
        val header = when (kind) { "counter" -> "counterToken"; "asset" -> "assetToken"; else -> "trsToken" }
        return r.headers(header)?.let { sessions[it] }?.takeIf { it.kind == kind && it.user == b.accounts.user(r) }
    }

    /** Runs [body] for the signed-in account of [kind]; 401 without a user, else 402 / 1110301 / 1100201. */
    fun withAccount(r: Req, kind: String, body: (Account) -> Reply): Reply {
        b.accounts.user(r) ?: return fail(401, "please log in")
        val a = session(r, kind) ?: return when (kind) {
            "counter" -> fail(402, "please log in to the trading account")
            "asset" -> fail(1110301, "please log in to the asset account")
            else -> fail(1100201, "please log in to the TRS account")
        }
        return body(a)
    }

    fun newToken(a: Account): String = UUID.randomUUID().toString().also { sessions[it] = a }

    /** Fills the pending orders the current prices reach: a buy at or above the price, a sell at or below. */
    fun match() {
        for (a in accounts) for (o in a.orders) {
            if (o.status != 0 && o.status != 1) continue
            val p = b.market.price(o.inst)
            if (o.priceType == 2 || (o.direction == 1 && o.price >= p) || (o.direction == 2 && o.price <= p)) fill(a, o, if (o.priceType == 2) p else o.price)
        }
    }

    private fun fill(a: Account, o: Order, price: Double) {
        val qty = o.qty - o.dealNum
        val cur = o.inst.currency
        val pos = a.positions.getOrPut(o.inst.key) { Position(o.inst) }
        if (o.direction == 1) {
            a.frozen[cur] = (a.frozen[cur] ?: 0.0) - (o.price.takeIf { o.priceType != 2 } ?: price) * qty - o.fare
            a.cash[cur] = (a.cash[cur] ?: 0.0) + ((o.price.takeIf { o.priceType != 2 } ?: price) - price) * qty
            pos.cost = (pos.cost * pos.qty + price * qty) / (pos.qty + qty)
            pos.qty += qty
            pos.available += qty
        } else {
            pos.qty -= qty
            a.cash[cur] = (a.cash[cur] ?: 0.0) + price * qty - o.fare
            if (pos.qty <= 0) a.positions.remove(o.inst.key)
        }
        o.dealPrice = price
        o.dealNum = o.qty
        o.dealTime = b.market.nowSeconds()
        o.status = 2
        a.flows.add(0, mapOf("id" to b.newId(), "createTime" to o.dealTime, "fromType" to if (o.direction == 1) 1 else 2, "type" to o.direction,
            "updateNum" to (if (o.direction == 1) -1 else 1) * price * qty, "trsAccountId" to a.id))
    }

    fun register() {
        b.route("GET", "/user.v1/counter/info/supplement/need") { r -> b.accounts.withUser(r) { ok(mapOf("needSupplement" to false)) } }

        // ---- IPO lists ----
        b.route("GET", "/market.v1/IPO/IPOs") { r -> ok(r.pageOf(ipos(r).filter { it["schedule"] == 1 })) }
        b.route("GET", "/market.v1/IPO/waitListed") { r -> ok(r.pageOf(ipos(r).filter { it["schedule"] == 2 })) }
        b.route("GET", "/market.v1/IPO/listed") { r -> ok(r.pageOf(ipos(r).filter { it["schedule"] == 3 })) }
    }

    /** The IPO calendar, dated from the server's start: schedule 1 subscribing, 2 waiting to list, 3 listed. */
    @Suppress("UNCHECKED_CAST")
    fun ipos(r: Req? = null): List<Map<String, Any?>> = (b.data["ipos"] as List<Map<String, Any?>>).map { i ->
        val day = 86400L
        val open = b.startSeconds + (i["openDays"] as Double).toLong() * day
        val close = b.startSeconds + (i["closeDays"] as Double).toLong() * day
        val listing = b.startSeconds + (i["listingDays"] as Double).toLong() * day
        val now = b.market.nowSeconds()
        val schedule = when { now < close -> 1; now < listing -> 2; else -> 3 }
        val lot = (i["lotSize"] as Double).toInt()
        val price = (i["issuePrice"] as String).toDouble()
        mapOf("market" to i["market"], "securityType" to i["securityType"], "symbol" to i["symbol"], "name" to i["name"], "currency" to i["currency"],
            "issuePrice" to i["issuePrice"], "minPrice" to i["minPrice"], "maxPrice" to i["maxPrice"], "lotSize" to lot.toString(),
            "minAmount" to String.format("%.2f", price * lot), "publishQuantity" to i["publishQuantity"], "totalQuantity" to i["publishQuantity"],
            "cashBeginTime" to open, "cashEndTime" to close, "financeEndTime" to close - day, "listingTime" to listing, "publishTime" to listing - day,
            "listingDay" to "", "cashFare" to i["cashFare"], "isSupportFinance" to i["isSupportFinance"], "maxFinanceMultiple" to i["maxFinanceMultiple"],
            "financeInterestRatio" to i["financeInterestRatio"], "financeInterestDay" to (i["financeInterestDay"] as Double).toInt(),
            "sponsor" to i["sponsor"], "schedule" to schedule, "status" to schedule, "isSubscribe" to (r != null && ipoOrders.any {
                it["symbol"] == i["symbol"] && it["userId"] == b.accounts.user(r)?.id && it["status"] != 3 }),
            "firstClose" to (i["close"] as Double?)?.toString(), "firstGain" to ((i["close"] as Double?)?.let { (it - price) / price * 100 } ?: 0.0),
            "latestPrice" to (i["close"] as Double?), "greyFlag" to 3, "prospectusLink" to "${b.baseUrl}/app_page/#/prospectus/${i["symbol"]}")
    }.filter { r == null || r.str("marketType").isEmpty() || r.str("marketType") == "HK" && it["market"] == "HKEX" || it["market"] == r.str("marketType") }
}
