// Stand-in for the app's backend server: trading accounts (securities counter, asset, TRS) with
// their sessions, cash, positions and orders; IPO subscriptions; simulated trading; wealth.
package backend

import java.util.UUID

class Position(val inst: Instrument) {
    var qty = 0.0
    var available = 0.0
    var cost = 0.0
}

/** Statuses of an order still working: it may be amended or cancelled, and is matched. */
val OPEN = setOf(0, 1, 3, 5, 9)

class Order(val id: String, val inst: Instrument, val direction: Int, val priceType: Int, var price: Double, var qty: Double, val time: Long) {
    var dealNum = 0.0
    var dealPrice = 0.0
    var dealTime = 0L
    /** When the order last changed: placed, filled or cancelled. */
    var updated = time
    var fare = 0.0
    /**
     * The app's order statuses (the enum config names them): 0 pending, 1 order placed, 2 rejected, 3 cancelling,
     * 4 cancelled, 5 partly filled, 6 filled, 7 failed, 8 expired, 9 amending, 10 partly filled then cancelled.
     */
    var status = 0
    val open get() = status in OPEN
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
    /** Devices that passed a TRS login's SMS check; a login from any other device asks for one. */
    val trustedDevices = HashSet<String>()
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

    /** A counter login: the app keeps no token for it and names the session by the account id it chose (counterToken). */
    private fun counterToken(a: Account): String = newToken(a).also { sessions[a.id] = a }

    /** Fills the pending orders the current prices reach: a buy at or above the price, a sell at or below. */
    fun match() {
        allotIpos()
        for (a in accounts) for (o in a.orders) {
            if (!o.open) continue
            val p = b.market.price(o.inst)
            if (o.priceType == 2 || (o.direction == 1 && o.price >= p) || (o.direction == 2 && o.price <= p)) fill(a, o, if (o.priceType == 2) p else o.price)
        }
    }

    /** On the publish day each open subscription (status 1) is allotted (2) one lot at the top price; the rest is refunded. */
    private fun allotIpos() {
        for (o in ipoOrders) {
            if (o["status"] != 1 || b.market.nowSeconds() < (o["publishTime"] as Long)) continue
            val ipo = ipos().first { it["symbol"] == o["symbol"] }
            refundIpo(o)
            val lot = (ipo["lotSize"] as String).toDouble()
            val a = accounts.first { it.id == o["account"] }
            val cur = o["currency"] as String
            val price = (ipo["maxPrice"] as String).toDouble()
            a.cash[cur] = (a.cash[cur] ?: 0.0) - lot * price - (o["applyFare"] as Double)
            b.market.find(ipo["market"] as String, ipo["symbol"] as String)?.let { inst ->
                a.positions.getOrPut(inst.key) { Position(inst) }.apply { cost = price; qty += lot; available += lot }
            }
            o["status"] = 2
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
        o.updated = o.dealTime
        o.status = 6
        a.flows.add(0, mapOf("id" to b.newId(), "createTime" to o.dealTime, "fromType" to if (o.direction == 1) 1 else 2, "type" to o.direction,
            "updateNum" to (if (o.direction == 1) -1 else 1) * price * qty, "trsAccountId" to a.user.id))
    }

    private fun fees(amount: Double): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val f = b.data["fees"] as Map<String, Double>
        val commission = maxOf(f["minCommission"]!!, Math.round(amount * f["commissionRate"]!! * 100) / 100.0)
        return mapOf("commission" to commission.toString(), "charge" to f["charge"]!!.toString(), "other" to "0", "total" to commission + f["charge"]!!)
    }

    /**
     * An order as the app's beans read it, the instrument's quote under [quoteKey]: today's and simulated orders carry it as
     * `quote` (the order popup greys Modify for a record with `securityInfo`), the records' lists and details as `securityInfo`.
     */
    private fun orderJson(o: Order, quoteKey: String = "quote"): Map<String, Any?> = o.inst.id() + mapOf(
        "orderId" to o.id, "id" to o.id, "status" to o.status, "priceType" to o.priceType, "tradeType" to 1, "direction" to o.direction,
        "tradePrice" to o.price.toString(), "tradeNum" to o.qty, "dealNum" to o.dealNum, "dealAfterNum" to o.dealNum,
        "dealPrice" to (if (o.dealNum > 0) o.dealPrice.toString() else ""), "tradeTime" to o.time, "dealTime" to o.dealTime,
        "restNum" to (if (o.open) o.qty - o.dealNum else 0.0), "tradeFare" to o.fare, "dealFare" to (if (o.dealNum > 0) o.fare else 0.0),
        "currency" to o.inst.currency, "expireType" to o.expireType, "expireTime" to o.time + 86400, "isSys" to 0, "isFinance" to 0, "isMargin" to 0,
        "reason" to "", "tradeFreeze" to (if (o.status == 0 && o.direction == 1) o.price * o.qty + o.fare else 0.0), "precision" to o.inst.precision,
        "latestPrice" to b.market.price(o.inst), quoteKey to b.market.quote(o.inst), "tradeCurrency" to o.inst.currency,
        "settlementCurrency" to "HKD", "settlementStatus" to (if (o.dealNum > 0) 1 else 0),
        "tradeExchangeRate" to convert(1.0, o.inst.currency, "HKD").toString(), "settlementExchangeRate" to convert(1.0, o.inst.currency, "HKD").toString())

    private fun positionJson(a: Account, p: Position): Map<String, Any?> {
        val price = b.market.price(p.inst)
        val value = price * p.qty
        val profit = (price - p.cost) * p.qty
        val cost = String.format("%.${p.inst.precision}f", p.cost)
        return p.inst.id() + mapOf("id" to "${a.id}|${p.inst.key}", "positionsId" to "${a.id}|${p.inst.key}", "avgPrice" to cost,
            "costPrice" to cost, "currency" to p.inst.currency, "direction" to 1, "latestPrice" to price, "margin" to 0,
            "marketValue" to value, "precision" to p.inst.precision, "prevClose" to p.inst.close, "profit" to profit,
            "profitRate" to (if (p.cost > 0) (price - p.cost) / p.cost else 0.0), "enableNum" to p.available, "ableNum" to p.available,
            "totalNum" to p.qty, "tradeType" to 1, "lotSize" to p.inst.lotSize, "securityInfo" to b.market.quote(p.inst), "time" to "")
    }

    /**
     * The reference data's splits (type 1, ratio) and cash dividends (type 4, cash per share) of a position's instrument,
     * newest first, worked back from what the position holds now: the quantity and cost before and after each one.
     */
    private fun corporateActions(p: Position): List<Map<String, Any?>> {
        @Suppress("UNCHECKED_CAST")
        val actions = (b.data["corporateActions"] as List<Map<String, Any?>>).filter { it["market"] == p.inst.market && it["symbol"] == p.inst.symbol }
            .sortedBy { -(it["days"] as Double) }
        var qty = p.qty
        var cost = p.cost
        val fmt = { v: Double -> String.format("%.${p.inst.precision}f", v) }
        return actions.map { act ->
            val ratio = if (act["type"] == 1.0) act["ratio"] as Double else 1.0
            val cash = (act["cash"] as Double?) ?: 0.0
            val before = qty / ratio to cost * ratio + cash
            mapOf("type" to (act["type"] as Double).toInt(), "dealTime" to b.startSeconds + (act["days"] as Double).toLong() * 86400, "scheme" to act["scheme"],
                "registerNum" to fmt(before.first).trimEnd('0').trimEnd('.'), "paymentNum" to fmt(qty).trimEnd('0').trimEnd('.'),
                "registerPrice" to fmt(before.second), "paymentPrice" to fmt(cost)).also { qty = before.first; cost = before.second }
        }
    }

    private fun marketValue(a: Account, currency: String? = null) =
        a.positions.values.filter { currency == null || it.inst.currency == currency }.sumOf { b.market.price(it.inst) * it.qty }

    /** Value of [amount] in [from] expressed in [to], by the seed rates. */
    fun convert(amount: Double, from: String, to: String): Double {
        @Suppress("UNCHECKED_CAST")
        val rates = b.data["exchangeRates"] as Map<String, Double>
        return amount * (rates[from] ?: 1.0) / (rates[to] ?: 1.0)
    }

    private fun totalAsset(a: Account, to: String) =
        a.cash.entries.sumOf { convert(it.value + (a.frozen[it.key] ?: 0.0), it.key, to) } + a.positions.values.sumOf { convert(b.market.price(it.inst) * it.qty, it.inst.currency, to) }

    /** Checks funds or stock, then places the order, freezes what it needs and matches it at once. */
    private fun place(a: Account, r: Req, checkOnly: Boolean = false): Reply {
        val inst = b.market.fromReq(r) ?: return fail(400, "unknown instrument")
        val direction = r.int("direction", 1)
        val priceType = r.int("priceType", 1)
        val qty = r.num("tradeNum")
        // the fee lines of the positions page send the price as marketPrice
        val price = if (priceType == 2) b.market.price(inst) else r.num("tradePrice").takeIf { it > 0 } ?: r.num("marketPrice")
        if (qty <= 0) return fail(4000, "please enter the quantity")
        if (price <= 0) return fail(4000, "please enter the price")
        val fee = fees(price * qty)
        val fare = fee["total"] as Double
        // the fee check answers any quantity: the order screen asks it for all its buying power and compares itself
        if (checkOnly) return ok(mapOf("fareInfo" to fee - "total", "totalFare" to fare.toString(), "tradeFare" to fare))
        if (qty % inst.lotSize != 0.0) return fail(4000, "the quantity must be a multiple of ${inst.lotSize}")
        val cur = inst.currency
        if (direction == 1 && (a.cash[cur] ?: 0.0) < price * qty + fare) return fail(4000, "insufficient cash")
        val pos = a.positions[inst.key]
        if (direction == 2 && (pos?.available ?: 0.0) < qty) return fail(4000, "insufficient stock to sell")
        val o = Order(b.newId().toString(), inst, direction, priceType, price, qty, b.market.nowSeconds())
        o.fare = fare
        o.expireType = r.int("expireType", 1)
        // a simulated order is placed (1): the simulated account cancels orders of status 1 or 5
        if (a.kind == "simulate") o.status = 1
        if (direction == 1) {
            a.cash[cur] = a.cash[cur]!! - price * qty - fare
            a.frozen[cur] = (a.frozen[cur] ?: 0.0) + price * qty + fare
        } else pos!!.available -= qty
        a.orders.add(0, o)
        match()
        return ok(mapOf("orderId" to o.id))
    }

    private fun cancel(a: Account, orderId: String): Reply {
        val o = a.orders.firstOrNull { it.id == orderId } ?: return fail(400, "no such order")
        if (!o.open) return fail(4000, "the order can no longer be cancelled")
        o.status = if (o.dealNum > 0) 10 else 4
        o.updated = b.market.nowSeconds()
        val rest = o.qty - o.dealNum
        if (o.direction == 1) {
            val cur = o.inst.currency
            a.frozen[cur] = (a.frozen[cur] ?: 0.0) - o.price * rest - o.fare
            a.cash[cur] = (a.cash[cur] ?: 0.0) + o.price * rest + o.fare
        } else a.positions[o.inst.key]?.let { it.available += rest }
        return ok()
    }

    private fun amend(a: Account, r: Req): Reply {
        val o = a.orders.firstOrNull { it.id == r.str("orderId") } ?: return fail(400, "no such order")
        if (o.status != 0) return fail(4000, "the order can no longer be amended")
        val qty = r.num("tradeNum").takeIf { it > 0 } ?: o.qty
        val price = r.num("tradePrice").takeIf { it > 0 } ?: o.price
        cancel(a, o.id)
        val again = place(a, Req(r.method, r.path, o.inst.id() + mapOf("direction" to o.direction, "priceType" to o.priceType,
            "tradeNum" to qty, "tradePrice" to price), r.headers))
        if (again.code != 1) {
            // back to the order as it was
            place(a, Req(r.method, r.path, o.inst.id() + mapOf("direction" to o.direction, "priceType" to o.priceType, "tradeNum" to o.qty, "tradePrice" to o.price), r.headers))
        }
        return again
    }

    private fun orders(a: Account, r: Req, today: Boolean,
                       json: (Order) -> Map<String, Any?> = { orderJson(it, if (today || a.kind == "simulate") "quote" else "securityInfo") }): List<Map<String, Any?>> {
        val dayStart = b.market.nowSeconds() / 86400 * 86400
        return a.orders.filter { o ->
            (!today || o.time >= dayStart) && (r.str("status").isEmpty() || r.str("status") == "-1" || o.status == r.int("status")) &&
                (r.str("currency").isEmpty() || o.inst.currency == r.str("currency")) &&
                (r.str("marketType").isEmpty() || o.inst.marketType == r.str("marketType")) &&
                (r.str("keyword").isEmpty() || o.inst.symbol.contains(r.str("keyword")) || o.inst.name.contains(r.str("keyword"), true))
        }.map(json)
    }

    private fun accountJson(a: Account) = mapOf("id" to a.id, "account" to a.id, "accountId" to a.id, "assetAccountId" to a.id,
        "currency" to (a.cash.keys.firstOrNull() ?: "HKD"), "status" to 1, "type" to 0)

    private fun mine(r: Req, kind: String) = accounts.filter { it.kind == kind && it.user == b.accounts.user(r) }

    /** Password check for an account login; [kind] names the account. */
    private fun login(r: Req, kind: String, idKey: String): Pair<Account?, Reply?> {
        val u = b.accounts.user(r) ?: return null to fail(401, "please log in")
        val a = accounts.firstOrNull { it.kind == kind && it.user == u && it.id == r.str(idKey) } ?: return null to fail(4000, "no such account")
        if (r.str("password").isEmpty()) return null to fail(4000, "please enter the password")
        if (a.password != r.str("password")) return null to fail(4000, "the account password is wrong")
        return a to null
    }

    /** Reset links sent by e-mail (the stand-in's outbox): to, account, link. */
    val resetMails = ArrayList<Map<String, Any?>>()

    /** A forgotten account password reset by e-mail: the link goes to the e-mail on file when the request names it. */
    private fun mailReset(r: Req, kind: String, idKey: String): Reply = b.accounts.withUser(r) { u ->
        val a = mine(r, kind).firstOrNull { it.id == r.str(idKey) } ?: return@withUser fail(4000, "no such account")
        if (!r.str("email").equals(u.email, ignoreCase = true)) return@withUser fail(4000, "this is not the e-mail on file for the account")
        resetMails += mapOf("to" to u.email, "account" to a.id, "link" to "${b.baseUrl}/reset/${UUID.randomUUID()}")
        Reply(1, "a reset link has been sent to ${u.email}", null)
    }

    private fun gate(u: User?, inst: Instrument?): Map<String, Any?> = mapOf(
        "existsInvestmentScope" to (inst == null || scopes.any { it["userId"] == u?.id && it["symbol"] == inst.symbol && it["market"] == inst.market }),
        "existsPosition" to accounts.any { it.user == u && inst != null && it.positions.containsKey(inst.key) },
        "riskAssessmentStatus" to 1, "riskAssessmentInProgress" to false, "riskAssessmentExpireTime" to b.startSeconds + 365 * 86400L,
        "piStatus" to 1, "piAuthenticationInProgress" to false, "piExpireTime" to b.startSeconds + 365 * 86400L, "riskLevel" to 5)

    /** TRS investment quota applications. */
    val scopes = ArrayList<Map<String, Any?>>()
    private val upgraded = HashSet<Int>()

    fun register() {
        b.route("GET", "/user.v1/counter/info/supplement/need") { r -> b.accounts.withUser(r) { ok(mapOf("needSupplement" to 0)) } }

        // ---- securities counter accounts ----
        b.route("GET", "/user.v1/counter/list") { r -> b.accounts.withUser(r) { ok(mapOf("list" to mine(r, "counter").map { accountJson(it) })) } }
        b.route("POST", "/user.v1/account/login") { r ->
            val (a, error) = login(r, "counter", "accountId")
            error ?: ok(mapOf("token" to counterToken(a!!), "isNeed2Fa" to false, "accountId" to a.id))
        }
        b.route("POST", "/user.v1/account/send/2fa") { r ->
            b.accounts.withUser(r) { u ->
                if (mine(r, "counter").none { it.id == r.str("accountId") }) fail(4000, "no such account")
                else { b.accounts.sms["${u.countryCode}|${u.mobile}|2fa"] = b.smsCode; ok() }
            }
        }
        b.route("POST", "/user.v1/account/login/2fa") { r ->
            val (a, error) = login(r, "counter", "accountId")
            error ?: a!!.let { acc -> b.accounts.userCode(acc.user, r.str("token")) ?: ok(mapOf("token" to counterToken(acc), "isNeed2Fa" to false, "accountId" to acc.id)) }
        }
        b.route("POST", "/user.v1/account/create/pass") { r ->
            b.accounts.withUser(r) {
                val a = mine(r, "counter").firstOrNull { it.id == r.str("accountId") } ?: return@withUser fail(4000, "no such account")
                val pass = r.str("password").ifEmpty { r.str("newPass") }
                if (pass.isEmpty()) fail(4000, "please enter the password") else { a.password = pass; ok(mapOf("accountId" to a.id)) }
            }
        }
        b.route("POST", "/user.v1/account/change/pass") { r ->
            b.accounts.withUser(r) {
                val a = mine(r, "counter").firstOrNull { it.id == r.str("accountId") } ?: return@withUser fail(4000, "no such account")
                if (a.password != r.str("oldPass")) fail(4000, "the old password is wrong") else { a.password = r.str("newPass"); ok(mapOf("accountId" to a.id)) }
            }
        }
        val resetCounter = { r: Req ->
            b.accounts.withUser(r) { u ->
                val a = mine(r, "counter").firstOrNull { it.id == r.str("accountId") } ?: return@withUser fail(4000, "no such account")
                b.accounts.userCode(u, r.str("captcha").ifEmpty { r.str("code") }) ?: run { a.password = r.str("newPass"); ok(mapOf("accountId" to a.id)) }
            }
        }
        b.route("POST", "/user.v1/account/reset/pass") { r -> mailReset(r, "counter", "accountId") }
        b.route("POST", "/user.v1/account/reset/pass/byVerify", resetCounter)
        b.route("POST", "/user.v1/account/logout") { r -> withAccount(r, "counter") { sessions.remove(r.headers("counterToken")); ok() } }
        b.route("GET", "/order.v1/validate/checkAssetAccount") { r -> withAccount(r, "counter") { ok() } }
        b.route("GET", "/order.v1/asset/list") { r ->
            withAccount(r, "counter") { a ->
                ok(r.pageOf(a.cash.map { (cur, cash) ->
                    mapOf("assetType" to when (cur) { "CNY" -> 1; "USD" -> 4; else -> 2 }, "clientId" to a.id, "enableBalance" to cash, "withdrawAbleBalance" to cash, "currency" to cur)
                }))
            }
        }
        b.route("GET", "/order.v1/asset/summary") { r ->
            withAccount(r, "counter") { a ->
                val cur = r.str("currency").ifEmpty { "HKD" }
                val value = a.positions.values.sumOf { convert(b.market.price(it.inst) * it.qty, it.inst.currency, cur) }
                val profit = a.positions.values.sumOf { convert((b.market.price(it.inst) - it.cost) * it.qty, it.inst.currency, cur) }
                ok(mapOf("assetSummary" to mapOf("assetType" to 2, "clientId" to a.id, "totalAsset" to totalAsset(a, cur), "enableBalance" to (a.cash[cur] ?: 0.0),
                    "frozenBalance" to (a.frozen[cur] ?: 0.0), "ablePower" to (a.cash[cur] ?: 0.0).toString(), "totalMarketValue" to value, "totalProfit" to profit,
                    "totalProfitRate" to if (value - profit > 0) profit / (value - profit) else 0.0, "currency" to cur, "type" to "cash"),
                    "positionList" to a.positions.values.map { positionJson(a, it) }))
            }
        }
        b.route("GET", "/order.v1/asset/summary/total") { r ->
            withAccount(r, "counter") { a ->
                val cur = r.str("targetCurrency").ifEmpty { r.str("currency") }.ifEmpty { "HKD" }
                ok(mapOf("totalAssetSummary" to mapOf("totalAsset" to totalAsset(a, cur), "enableBalance" to a.cash.entries.sumOf { convert(it.value, it.key, cur) },
                    "frozenBalance" to a.frozen.entries.sumOf { convert(it.value, it.key, cur) }, "totalMarketValue" to a.positions.values.sumOf { convert(b.market.price(it.inst) * it.qty, it.inst.currency, cur) },
                    "totalProfit" to a.positions.values.sumOf { convert((b.market.price(it.inst) - it.cost) * it.qty, it.inst.currency, cur) }, "totalProfitRate" to 0.0,
                    "exchangeInfo" to mapOf("currency" to cur, "exchangeRate" to 1.0))))
            }
        }
        b.route("POST", "/order.v1/order/check") { r -> withAccount(r, "counter") { a -> place(a, r, checkOnly = true) } }
        b.route("POST", "/order.v1/order/createOrder") { r -> withAccount(r, "counter") { a -> place(a, r) } }
        b.route("GET", "/order.v1/order/createOrder") { r -> withAccount(r, "counter") { a -> ok(orderInfo(a, r)) } }
        b.route("POST", "/order.v1/order/cancelOrder") { r -> withAccount(r, "counter") { a -> cancel(a, r.str("orderId")) } }
        b.route("POST", "/order.v1/order/amendOrder") { r ->
            // the TRS order screen amends through the same path with its own session
            if (session(r, "trs") != null && session(r, "counter") == null) withAccount(r, "trs") { a -> amend(a, r) }
            else withAccount(r, "counter") { a -> amend(a, r) }
        }
        b.route("GET", "/v1/asset/position/splits") { r ->
            // the counter's positions and the TRS account's open it: the position id names its account
            val kind = if (session(r, "trs")?.let { r.str("positionsId").startsWith("${it.id}|") } == true) "trs" else "counter"
            withAccount(r, kind) { a ->
                val p = a.positions.values.firstOrNull { "${a.id}|${it.inst.key}" == r.str("positionsId") } ?: return@withAccount fail(400, "no such position")
                ok(mapOf("list" to corporateActions(p)))
            }
        }
        b.route("GET", "/order.v1/tradeRecord/info") { r ->
            withAccount(r, "counter") { a -> a.orders.firstOrNull { it.id == r.str("orderId") }?.let { ok(orderJson(it, "securityInfo")) } ?: fail(400, "no such order") }
        }
        b.route("GET", "/order.v1/tradeRecord/record") { r -> withAccount(r, "counter") { a -> ok(r.pageOf(orders(a, r, false))) } }
        b.route("GET", "/order.v1/tradeRecord/record/today") { r -> withAccount(r, "counter") { a -> ok(r.pageOf(orders(a, r, true))) } }
        b.route("GET", "/order.v1/asset/upgrade") { r ->
            b.accounts.withUser(r) { u ->
                @Suppress("UNCHECKED_CAST")
                ok(mapOf("list" to (b.data["upgradeTypes"] as List<Map<String, Any?>>).map { t ->
                    val done = u.id in upgraded
                    t + mapOf("status" to if (done) 1 else 0, "statusStr" to if (done) "Upgraded" else "Available")
                }))
            }
        }
        b.route("POST", "/order.v1/asset/upgrade") { r -> b.accounts.withUser(r) { u -> if (upgraded.add(u.id)) ok() else fail(4000, "already upgraded") } }

        // ---- IPO ----
        b.route("GET", "/market.v1/IPO/IPOs") { r -> ok(r.pageOf(ipos(r).filter { it["schedule"] == 1 })) }
        b.route("GET", "/market.v1/IPO/waitListed") { r -> ok(r.pageOf(ipos(r).filter { it["schedule"] == 2 })) }
        b.route("GET", "/market.v1/IPO/listed") { r -> ok(r.pageOf(ipos(r).filter { it["schedule"] == 3 })) }
        b.route("GET", "/market.v1/IPO/gear/list") { r ->
            val ipo = ipos().firstOrNull { it["symbol"] == r.str("symbol") } ?: return@route fail(400, "unknown IPO")
            val lot = (ipo["lotSize"] as String).toInt()
            val price = (ipo["maxPrice"] as String).toDouble()
            ok(mapOf("list" to listOf(1, 2, 5, 10, 20, 50).map { n -> mapOf("qty" to n * lot, "amount" to Math.round(n * lot * price * 1.010077 * 100) / 100.0) }))
        }
        b.route("GET", "/market.v1/IPO/finance/list") { r ->
            val ipo = ipos().firstOrNull { it["symbol"] == r.str("symbol") }
            @Suppress("UNCHECKED_CAST")
            val ratios = if (ipo?.get("isSupportFinance") == true) b.data["ipoFinanceRatios"] as List<Double> else listOf(0.0)
            ok(mapOf("list" to ratios.map { ratio ->
                mapOf("ratio" to ratio, "multiple" to if (ratio > 0) String.format("%.0f", 1 / (1 - ratio)) else "1",
                    "extra" to mapOf("batchId" to 1, "financeInterestRatio" to (ipo?.get("financeInterestRatio") ?: 0.0), "financeFare" to if (ratio > 0) 100.0 else 0.0,
                        "financeBeginTime" to "", "financeEndTime" to "", "displayName" to "${(ratio * 100).toInt()}%"))
            }))
        }
        b.route("POST", "/order.v1/IPO/create") { r ->
            withAccount(r, "counter") { a ->
                val ipo = ipos().firstOrNull { it["symbol"] == r.str("symbol") } ?: return@withAccount fail(400, "unknown IPO")
                if (ipo["schedule"] != 1) return@withAccount fail(4000, "the subscription has closed")
                if (ipoOrders.any { it["symbol"] == ipo["symbol"] && it["userId"] == a.user.id && it["status"] != 3 }) return@withAccount fail(4000, "already subscribed")
                val order = mutableMapOf<String, Any?>("orderId" to b.newId().toString(), "userId" to a.user.id, "account" to a.id, "market" to ipo["market"],
                    "securityType" to ipo["securityType"], "symbol" to ipo["symbol"], "name" to ipo["name"], "currency" to ipo["currency"],
                    "createTime" to b.market.nowSeconds(), "publishTime" to ipo["publishTime"], "status" to 1, "extra" to r.params["extra"])
                ipoTerms(ipo, order, r)?.let { return@withAccount it }
                ipoOrders.add(0, order)
                ok(mapOf("orderId" to order["orderId"]))
            }
        }
        b.route("GET", "/order.v1/IPO/record") { r ->
            withAccount(r, "counter") { a -> ok(r.pageOf(ipoOrders.filter { it["userId"] == a.user.id }.map { ipoJson(it) })) }
        }
        b.route("GET", "/order.v1/IPO/record/info") { r ->
            withAccount(r, "counter") { a -> ipoOrders.firstOrNull { it["orderId"] == r.str("orderId") && it["userId"] == a.user.id }?.let { ok(ipoJson(it)) } ?: fail(400, "no such subscription") }
        }
        b.route("POST", "/order.v1/IPO/cancel") { r ->
            withAccount(r, "counter") { a ->
                val o = ipoOrders.firstOrNull { it["orderId"] == r.str("orderId") && it["userId"] == a.user.id } ?: return@withAccount fail(400, "no such subscription")
                if (o["status"] != 1) return@withAccount fail(4000, "the subscription can no longer be cancelled")
                refundIpo(o)
                o["status"] = 3
                ok()
            }
        }
        b.route("POST", "/order.v1/IPO/amend") { r ->
            withAccount(r, "counter") { a ->
                val o = ipoOrders.firstOrNull { it["orderId"] == r.str("orderId") && it["userId"] == a.user.id } ?: return@withAccount fail(400, "no such subscription")
                if (o["status"] != 1) return@withAccount fail(4000, "the subscription can no longer be amended")
                val ipo = ipos().first { it["symbol"] == o["symbol"] }
                val before = HashMap(o)
                refundIpo(o)
                ipoTerms(ipo, o, Req(r.method, r.path, r.params + ("tradeNum" to r.params["amendNum"]), r.headers))?.let { o.putAll(before); charge(o); return@withAccount it }
                ok()
            }
        }

        // ---- asset (OTC) accounts ----
        b.route("GET", "/otc.v1/asset/account/list") { r -> b.accounts.withUser(r) { ok(mapOf("list" to mine(r, "asset").map { accountJson(it) })) } }
        b.route("POST", "/otc.v1/asset/account/login") { r ->
            val (a, error) = login(r, "asset", "account")
            error ?: ok(gate(a!!.user, null) + mapOf("token" to newToken(a), "isNeed2Fa" to false, "auth2FaMethod" to "sms", "account" to a.id))
        }
        b.route("POST", "/otc.v1/asset/account/login/2fa") { r ->
            val (a, error) = login(r, "asset", "account")
            error ?: a!!.let { acc -> b.accounts.userCode(acc.user, r.str("captcha")) ?: ok(gate(acc.user, null) + mapOf("token" to newToken(acc), "isNeed2Fa" to false, "account" to acc.id)) }
        }
        b.route("POST", "/otc.v1/asset/account/logout") { r -> withAccount(r, "asset") { sessions.remove(r.headers("assetToken")); ok() } }
        b.route("GET", "/otc.v1/asset/account/info") { r -> withAccount(r, "asset") { a -> ok(gate(a.user, null) + ("account" to a.id)) } }
        b.route("POST", "/otc.v1/asset/account/change/password") { r ->
            b.accounts.withUser(r) {
                val a = mine(r, "asset").firstOrNull { it.id == r.str("account") } ?: return@withUser fail(4000, "no such account")
                if (a.password != r.str("oldPwd")) fail(4000, "the old password is wrong") else { a.password = r.str("newPwd"); ok() }
            }
        }
        b.route("POST", "/otc.v1/asset/account/reset/password") { r -> mailReset(r, "asset", "account") }
        b.route("GET", "/otc.v1/asset/account/asset/summary/total") { r ->
            withAccount(r, "asset") { a ->
                val target = r.str("currency").ifEmpty { r.str("targetCurrency") }.ifEmpty { "HKD" }
                ok(mapOf("assetSummaryList" to a.cash.map { (cur, cash) ->
                    mapOf("id" to "${a.id}|$cur", "account" to a.id, "assetAccountId" to a.id, "currency" to cur, "freezeCash" to (a.frozen[cur] ?: 0.0),
                        "status" to 1, "totalAsset" to cash + (a.frozen[cur] ?: 0.0) + marketValue(a, cur), "usableCash" to cash)
                }, "totalAssetSummary" to mapOf("targetCurrency" to target, "totalAsset" to totalAsset(a, target),
                    "usableCash" to a.cash.entries.sumOf { convert(it.value, it.key, target) }, "freezeCash" to a.frozen.entries.sumOf { convert(it.value, it.key, target) })))
            }
        }
        b.route("GET", "/otc.v1/customer/manager/info") { r ->
            withAccount(r, "asset") { a ->
                @Suppress("UNCHECKED_CAST")
                ok((b.data["manager"] as Map<String, Any?>) + mapOf("id" to a.user.id, "avatar" to "", "status" to "1", "createTime" to ""))
            }
        }
        b.route("GET", "/otc.v1/exchange/rate") { r ->
            val from = r.str("from").ifEmpty { "HKD" }
            ok(mapOf("rate" to Math.round(convert(1.0, from, r.str("to").ifEmpty { from }) * 10000) / 10000.0))
        }

        // ---- TRS accounts ----
        b.route("GET", "/trs.v1/trs/account/list") { r -> b.accounts.withUser(r) { ok(r.pageOf(mine(r, "trs").map { accountJson(it) })) } }
        val device = { r: Req -> r.headers("deviceId") ?: r.headers("User-Agent") ?: "device" }
        b.route("POST", "/trs.v1/trs/account/login") { r ->
            val (a, error) = login(r, "trs", "account")
            error ?: if (device(r) in a!!.trustedDevices) ok(trsJson(a, newToken(a))) else ok(trsJson(a, null) + ("isNeedSmsCheck" to true))
        }
        b.route("POST", "/trs.v1/trs/account/login/verify") { r ->
            val (a, error) = login(r, "trs", "account")
            error ?: a!!.let { acc -> b.accounts.userCode(acc.user, r.str("captcha")) ?: ok(trsJson(acc, newToken(acc))).also { acc.trustedDevices += device(r) } }
        }
        b.route("POST", "/trs.v1/trs/account/change/password") { r ->
            b.accounts.withUser(r) {
                val a = mine(r, "trs").firstOrNull { it.id == r.str("account") } ?: mine(r, "trs").firstOrNull() ?: return@withUser fail(4000, "no such account")
                if (a.password != r.str("oldPwd").ifEmpty { r.str("oldPass") }) fail(4000, "the old password is wrong")
                else { a.password = r.str("newPwd").ifEmpty { r.str("newPass") }; ok() }
            }
        }
        b.route("POST", "/trs.v1/trs/account/reset/password") { r -> mailReset(r, "trs", "account") }
        b.route("POST", "/trs.v1/trs/account/trade/pwd/check") { r ->
            withAccount(r, "trs") { a -> if (a.tradePassword.isNotEmpty() && a.tradePassword == r.str("password")) ok() else fail(4000, "the trade password is wrong") }
        }
        b.route("GET", "/trs.v1/trs/account/info") { r -> withAccount(r, "trs") { a -> ok(trsJson(a, r.headers("trsToken"))) } }
        b.route("GET", "/trs.v1/trs/account/asset") { r -> withAccount(r, "trs") { a -> ok(trsAsset(a, r.str("targetCurrency").ifEmpty { "HKD" })) } }
        b.route("POST", "/trs.v1/trs/account/logout") { r -> withAccount(r, "trs") { sessions.remove(r.headers("trsToken")); ok() } }
        b.route("POST", "/trs.v1/trs/account/investment/scope/apply") { r ->
            withAccount(r, "trs") { a ->
                val inst = b.market.fromReq(r) ?: return@withAccount fail(400, "unknown instrument")
                val amount = r.num("investmentAmount")
                if (amount <= 0) return@withAccount fail(4000, "please enter the amount")
                scopes.add(0, mapOf("id" to b.newId(), "userId" to a.user.id, "market" to inst.market, "symbol" to inst.symbol, "name" to inst.name,
                    "investmentAmount" to amount, "limit" to amount, "currency" to inst.currency, "status" to 1, "reasons" to "",
                    "createTime" to b.market.nowSeconds(), "checkTime" to b.market.nowSeconds()))
                ok()
            }
        }
        b.route("GET", "/trs.v1/trs/account/investment/scope/apply/record") { r ->
            withAccount(r, "trs") { a -> ok(r.pageOf(scopes.filter { it["userId"] == a.user.id }.map { it - "userId" })) }
        }
        b.route("GET", "/trs.v1/order/qualification/info") { r -> b.accounts.withUser(r) { u -> ok(gate(u, b.market.fromReq(r))) } }
        b.route("POST", "/trs.v1/order/create") { r ->
            withAccount(r, "trs") { a ->
                if (gate(a.user, b.market.fromReq(r))["existsInvestmentScope"] != true) fail(1111401, "please apply for an investment quota first") else place(a, r)
            }
        }
        b.route("POST", "/trs.v1/order/cancel") { r -> withAccount(r, "trs") { a -> cancel(a, r.str("orderId")) } }
        b.route("GET", "/trs.v1/order/info") { r ->
            withAccount(r, "trs") { a -> a.orders.firstOrNull { it.id == r.str("orderId") }?.let { ok(orderJson(it, "securityInfo")) } ?: fail(400, "no such order") }
        }
        b.route("GET", "/trs.v1/order/list") { r -> withAccount(r, "trs") { a -> ok(r.pageOf(orders(a, r, false))) } }
        b.route("GET", "/trs.v1/order/list/today") { r -> withAccount(r, "trs") { a -> ok(r.pageOf(orders(a, r, true))) } }
        b.route("GET", "/trs.v1/order/create") { r -> withAccount(r, "trs") { a -> ok(orderInfo(a, r)) } }
        b.route("POST", "/trs.v1/order/fare") { r -> withAccount(r, "trs") { a -> place(a, r, checkOnly = true) } }
        b.route("GET", "/trs.v1/trs/account/asset/flow/list") { r ->
            withAccount(r, "trs") { a -> ok(r.pageOf(a.flows.filter { r.str("fromType").let { t -> t.isEmpty() || t == "-1" || it["fromType"].toString() == t } })) }
        }

        simulateRoutes()
        wealthRoutes()
    }

    private fun orderInfo(a: Account, r: Req): Map<String, Any?> {
        val inst = b.market.fromReq(r)
        val cur = inst?.currency ?: "HKD"
        val price = inst?.let { b.market.price(it) } ?: 0.0
        return mapOf("user" to mapOf("enableBalance" to (a.cash[cur] ?: 0.0), "ablePower" to (a.cash[cur] ?: 0.0),
            "assetType" to 1, "restNum" to (inst?.let { a.positions[it.key]?.available } ?: 0.0),
            "direction" to r.int("direction", 1), "tradeType" to 1, "usablePower" to (a.cash[cur] ?: 0.0),
            "remainInvestmentPower" to minOf(a.cash[cur] ?: 0.0, quotaLeft(a, inst)),
            "cashMaxNum" to if (price > 0 && inst != null) Math.floor((a.cash[cur] ?: 0.0) / price / inst.lotSize) * inst.lotSize else 0.0),
            "config" to mapOf("lotSize" to (inst?.lotSize ?: 1), "precision" to (inst?.precision ?: 3)),
            "stock" to mapOf("isSupportShort" to false, "isSupportFinance" to false))
    }

    /** What the TRS account may still invest in [inst]: its approved quotas less what it holds at cost; no limit elsewhere. */
    private fun quotaLeft(a: Account, inst: Instrument?): Double = if (a.kind != "trs" || inst == null) Double.MAX_VALUE else
        scopes.filter { it["userId"] == a.user.id && it["symbol"] == inst.symbol && it["market"] == inst.market }.sumOf { it["investmentAmount"] as Double } -
            (a.positions[inst.key]?.let { it.cost * it.qty } ?: 0.0)

    private fun trsJson(a: Account, token: String?) = mapOf("token" to token, "trsAccountId" to a.id, "isNeedSmsCheck" to false,
        "countryCode" to a.user.countryCode, "mobile" to a.user.mobile, "currency" to "HKD", "isCheckTradePass" to a.tradePassword.isNotEmpty(),
        "isSetTradePass" to a.tradePassword.isNotEmpty(), "marketType" to "HK", "useStatus" to 1, "riskControlStatus" to 0, "account" to a.id,
        "id" to a.user.id, "freezePower" to (a.frozen["HKD"] ?: 0.0), "totalCash" to (a.cash["HKD"] ?: 0.0), "totalFinance" to 0.0, "usablePower" to (a.cash["HKD"] ?: 0.0))

    /** The TRS account's asset in its currency (HKD); exchangeInfo gives its totals in [target]. */
    private fun trsAsset(a: Account, target: String): Map<String, Any?> {
        val value = marketValue(a)
        val profit = a.positions.values.sumOf { (b.market.price(it.inst) - it.cost) * it.qty }
        val today = a.positions.values.sumOf { (b.market.price(it.inst) - it.inst.close) * it.qty }
        val total = totalAsset(a, "HKD")
        return mapOf("id" to a.user.id, "currency" to "HKD", "totalAsset" to total, "totalCash" to (a.cash["HKD"] ?: 0.0) + (a.frozen["HKD"] ?: 0.0),
            "usablePower" to (a.cash["HKD"] ?: 0.0), "freezePower" to (a.frozen["HKD"] ?: 0.0), "marketValue" to value, "positionProfit" to profit,
            "positionProfitRate" to if (value - profit > 0) profit / (value - profit) else 0.0, "todayProfit" to today,
            "todayProfitRate" to if (total > 0) today / total else 0.0, "totalProfit" to profit, "tradeStatus" to 1, "useStatus" to 1, "status" to 1,
            "positionList" to a.positions.values.map { positionJson(a, it) },
            "exchangeInfo" to mapOf("exchangeRate" to convert(1.0, "HKD", target), "currency" to target, "totalProfit" to convert(profit, "HKD", target),
                "totalAsset" to convert(total, "HKD", target), "positionProfit" to convert(profit, "HKD", target)))
    }

    /** Sets the IPO order's quantity, cash/financed split and charges the counter account's cash. */
    private fun ipoTerms(ipo: Map<String, Any?>, o: MutableMap<String, Any?>, r: Req): Reply? {
        val lot = (ipo["lotSize"] as String).toInt()
        val qty = r.num("tradeNum")
        if (qty <= 0 || qty % lot != 0.0) return fail(4000, "please choose a quantity")
        val ratio = if (r.int("isFinance") == 1) r.num("financeRatio").let { if (it > 1) it / 100 else it } else 0.0
        if (ratio > 0 && ipo["isSupportFinance"] != true) return fail(4000, "this IPO cannot be financed")
        val amount = Math.round(qty * (ipo["maxPrice"] as String).toDouble() * 1.010077 * 100) / 100.0
        val fare = (ipo["cashFare"] as Double) + if (ratio > 0) 100.0 else 0.0
        o.putAll(mapOf("applyNum" to qty.toInt(), "applyAmount" to amount, "applyType" to if (ratio > 0) 2 else 1, "applyFare" to fare,
            "financeRatio" to ratio, "financeAmount" to amount * ratio, "financeInterest" to Math.round(amount * ratio * (ipo["financeInterestRatio"] as Double) / 100 * 7 / 365 * 100) / 100.0))
        return charge(o)
    }

    private fun ipoCost(o: Map<String, Any?>) = (o["applyAmount"] as Double) - (o["financeAmount"] as Double) + (o["applyFare"] as Double)

    private fun charge(o: MutableMap<String, Any?>): Reply? {
        val a = accounts.first { it.id == o["account"] }
        val cur = o["currency"] as String
        if ((a.cash[cur] ?: 0.0) < ipoCost(o)) return fail(4000, "insufficient cash")
        a.cash[cur] = a.cash[cur]!! - ipoCost(o)
        a.frozen[cur] = (a.frozen[cur] ?: 0.0) + ipoCost(o)
        return null
    }

    private fun refundIpo(o: Map<String, Any?>) {
        val a = accounts.first { it.id == o["account"] }
        val cur = o["currency"] as String
        a.cash[cur] = (a.cash[cur] ?: 0.0) + ipoCost(o)
        a.frozen[cur] = (a.frozen[cur] ?: 0.0) - ipoCost(o)
    }

    private fun ipoJson(o: Map<String, Any?>): Map<String, Any?> = o.filterKeys { it != "userId" && it != "account" } +
        mapOf("dealTime" to (if (o["status"] == 2 || o["status"] == 8) o["publishTime"] else 0L), "allottedNum" to (if (o["status"] == 2) o["applyNum"] else null),
            "refundAmount" to "")

    // ---- simulated trading: one account per user and market, no real settlement ----

    @Suppress("UNCHECKED_CAST")
    private val simulateCash = b.data["simulateCash"] as Map<String, Double>
    /** Daily profit snapshots per simulated account: day (seconds) -> profit rate. */
    private val profitLines = HashMap<String, LinkedHashMap<Long, Double>>()

    private fun currencyOf(marketType: String) = when (marketType) { "US" -> "USD"; "CN" -> "CNY"; else -> "HKD" }

    private fun simulated(u: User, marketType: String): Account =
        accounts.firstOrNull { it.kind == "simulate" && it.user == u && it.marketType == marketType }
            ?: Account("simulate", "${u.id * 10 + listOf("HK", "US", "CN").indexOf(marketType) + 1}", u, "").also {
                it.marketType = marketType
                it.cash[currencyOf(marketType)] = simulateCash[marketType] ?: 1000000.0
                accounts += it
            }

    private fun simAsset(a: Account): Map<String, Any?> {
        val cur = currencyOf(a.marketType)
        val initial = simulateCash[a.marketType] ?: 1000000.0
        val total = totalAsset(a, cur)
        val value = marketValue(a)
        val positionsProfit = a.positions.values.sumOf { (b.market.price(it.inst) - it.cost) * it.qty }
        val today = a.positions.values.sumOf { (b.market.price(it.inst) - it.inst.close) * it.qty }
        val day = b.market.nowSeconds() / 86400 * 86400
        profitLines.getOrPut(a.id) { LinkedHashMap() }[day] = (total - initial) / initial
        // A market's own account belongs to no match (matchInfo stays null); rates are fractions.
        return mapOf("assetId" to a.id.toInt(), "id" to a.id.toInt(), "type" to a.marketType, "marketType" to a.marketType, "currency" to cur, "status" to 1,
            "totalAsset" to total, "totalMarketValue" to value, "availableAsset" to (a.cash[cur] ?: 0.0), "availableDraw" to (a.cash[cur] ?: 0.0),
            "totalProfit" to total - initial, "totalProfitRate" to (total - initial) / initial, "todayProfit" to today,
            "todayProfitRate" to today / total, "positionsProfit" to positionsProfit,
            "positionsProfitRate" to if (value - positionsProfit > 0) positionsProfit / (value - positionsProfit) else 0.0)
    }

    /** A yyyy-MM-dd date (UTC) in seconds, or seconds as given; null when blank. */
    private fun epochDay(text: String): Long? = text.toLongOrNull()
        ?: runCatching { java.time.LocalDate.parse(text).toEpochDay() * 86400 }.getOrNull()

    private fun withSimulated(r: Req, body: (Account) -> Reply): Reply = b.accounts.withUser(r) { u ->
        val id = r.str("assetId").ifEmpty { r.str("id") }
        // assetId 0 (none chosen yet) names the user's account of the request's market.
        val market = r.str("marketType").ifEmpty { b.market.fromReq(r)?.marketType ?: "" }
        val a = (if (id.isEmpty() || id == "0") market.takeIf { it in listOf("HK", "US", "CN") }?.let { simulated(u, it) }
            else accounts.firstOrNull { it.kind == "simulate" && it.user == u && it.id == id }) ?: return@withUser fail(400, "no such simulated account")
        body(a)
    }

    /** A simulated order: its details read its last update from dealTime (records) or amendTime (the account's orders). */
    private fun simOrderJson(o: Order) = orderJson(o) + mapOf("dealTime" to o.updated, "amendTime" to o.updated)

    private fun simulateRoutes() {
        b.route("GET", "/simulate.v1/asset/list") { r ->
            b.accounts.withUser(r) { u ->
                val types = if (r.str("marketType").isEmpty()) listOf("HK", "US", "CN") else listOf(r.str("marketType"))
                ok(r.pageOf(types.map { simAsset(simulated(u, it)) }))
            }
        }
        b.route("GET", "/simulate.v1/asset/account") { r ->
            withSimulated(r) { a ->
                val asset = simAsset(a)
                ok(mapOf("asset" to asset, "positions" to mapOf("list" to a.positions.values.map { positionJson(a, it) }),
                    "entrust" to mapOf("list" to a.orders.filter { it.open }.map { simOrderJson(it) })))
            }
        }
        b.route("POST", "/simulate.v1/asset/reset") { r ->
            withSimulated(r) { a ->
                a.orders.clear(); a.positions.clear(); a.frozen.clear(); a.cash.clear()
                a.cash[currencyOf(a.marketType)] = simulateCash[a.marketType] ?: 1000000.0
                profitLines.remove(a.id)
                ok()
            }
        }
        b.route("POST", "/simulate.v1/asset/delete") { r -> withSimulated(r) { a -> accounts.remove(a); profitLines.remove(a.id); ok() } }
        b.route("GET", "/simulate.v1/asset/profit/line") { r ->
            withSimulated(r) { a ->
                simAsset(a)
                // the dates come as yyyy-MM-dd; the end day is included
                val from = epochDay(r.str("startDate")) ?: 0L
                val to = epochDay(r.str("endDate"))?.plus(86399) ?: Long.MAX_VALUE
                ok(mapOf("list" to profitLines[a.id].orEmpty().filter { it.key in from..to }.map { (day, rate) ->
                    mapOf("time" to day, "profitRate" to rate, "indexGain" to 0.0)
                }))
            }
        }
        b.route("GET", "/simulate.v1/order/record") { r ->
            // type 1: trades (the rows show each fill's price and time), 2: orders, whatever their status
            withSimulated(r) { a ->
                ok(r.pageOf(orders(a, Req(r.method, r.path, r.params - "status", r.headers), false, ::simOrderJson).filter {
                    r.str("type") != "1" || (it["dealNum"] as Double) > 0
                }))
            }
        }
        b.route("GET", "/simulate.v1/asset/position/info") { r ->
            withSimulated(r) { a ->
                val inst = b.market.fromReq(r) ?: return@withSimulated fail(400, "unknown instrument")
                ok(mapOf("detail" to a.positions[inst.key]?.let { positionJson(a, it) }))
            }
        }
        b.route("POST", "/simulate.v1/order/create") { r ->
            withSimulated(r) { a ->
                val inst = b.market.fromReq(r) ?: return@withSimulated fail(400, "unknown instrument")
                if (inst.marketType != a.marketType) fail(4000, "this account trades the ${a.marketType} market only") else place(a, r)
            }
        }
        b.route("POST", "/simulate.v1/order/cancel") { r ->
            b.accounts.withUser(r) { u ->
                val a = accounts.firstOrNull { it.kind == "simulate" && it.user == u && it.orders.any { o -> o.id == r.str("orderId") } }
                    ?: return@withUser fail(400, "no such order")
                cancel(a, r.str("orderId"))
            }
        }
    }

    // ---- wealth (structured products): product list, quotes, and the asset account's wealth account ----

    private fun wealthRoutes() {
        @Suppress("UNCHECKED_CAST")
        val products = b.data["wealthProducts"] as List<Map<String, Any?>>
        @Suppress("UNCHECKED_CAST")
        val hot = b.data["hotWealth"] as List<Map<String, Any?>>
        fun param(key: String, id: Int, name: String, type: String, content: String, quoteItem: Int) = mapOf("key" to key, "paramsId" to id, "type" to 1,
            "paramsName" to name, "paramsType" to type, "paramsContent" to content, "isQuoteItem" to quoteItem, "isShow" to 1)
        b.route("GET", "/wealth.v1/options/product/list") { ok(mapOf("list" to products, "structureParams" to emptyList<Any>())) }
        b.route("GET", "/innomp.wealth.v1/index/hot/symbol/list") { r ->
            ok(r.pageOf(hot.mapNotNull { h -> b.market.find(h["market"] as String, h["symbol"] as String)
                ?.takeIf { r.str("currency").isEmpty() || it.currency == r.str("currency") }?.let { it.id() + ("nominalPrincipal" to h["nominalPrincipal"]) } }))
        }
        b.route("GET", "/wealth.v1/options/product/quote/list") { r ->
            val cur = r.str("currency")
            val items = products.filter { r.str("structureKey").isEmpty() || it["key"] == r.str("structureKey") }.flatMap { p ->
                hot.mapNotNull { h -> b.market.find(h["market"] as String, h["symbol"] as String) }.filter { cur.isEmpty() || it.currency == cur }.map { inst ->
                    val u = b.accounts.user(r)
                    val option = u?.optionals?.firstOrNull { it["market"] == inst.market && it["symbol"] == inst.symbol }
                    // the product's structure, and its strike and knock-out as percentages of the price; the quote items are shown
                    val params = listOf(param("structure", 1, "Structure", "text", p["productName"] as String, 0),
                        param("strike", 2, "Strike", "percent", "100", 1), param("knockOut", 3, "Knock-out", "percent", "110", 1))
                    inst.id() + mapOf("id" to "${(p["id"] as Double).toInt()}|${inst.key}", "optionsProductId" to (p["id"] as Double).toInt().toString(), "currency" to inst.currency, "period" to "30",
                        "nominalPrincipal" to (p["nominalPrincipalMin"] as String).toDouble(), "endTime" to b.market.nowSeconds() + 86400,
                        "optionsFee" to Math.round(b.market.price(inst) * 0.02 * 100) / 100.0, "optionId" to (option?.get("id")?.toString() ?: "0"), "warnId" to 0, "unit" to 1,
                        "optionsProductInfo" to mapOf("id" to (p["id"] as Double).toInt().toString(), "period" to "30", "nominalPrincipalMin" to p["nominalPrincipalMin"],
                            "nominalPrincipalStep" to p["nominalPrincipalStep"], "productName" to p["productName"], "key" to p["key"], "fromType" to p["fromType"]),
                        "securityInfo" to inst.id() + mapOf("close" to inst.close, "latestPrice" to b.market.price(inst), "precision" to inst.precision),
                        "paramsList" to params, "showItem" to params.filter { it["isQuoteItem"] == 1 })
                }
            }
            ok(r.pageOf(items))
        }
        // Each asset account holds one seed note on the first hot symbol, struck at its previous close and valued at the current price
        fun wealthPositions(a: Account, cur: String) = hot.take(1).mapNotNull { h -> b.market.find(h["market"] as String, h["symbol"] as String) }.filter { it.currency == cur }.map { inst ->
            val principal = hot[0]["nominalPrincipal"] as Double
            // bought when the server started, for the product's 30 days
            val end = b.startSeconds + 30 * 86400L
            val rate = (b.market.price(inst) - inst.close) / inst.close
            mapOf("id" to "W${a.id}|${inst.key}", "wealthAccountId" to "W${a.id}", "assetAccountId" to a.id, "optionsProductId" to (products[0]["id"] as Double).toInt().toString(),
                "currency" to cur, "status" to "0", "closeValue" to 0.0, "nominalPrincipal" to principal, "exercisePrice" to inst.close.toString(),
                "distanceExercisePrice" to rate, "floatProfit" to String.format("%.2f", principal * rate), "floatProfitRate" to rate,
                "optionsProductInfo" to products[0], "paramsList" to listOf(param("structure", 1, "Structure", "text", products[0]["productName"] as String, 0)),
                "startTime" to b.startSeconds, "endTime" to end, "surplusDate" to ((end - b.market.nowSeconds()) / 86400).toString(),
                "symbolInfo" to inst.id() + mapOf("close" to inst.close, "latestPrice" to b.market.price(inst), "precision" to inst.precision)) + inst.id()
        }
        fun wealthAccount(a: Account, cur: String): Map<String, Any?> {
            val held = wealthPositions(a, cur)
            val principal = held.sumOf { it["nominalPrincipal"] as Double }
            val profit = held.sumOf { (it["floatProfit"] as String).toDouble() }
            return mapOf("id" to a.user.id, "account" to "W${a.id}", "assetAccountId" to a.id, "currency" to cur, "status" to 1,
                "historyProfit" to 0, "totalNominalPrincipal" to principal, "totalExistenceValue" to principal + profit, "totalSettledNetProfit" to 0.0,
                "totalContinuingPositionNum" to held.size.toString(), "netProfitRate" to if (principal > 0) profit / principal else 0.0, "settledNetProfit" to 0.0,
                "totalFloatProfit" to profit, "totalHistoryNetProfit" to 0.0, "inquiryNum" to "0", "quoteNum" to "0")
        }
        b.route("GET", "/wealth.v1/wealth/account/list") { r ->
            withAccount(r, "asset") { a -> ok(r.pageOf(listOf(mapOf("id" to "W${a.id}", "account" to "W${a.id}", "accountId" to "W${a.id}", "assetAccountId" to a.id, "currency" to "USD", "status" to 1, "type" to 0)))) }
        }
        b.route("GET", "/wealth.v1/wealth/account/info") { r -> withAccount(r, "asset") { a -> ok(wealthAccount(a, r.str("currency").ifEmpty { "USD" })) } }
        // the account tab's statistics: the USD wealth account's amounts in the tab's currency
        b.route("GET", "/wealth.v1/wealth/account/statistical") { r ->
            withAccount(r, "asset") { a ->
                val target = r.str("targetCurrency").ifEmpty { r.str("currency") }.ifEmpty { "USD" }
                val money = setOf("totalNominalPrincipal", "totalExistenceValue", "totalSettledNetProfit", "settledNetProfit", "totalFloatProfit", "totalHistoryNetProfit")
                ok(wealthAccount(a, "USD").mapValues { (k, v) -> if (k in money) convert((v as Number).toDouble(), "USD", target) else v } + ("currency" to target))
            }
        }
        b.route("GET", "/wealth.v1/position/list") { r -> withAccount(r, "asset") { a -> ok(r.pageOf(wealthPositions(a, r.str("currency").ifEmpty { "USD" }))) } }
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
            "sponsor" to i["sponsor"], "schedule" to schedule, "status" to schedule, "greyFlag" to if (schedule == 3) 3 else 1, "isSubscribe" to (r != null && ipoOrders.any {
                it["symbol"] == i["symbol"] && it["userId"] == b.accounts.user(r)?.id && it["status"] != 3 }),
            "firstClose" to (i["close"] as Double?)?.toString(), "firstGain" to ((i["close"] as Double?)?.let { (it - price) / price * 100 } ?: 0.0),
            "latestPrice" to (i["close"] as Double?), "prospectusLink" to "${b.baseUrl}/app_page/#/prospectus/${i["symbol"]}")
    }.filter { r == null || r.str("marketType").isEmpty() || r.str("marketType") == "HK" && it["market"] == "HKEX" || it["market"] == r.str("marketType") }
}
