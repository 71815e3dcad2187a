// Stand-in for the app's backend server: users, SMS codes, sessions, profile, watchlists, price
// alerts, messages, settings, search history and comments.
package backend

import java.net.URLConnection
import java.util.UUID

/**
 * In-memory account side of the backend. The Accounts fields hold users, SMS codes, session
 * tokens, comments and uploaded files. The routes bound in register answer the app's sign-in,
 * password, profile, watchlist, alert, message, setting, search and comment requests. Most
 * handlers find the caller through the token header in sessions, change that User's lists and maps
 * in place, and answer with ok or fail. SMS codes are kept under countryCode|mobile|event: the
 * check routes leave a code in place, and the action routes use it up. So the app sends a code,
 * may check it, then acts. checkWarnings compares every user's alerts with current quotes and
 * files a message for each new crossing.
 */
class User(val id: Int, val countryCode: String, var mobile: String, var password: String) {
    /**
     * Empty means no trade password is set: userJson reports isSetTradePass false, and
     * trade/pwd/check refuses every password until trade/pwd/set stores one.
     */
    var tradePassword = ""
    /** The e-mail on file, where trading-account password resets are sent. */
    var email = ""
    /** Whether the trade password was checked since the last sign-in (the app asks it once before trading). */
    var tradePassChecked = false
    /**
     * The defaults come from the id (id 5 gives "User5" and "INV5"); init overwrites the nickname
     * of each seeded user.
     */
    var nickname = "User$id"
    var avatar = ""
    var inviteCode = "INV$id"
    /**
     * Set by destroy/submit. signIn refuses with 1010602 while it is set, unless ignoreDestroy is
     * 1, and that sign-in clears it.
     */
    var destroySubmitted = false
    /**
     * The daily sign-in streak and points. lastSignDay is a day count from today(), and -1 means
     * the user has never signed in.
     */
    var signDays = 0
    var points = 0
    var lastSignDay = -1L
    /**
     * Keyed by the device header that signIn picks, so signing in again from one device replaces
     * its entry but keeps its place in the map's order.
     */
    val devices = LinkedHashMap<String, Map<String, Any?>>()
    /**
     * Watchlist entries hold a string id, sort (a 1-based position) and putSort (0 when unpinned,
     * otherwise a pin rank).
     */
    val optionals = ArrayList<MutableMap<String, Any?>>()
    /**
     * Alert maps hold targetHigh, targetLow, dayGain and dayDecline as Doubles, with the day
     * limits in percent, plus the raised flag that checkWarnings keeps.
     */
    val warns = ArrayList<MutableMap<String, Any?>>()
    /**
     * Newest first, because message() inserts at index 0; the type list route reads the latest
     * message of each type from the head.
     */
    val messages = ArrayList<MutableMap<String, Any?>>()
    /**
     * Newest first, with at most one entry per instrument, because the POST search route drops the
     * old entry before inserting the new one.
     */
    val searches = ArrayList<Map<String, Any?>>()
    /** Uploaded logs reported by date (logDate to logUrl). */
    val logs = LinkedHashMap<String, String>()
    val pushConfig = HashMap<String, Any?>()
    /**
     * Every user starts at level 1 in each of the three markets; userJson sends each level wrapped
     * as {"level": n}.
     */
    val levels = mutableMapOf("HK" to 1, "US" to 1, "CN" to 1)
}

class Accounts(private val b: Backend) {
    /**
     * Kept in creation order, so users.first() in init is the first seeded user.
     */
    val users = ArrayList<User>()
    /** Issued SMS codes by countryCode|mobile|event. */
    val sms = HashMap<String, String>()
    /** User sessions: token -> user. */
    val sessions = HashMap<String, User>()
    /** Comments per instrument key. */
    val comments = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    /** Uploaded files by the path of the address handed out (content type from the name, bytes), served on GET. */
    val uploads = java.util.concurrent.ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /**
     * Seeding goes through newUser, which calls b.trading.openAccounts, so b.trading must be
     * usable before Accounts is built. A missing nickname, tradePassword or email field fails its
     * cast and aborts construction.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        (b.data["users"] as List<Map<String, Any?>>).forEach {
            newUser(it["countryCode"] as String, it["mobile"] as String, it["password"] as String).apply {
                nickname = it["nickname"] as String
                tradePassword = it["tradePassword"] as String
                email = it["email"] as String
            }
        }
        // Every seeded comment is posted as the first user; users.first() throws when no users
        // were seeded.
        @Suppress("UNCHECKED_CAST")
        (b.data["comments"] as List<Map<String, Any?>>).forEach { addComment(users.first(), it["market"] as String, it["symbol"] as String, it["content"] as String) }
    }

    /**
     * Does not look for an existing user with the same mobile; the register route checks with find
     * before calling it.
     */
    fun newUser(countryCode: String, mobile: String, password: String): User =
        User(b.newId(), countryCode, mobile, password).also { users += it; b.trading.openAccounts(it) }

    /**
     * Exact string match, so the country code must come in the form country() yields ("852", not
     * "+852").
     */
    fun find(countryCode: String, mobile: String) = users.firstOrNull { it.countryCode == countryCode && it.mobile == mobile }

    /** The user of the request's token header, or null. */
    fun user(r: Req): User? = r.headers("token")?.let { sessions[it] }

    /** Runs [body] for the signed-in user, or answers 401. */
    fun withUser(r: Req, body: (User) -> Reply): Reply = user(r)?.let(body) ?: fail(401, "please log in")

    /**
     * Strips one leading "+", and an empty value falls back to "86": "+852" gives "852", and ""
     * gives "86".
     */
    private fun country(r: Req) = r.str("countryCode").removePrefix("+").ifEmpty { "86" }

    /** Checks (and uses up) the code sent for this mobile and event. */
    private fun checkCode(key: String, code: String, keep: Boolean = false): Reply? {
        // Returns null on a match, so callers chain the action with ?:, and any Reply it returns
        // is the failure to send back. A wrong code leaves the stored code in place. keep=true
        // serves the check routes, which confirm the code but leave it for the action route.
        val sent = sms[key] ?: return fail(4000, "please send the code first")
        if (sent != code) return fail(4000, "wrong verification code")
        if (!keep) sms.remove(key)
        return null
    }

    /** Uses up a code sent to the user's mobile for any event; null when it matches. */
    fun userCode(u: User, code: String): Reply? {
        // Takes the first stored code under this user's prefix whose value matches, whatever its
        // event; for example, "852|12345678|register" would match.
        val key = sms.entries.firstOrNull { it.key.startsWith("${u.countryCode}|${u.mobile}|") && it.value == code }?.key
            ?: return fail(4000, "wrong verification code")
        sms.remove(key)
        return null
    }

    /**
     * token is null unless the caller is handing out a session. sex, profiles and isOpen are
     * fixed, and level becomes {"HK":{"level":1},...}.
     */
    fun userJson(u: User, token: String? = null): Map<String, Any?> = mapOf(
        "token" to token, "id" to u.id, "nickname" to u.nickname, "avatar" to u.avatar, "account" to u.mobile, "mobile" to u.mobile,
        "countryCode" to u.countryCode, "sex" to 0, "profiles" to "", "isOpen" to true, "inviteCode" to u.inviteCode,
        "isSetTradePass" to u.tradePassword.isNotEmpty(), "isCheckTradePass" to u.tradePassChecked,
        "level" to u.levels.mapValues { mapOf("level" to it.value) }
    )

    private fun signIn(u: User, r: Req): Reply {
        // Each sign-in adds a new token without removing earlier ones, so older sessions of the
        // same user keep working.
        if (u.destroySubmitted && r.int("ignoreDestroy") != 1) return fail(1010602, "this account is being cancelled")
        u.destroySubmitted = false
        // Cleared on every sign-in, so the trade password has to be checked again after each
        // login.
        u.tradePassChecked = false
        val token = UUID.randomUUID().toString()
        sessions[token] = u
        // The device key is the deviceId header, else the User-Agent, else the literal "device",
        // so clients that send neither share one entry.
        val device = r.headers("deviceId") ?: r.headers("User-Agent") ?: "device"
        u.devices[device] = mapOf("deviceId" to device, "deviceName" to (r.headers("deviceName") ?: r.headers("User-Agent") ?: ""),
            "deviceModel" to (r.headers("deviceModel") ?: ""), "lastLoginTime" to System.currentTimeMillis() / 1000)
        return ok(mapOf("userinfo" to userJson(u, token)))
    }

    /**
     * Added unread at the head; pushTime is in seconds.
     */
    private fun message(u: User, type: String, title: String, content: String) {
        u.messages.add(0, mutableMapOf("id" to b.newId(), "type" to type, "title" to title, "content" to content,
            "pushTime" to System.currentTimeMillis() / 1000, "isRead" to 0))
    }

    /** Raises each alert whose target the current price has crossed (once per crossing). */
    fun checkWarnings() {
        // Alerts whose instrument is no longer found are skipped, and their raised flag is left
        // unchanged.
        for (u in users) for (w in u.warns) {
            val inst = b.market.find(w["market"] as String, w["symbol"] as String) ?: continue
            val q = b.market.quote(inst)
            val price = q["latestPrice"] as Double
            // The quote's gain is a fraction and the limits are percent, so 0.034 becomes 3.4
            // before it is compared with dayGain or dayDecline.
            val gain = q["gain"] as Double * 100
            // A limit of 0 is off. Only the first hit, in the order high, low, gain, decline, goes
            // into the message.
            val hit = listOfNotNull(
                (w["targetHigh"] as Double).takeIf { it > 0 && price >= it }?.let { "price rose to $price" },
                (w["targetLow"] as Double).takeIf { it > 0 && price <= it }?.let { "price fell to $price" },
                (w["dayGain"] as Double).takeIf { it > 0 && gain >= it }?.let { "day gain $gain%" },
                (w["dayDecline"] as Double).takeIf { it > 0 && -gain >= it }?.let { "day decline $gain%" }
            ).firstOrNull()
            // With targetHigh 10, the prices 9.8, 10.1, 10.3, 9.9 and 10.2 raise messages at 10.1
            // and 10.2 only: 10.3 is blocked by raised, and 9.9 resets it.
            if (hit != null && w["raised"] != true) message(u, "stock_news", inst.name, "${inst.name} ${inst.symbol}: $hit")
            // Cleared as soon as no limit is hit, which is what lets the next crossing raise
            // again.
            w["raised"] = hit != null
        }
    }

    /**
     * The handlers passed to b.route close over this object's maps, so their state lasts as long
     * as this Accounts.
     */
    fun register() {
        // ---- SMS ----
        b.route("POST", "/system.v1/sms/send/mobile") { r ->
            if (r.str("mobile").isBlank()) return@route fail(4000, "please enter the mobile number")
            // register is refused for a taken number, and resetPwd and mobileLogin for a free one;
            // other events are sent without either check.
            val taken = find(country(r), r.str("mobile")) != null
            if (r.str("event") == "register" && taken) return@route fail(4000, "this mobile number is already registered")
            if (r.str("event") in listOf("resetPwd", "mobileLogin") && !taken) return@route fail(4000, "this mobile number is not registered")
            // The event string is stored as sent, so the route that later uses the code must build
            // the same key.
            sms["${country(r)}|${r.str("mobile")}|${r.str("event")}"] = b.smsCode
            ok()
        }
        // The code goes to the signed-in user's own number; any mobile parameter is not read.
        b.route("POST", "/system.v1/sms/send/user") { r ->
            withUser(r) { u -> sms["${u.countryCode}|${u.mobile}|${r.str("event")}"] = b.smsCode; ok() }
        }
        // Keeps the code so the action route can use it up afterwards.
        b.route("POST", "/system.v1/sms/check/mobile") { r ->
            checkCode("${country(r)}|${r.str("mobile")}|${r.str("event")}", r.str("captcha"), keep = true) ?: ok()
        }
        b.route("POST", "/system.v1/sms/check/user") { r ->
            withUser(r) { u -> checkCode("${u.countryCode}|${u.mobile}|${r.str("event")}", r.str("captcha"), keep = true) ?: ok() }
        }

        // ---- login, register, passwords ----
        b.route("POST", "/user.v1/user/login") { r ->
            val u = find(country(r), r.str("account")) ?: return@route fail(4000, "account or password is wrong")
            // An unknown account and a wrong password get the same answer.
            if (u.password != r.str("password")) return@route fail(4000, "account or password is wrong")
            signIn(u, r)
        }
        b.route("POST", "/user.v1/user/mobilelogin") { r ->
            val u = find(country(r), r.str("mobile")) ?: return@route fail(4000, "this mobile number is not registered")
            // Uses up the mobileLogin code, then signs in.
            checkCode("${country(r)}|${r.str("mobile")}|mobileLogin", r.str("captcha")) ?: signIn(u, r)
        }
        b.route("POST", "/user.v1/user/register") { r ->
            if (find(country(r), r.str("mobile")) != null) return@route fail(4000, "this mobile number is already registered")
            if (r.str("password") != r.str("repassword")) return@route fail(4000, "the passwords differ")
            // The code is only used up after the duplicate check and the password match pass; if
            // the passwords differ, the code stays for another try.
            checkCode("${country(r)}|${r.str("mobile")}|register", r.str("captcha"))
                ?: signIn(newUser(country(r), r.str("mobile"), r.str("password")), r)
        }
        // Reached by callers who are signed out, or who sent a mobile.
        val resetByMobile = { r: Req ->
            val u = find(country(r), r.str("mobile"))
            when {
                u == null -> fail(4000, "this mobile number is not registered")
                r.str("newPwd") != r.str("reNewPwd") -> fail(4000, "the passwords differ")
                else -> {
                    val user = user(r)
                    // The forgetPwd code is used only when the caller is signed in as this same
                    // user and a forgetPwd code is stored; otherwise the resetPwd code is used.
                    val key = if (user == u && sms.containsKey("${u.countryCode}|${u.mobile}|forgetPwd")) "${u.countryCode}|${u.mobile}|forgetPwd"
                    else "${u.countryCode}|${u.mobile}|resetPwd"
                    checkCode(key, r.str("captcha")) ?: run { u.password = r.str("newPwd"); ok() }
                }
            }
        }
        // Both forgetpwd and resetpwd run this handler.
        val reset = { r: Req ->
            // Signed in (forgot the old password in settings): the user's own mobile.
            val u = user(r)
            if (u != null && r.str("mobile").isEmpty()) {
                // An empty reNewPwd counts as a match, so newPwd "a1" with reNewPwd "" passes.
                if (r.str("newPwd") != r.str("reNewPwd").ifEmpty { r.str("newPwd") }) fail(4000, "the passwords differ")
                else checkCode("${u.countryCode}|${u.mobile}|forgetPwd", r.str("captcha")) ?: run { u.password = r.str("newPwd"); ok() }
            } else resetByMobile(r)
        }
        // Same handler as resetpwd below; the branch depends only on the token and the mobile
        // parameter.
        b.route("POST", "/user.v1/user/forgetpwd", reset)
        b.route("POST", "/user.v1/user/resetpwd", reset)
        // Needs only the old password: no code, and no repeat of the new one.
        b.route("POST", "/user.v1/user/changePwd") { r ->
            withUser(r) { u ->
                if (u.password != r.str("oldPwd")) fail(4000, "the old password is wrong") else { u.password = r.str("newPwd"); ok() }
            }
        }
        b.route("POST", "/user.v1/validate/checkPassword") { r ->
            withUser(r) { u -> if (u.password == r.str("password")) ok() else fail(4000, "the password is wrong") }
        }
        // An empty trade password always fails here, and only a success marks the session as
        // checked.
        b.route("POST", "/user.v1/user/trade/pwd/check") { r ->
            withUser(r) { u -> if (u.tradePassword.isNotEmpty() && u.tradePassword == r.str("password")) ok().also { u.tradePassChecked = true } else fail(4000, "the trade password is wrong") }
        }
        // Needs a setTradePwd code and stores the new value whether or not one was already set.
        b.route("POST", "/user.v1/user/trade/pwd/set") { r ->
            withUser(r) { u -> checkCode("${u.countryCode}|${u.mobile}|setTradePwd", r.str("captcha")) ?: run { u.tradePassword = r.str("tradePassword"); ok() } }
        }
        b.route("POST", "/user.v1/user/trade/pwd/change") { r ->
            withUser(r) { u -> if (u.tradePassword != r.str("oldPwd")) fail(4000, "the trade password is wrong") else { u.tradePassword = r.str("tradePassword"); ok() } }
        }
        // Echoes the caller's own token in the user map.
        b.route("GET", "/user.v1/user/index") { r -> withUser(r) { u -> ok(userJson(u, r.headers("token"))) } }
        // After renewal the old token answers 401.
        b.route("POST", "/user.v1/user/login/renewal") { r ->
            withUser(r) { u ->
                // the old token gives way to a new one
                sessions.remove(r.headers("token"))
                val token = UUID.randomUUID().toString()
                sessions[token] = u
                ok(userJson(u, token))
            }
        }
        // Ends only the session of this token; the user's other tokens stay valid.
        b.route("POST", "/user.v1/user/logout") { r -> withUser(r) { sessions.remove(r.headers("token")); ok() } }
        // The code's value is not compared here, only its presence; comparing it is the job of
        // sms/check/user, which leaves it in place.
        b.route("GET", "/user.v1/destroy/submit") { r ->
            withUser(r) { u ->
                // the code sent for destroySubmit must have been checked first
                if (sms.remove("${u.countryCode}|${u.mobile}|destroySubmit") == null) return@withUser fail(4000, "please verify the SMS code first")
                // the closure is pending: the account stays signed in, and the next login asks to confirm (1010602)
                u.destroySubmitted = true
                ok()
            }
        }
        b.route("GET", "/user.v1/device/list") { r -> withUser(r) { u -> ok(r.pageOf(u.devices.values.toList())) } }
        // Only the fields present in the request change; sending neither field still answers ok.
        b.route("POST", "/user.v1/user/profile") { r ->
            withUser(r) { u ->
                if (r.params.containsKey("nickname")) {
                    val name = r.str("nickname").trim()
                    // The name is trimmed first, so "  Bob  " is stored as "Bob". Length counts
                    // UTF-16 chars, so 11 or more, or none, is refused.
                    if (name.isEmpty() || name.length > 10) return@withUser fail(4000, "the nickname must have 1 to 10 characters")
                    u.nickname = name
                }
                if (r.params.containsKey("avatar")) u.avatar = r.str("avatar")
                ok()
            }
        }
        // The files parameter must be a list of name-to-bytes pairs; anything else counts as no
        // files.
        b.route("POST", "/system.v1/common/uploads") { r ->
            withUser(r) {
                // one address a file, in the order sent, as UploadsBean reads them; the file is served there
                @Suppress("UNCHECKED_CAST")
                val files = r.params["files"] as? List<Pair<String, ByteArray>> ?: emptyList()
                // An empty list is refused with 400, and each file gets its own path under a new
                // id.
                if (files.isEmpty()) fail(400, "no file")
                else ok(mapOf("url" to files.map { (name, bytes) ->
                    val path = "/uploads/${b.newId()}/$name"
                    uploads[path] = (URLConnection.guessContentTypeFromName(name) ?: "image/*") to bytes
                    "${b.baseUrl}$path"
                }))
            }
        }
        // Keyed by logDate, so a second upload for the same date replaces the first address.
        b.route("POST", "/system.v1/log/upload") { r ->
            withUser(r) { u -> if (r.str("logUrl").isBlank()) fail(400, "no log file") else { u.logs[r.str("logDate")] = r.str("logUrl"); ok() } }
        }

        // ---- daily sign-in ----
        b.route("GET", "/active.v1/integration/getSignInfo") { r ->
            withUser(r) { u -> ok(mapOf("hasSign" to (u.lastSignDay == today()), "signDays" to u.signDays, "days" to u.signDays, "points" to u.points, "integral" to u.points)) }
        }
        // Only one sign-in per day, where the day is today()'s count of UTC days.
        b.route("POST", "/active.v1/integration/signIn") { r ->
            withUser(r) { u ->
                if (u.lastSignDay == today()) return@withUser fail(4000, "already signed in today")
                // A sign-in on the day after the last one extends the streak: days 41 then 42 give
                // 2. Any gap restarts it at 1, and each sign-in adds 10 points.
                u.signDays = if (u.lastSignDay == today() - 1) u.signDays + 1 else 1
                u.lastSignDay = today()
                u.points += 10
                ok(mapOf("points" to u.points))
            }
        }

        // ---- watchlist ----
        b.route("GET", "/user.v1/optional/index") { r ->
            withUser(r) { u ->
                val items = u.optionals.filter { o -> b.market.find(o["market"] as String, o["symbol"] as String)?.let { b.market.inMarket(r.str("marketType"), it) } ?: true }
                // The filter above keeps entries whose instrument is no longer found. Pinned
                // entries come first, because putSort==0 sorts false before true, then by pin
                // rank, then by sort: A(0,1), B(2,2) and C(1,3) come out C, B, A.
                ok(mapOf("list" to items.sortedWith(compareBy<Map<String, Any?>> { it["putSort"] == 0 }.thenBy { it["putSort"] as Int }.thenBy { it["sort"] as Int })))
            }
        }
        // Needs no sign-in: it lists the id maps of the securityType "1" instruments in the
        // requested market.
        b.route("GET", "/user.v1/optional/recommend/list") { r ->
            ok(r.pageOf(b.market.instruments.filter { it.securityType == "1" && b.market.inMarket(r.str("marketType"), it) }.map { it.id() }))
        }
        b.route("POST", "/user.v1/optional/insert") { r -> withUser(r) { u -> insertOptional(u, r.str("market"), r.str("securityType"), r.str("symbol")) } }
        // Unknown keys and entries already in the list are skipped without error, so the route
        // always answers ok for a signed-in user.
        b.route("POST", "/user.v1/optional/batch/insert") { r ->
            withUser(r) { u ->
                // instruments: a list of {market,securityType,symbol} or MARKET|type|SYMBOL keys
                val raw = r.params["instruments"]
                // A list of maps becomes "market|securityType|symbol" keys; any other value is
                // read as a comma list such as "MKT|1|ABC,MKT|1|XYZ".
                val keys = when (raw) {
                    is List<*> -> raw.map { (it as? Map<*, *>)?.let { m -> "${m["market"]}|${m["securityType"]}|${m["symbol"]}" } ?: it.toString() }
                    else -> r.str("instruments").split(",")
                }
                // Keys that b.market.fromKey cannot resolve are dropped.
                keys.mapNotNull { b.market.fromKey(it.trim()) }.forEach { insertOptional(u, it.market, it.securityType, it.symbol) }
                ok()
            }
        }
        b.route("POST", "/user.v1/optional/delete") { r ->
            withUser(r) { u ->
                val ids = ids(r.params["id"] ?: r.params["ids"])
                if (ids.isEmpty()) return@withUser fail(400, "nothing selected")
                // Ids are compared as strings, which matches the string ids insertOptional stores;
                // ids() turns a JSON number such as 12.0 into "12".
                u.optionals.removeIf { it["id"].toString() in ids }
                ok()
            }
        }
        // Unknown ids in the order are ignored.
        b.route("POST", "/user.v1/optional/sort") { r ->
            withUser(r) { u ->
                // sort: the watchlist ids in their new order; ids left out are deleted (the edit screen deletes that way)
                val order = ids(r.params["sort"] ?: r.params["id"])
                // An empty or missing order leaves no ids, so this empties the whole watchlist.
                u.optionals.removeIf { it["id"].toString() !in order }
                order.forEachIndexed { i, id -> u.optionals.firstOrNull { it["id"].toString() == id }?.set("sort", i + 1) }
                ok()
            }
        }
        // Sending id with putSort 0 unpins just that entry.
        b.route("POST", "/user.v1/optional/putSort") { r ->
            withUser(r) { u ->
                // putSort: the pinned ids in their order (ranks 1, 2, ...), the others are unpinned; a lone number pins the id given
                val list = ids(r.params["putSort"])
                // With a list ["7","3"], entry 7 gets rank 1, entry 3 gets rank 2, and every other
                // entry gets 0 (indexOf gives -1).
                if (r.params.containsKey("id")) {
                    val o = u.optionals.firstOrNull { it["id"].toString() == r.str("id") } ?: return@withUser fail(400, "not in the watchlist")
                    o["putSort"] = r.int("putSort")
                } else u.optionals.forEach { it["putSort"] = list.indexOf(it["id"].toString()) + 1 }
                ok()
            }
        }

        // ---- stock details (watchlist and alert ids) ----
        b.route("GET", "/market.v1/quota/getDetail") { r ->
            // An IPO not yet listed has no quote: greyFlag 1 sends the app's screens down their IPO path.
            b.trading.ipos(r).firstOrNull { it["symbol"] == r.str("symbol") && it["market"] == r.str("market") && it["schedule"] != 3 }?.let { ipo ->
                return@route ok(ipo.filterKeys { it in listOf("market", "securityType", "symbol", "name") } + mapOf("optionId" to "0", "warnId" to "0",
                    "quoteDepth" to 5, "isSupportFinance" to false, "isSupportShort" to false, "greyFlag" to 1, "isDelay" to false, "id" to "${ipo["market"]}|${ipo["symbol"]}"))
            }
            // Listed instruments answer for guests too; without a user, optionId and warnId are
            // "0".
            val inst = b.market.fromReq(r) ?: return@route fail(400, "unknown instrument")
            val u = user(r)
            val option = u?.optionals?.firstOrNull { it["market"] == inst.market && it["symbol"] == inst.symbol }
            val warn = u?.warns?.firstOrNull { it["market"] == inst.market && it["symbol"] == inst.symbol }
            // isSupportFinance is true only for HKEX instruments.
            ok(inst.id() + mapOf("optionId" to (option?.get("id")?.toString() ?: "0"), "warnId" to (warn?.get("id")?.toString() ?: "0"),
                "quoteDepth" to 5, "isSupportFinance" to (inst.market == "HKEX"), "isSupportShort" to false, "greyFlag" to 3, "isDelay" to false,
                "id" to "${inst.market}|${inst.symbol}"))
        }

        // ---- price alerts and messages ----
        b.route("POST", "/user.v1/warn/setWarn") { r ->
            withUser(r) { u ->
                val inst = b.market.fromReq(r) ?: return@withUser fail(400, "unknown instrument")
                // These values are stored as sent, with the day limits in percent; warnJson
                // divides them by 100 when sending them out.
                val values = listOf("targetHigh", "targetLow", "dayGain", "dayDecline").associateWith { r.num(it) }
                // An alert needs at least one nonzero value, and a limit left at 0 stays off in
                // checkWarnings.
                if (values.values.all { it == 0.0 }) return@withUser fail(4000, "please set at least one alert")
                val price = b.market.price(inst)
                // At a price of 10, a targetHigh of 9.5 or 10 is refused, while 0 skips the check;
                // targetLow below mirrors this.
                if (values["targetHigh"]!! > 0 && values["targetHigh"]!! <= price) return@withUser fail(4000, "the target high must be above the price")
                if (values["targetLow"]!! > 0 && values["targetLow"]!! >= price) return@withUser fail(4000, "the target low must be below the price")
                // Reuses the alert with this warnId, unless it is "0", or else the instrument's
                // alert, or else makes a new one; the last two keep one alert per instrument.
                val w = u.warns.firstOrNull { it["id"].toString() == r.str("warnId") && r.str("warnId") != "0" }
                    ?: u.warns.firstOrNull { it["market"] == inst.market && it["symbol"] == inst.symbol }
                    ?: mutableMapOf<String, Any?>("id" to b.newId()).also { u.warns += it }
                // Overwrites the instrument and limits but keeps raised, so an alert that is
                // already raised stays quiet under its new limits until no limit is hit.
                w.putAll(inst.id() + values)
                ok(mapOf("warnId" to w["id"]))
            }
        }
        b.route("GET", "/user.v1/warn/getWarn") { r ->
            withUser(r) { u ->
                val inst = b.market.fromReq(r)
                // Matches on either warnId or id, then falls back to the instrument; with no match
                // the data is null.
                val w = u.warns.firstOrNull { it["id"].toString() == r.str("warnId") || it["id"].toString() == r.str("id") }
                    ?: u.warns.firstOrNull { inst != null && it["market"] == inst.market && it["symbol"] == inst.symbol }
                ok(w?.let { warnJson(it) })
            }
        }
        b.route("POST", "/user.v1/warn/delete") { r ->
            withUser(r) { u ->
                val ids = ids(r.params["id"] ?: r.params["warnId"])
                // Answers 400 when none of the given ids matched.
                if (!u.warns.removeIf { it["id"].toString() in ids }) fail(400, "no such alert") else ok()
            }
        }
        // Unlike the watchlist, alerts whose instrument is no longer found are left out.
        b.route("GET", "/user.v1/warn/warnList") { r ->
            withUser(r) { u ->
                ok(r.pageOf(u.warns.filter { w -> b.market.find(w["market"] as String, w["symbol"] as String)?.let { b.market.inMarket(r.str("marketType"), it) } ?: false }
                    .map { warnJson(it) }))
            }
        }
        // Both fields carry the same count of unread messages.
        b.route("GET", "/user.v1/message/summary") { r ->
            withUser(r) { u -> ok(mapOf("unReadCount" to u.messages.count { it["isRead"] == 0 }, "count" to u.messages.count { it["isRead"] == 0 })) }
        }
        // Fixed to two types; content and pushTime come from the newest message of each type, and
        // they are "" and 0 when there is none.
        b.route("GET", "/user.v1/message/type/list") { r ->
            withUser(r) { u ->
                ok(mapOf("list" to listOf("stock_news" to "Price alerts", "notice" to "Notifications").map { (type, name) ->
                    val mine = u.messages.filter { it["type"] == type }
                    mapOf("type" to type, "name" to name, "icon" to "", "unReadCount" to mine.count { it["isRead"] == 0 },
                        "content" to (mine.firstOrNull()?.get("content") ?: ""), "pushTime" to (mine.firstOrNull()?.get("pushTime") ?: 0))
                }))
            }
        }
        // An empty type lists every message.
        b.route("GET", "/user.v1/message/list") { r ->
            withUser(r) { u ->
                val mine = u.messages.filter { r.str("type").isEmpty() || it["type"].toString() == r.str("type") }
                // The page is built from copies before marking, so it still shows as unread the
                // messages that were unread before this call.
                val page = r.pageOf(mine.map { HashMap(it) })
                mine.forEach { it["isRead"] = 1 }
                ok(page)
            }
        }
        b.route("POST", "/user.v1/message/read/all") { r -> withUser(r) { u -> u.messages.forEach { it["isRead"] = 1 }; ok() } }

        // ---- push settings ----
        b.route("GET", "/user.v1/config/info") { r ->
            withUser(r) { u ->
                @Suppress("UNCHECKED_CAST")
                val keys = b.data["pushSettingKeys"] as List<String>
                ok(mapOf("key" to r.str("key"), "value" to u.pushConfig[r.str("key")],
                    "list" to keys.mapIndexed { i, k -> mapOf("type" to k, "id" to i + 1, "status" to (u.pushConfig[k] ?: 1)) }))
            }
        }
        // The stored status for a type defaults to 1 in config/info until this route sets one.
        b.route("POST", "/user.v1/config/update") { r ->
            withUser(r) { u ->
                // value: a list of {type,status}; each one is stored under its type
                val value = r.params["value"]
                // A string value is parsed as JSON with Gson; text that does not parse is ignored,
                // and no type is updated.
                val list: List<*>? = when (value) {
                    is List<*> -> value
                    is String -> runCatching { b.gson.fromJson(value, List::class.java) }.getOrNull()
                    else -> null
                }
                // Gson reads JSON numbers as Double, so a status of 1.0 is stored as 1; a status
                // that is not a number is stored as it came.
                list?.forEach { (it as? Map<*, *>)?.let { m -> u.pushConfig[m["type"].toString()] = (m["status"] as? Number)?.toInt() ?: m["status"] } }
                // The raw value is also kept under the key parameter, and config/info hands it
                // back as value.
                u.pushConfig[r.str("key")] = value
                ok()
            }
        }

        // ---- search history ----
        // a guest has no history; instruments, when sent, keeps the entries under those "market|securityType|" prefixes
        b.route("GET", "/user.v1/search/history") { r ->
            val prefixes = r.str("instruments").split(",").filter { it.isNotBlank() }
            // The prefix "MKT|1|" keeps only entries of that market and securityType; with no
            // prefixes sent, every entry is kept.
            ok(r.pageOf((user(r)?.searches ?: emptyList()).filter { e -> prefixes.isEmpty() || "${e["market"]}|${e["securityType"]}|" in prefixes }))
        }
        // a guest's pick is not kept
        b.route("POST", "/user.v1/search/history") { r ->
            if (user(r) == null) return@route ok()
            withUser(r) { u ->
                val inst = b.market.find(r.str("market"), r.str("symbol")) ?: return@withUser fail(400, "unknown instrument")
                // Dropping the old entry first moves a repeated pick to the front with a new id.
                u.searches.removeIf { it["market"] == inst.market && it["symbol"] == inst.symbol }
                u.searches.add(0, inst.id() + ("id" to b.newId().toString()))
                ok()
            }
        }
        b.route("POST", "/user.v1/search/delete") { r ->
            withUser(r) { u ->
                val ids = ids(r.params["id"])
                // With no ids, the whole history is cleared.
                if (ids.isEmpty()) u.searches.clear() else u.searches.removeIf { it["id"] in ids }
                ok()
            }
        }

        // ---- comments ----
        b.route("GET", "/user.v1/comment/index") { r ->
            val key = "${r.str("market")}|${r.str("symbol")}"
            // For a guest every isFabulous is 0; each comment is sent as a shallow copy without
            // its likers set.
            val me = user(r)
            ok(r.pageOf(comments[key].orEmpty().map { c ->
                HashMap(c).apply { put("isFabulous", if (me != null && (c["likers"] as Set<*>).contains(me.id)) 1 else 0); remove("likers") }
            }))
        }
        // The comment is looked up by id across every instrument.
        b.route("POST", "/user.v1/comment/giveFabulous") { r ->
            withUser(r) { u ->
                val c = comments.values.flatten().firstOrNull { it["id"].toString() == r.str("commentId") } ?: return@withUser fail(400, "no such comment")
                @Suppress("UNCHECKED_CAST")
                val likers = c["likers"] as MutableSet<Int>
                // A like toggles: a second like from the same user removes the first.
                if (!likers.add(u.id)) likers.remove(u.id)
                c["fabulousNum"] = likers.size
                ok()
            }
        }
        b.route("POST", "/user.v1/comment/setComment") { r ->
            withUser(r) { u ->
                if (r.str("content").isBlank()) return@withUser fail(4000, "please write a comment")
                val inst = b.market.find(r.str("market"), r.str("symbol")) ?: return@withUser fail(400, "unknown instrument")
                addComment(u, inst.market, inst.symbol, r.str("content"))
                ok()
            }
        }
        // Replies are appended in order, unlike comments, which go to the head.
        b.route("POST", "/user.v1/comment/setReply") { r ->
            withUser(r) { u ->
                if (r.str("content").isBlank()) return@withUser fail(4000, "please write a reply")
                val c = comments.values.flatten().firstOrNull { it["id"].toString() == r.str("commentId") } ?: return@withUser fail(400, "no such comment")
                // An unknown or missing toUid is stored as 0, with replyUser null.
                val to = users.firstOrNull { it.id.toString() == r.str("toUid") }
                @Suppress("UNCHECKED_CAST")
                (c["reply"] as MutableList<Map<String, Any?>>).add(mapOf("replyId" to b.newId(), "commentId" to c["id"], "userId" to u.id, "content" to r.str("content"),
                    "toUid" to (to?.id ?: 0),
                    "fromUser" to mapOf("id" to u.id, "nickname" to u.nickname, "avatar" to u.avatar),
                    "replyUser" to to?.let { mapOf("id" to it.id, "nickname" to it.nickname, "avatar" to it.avatar) }))
                ok()
            }
        }
    }

    /** Adds a comment: the seed of the discussion tab, and each post from the app. */
    fun addComment(u: User, market: String, symbol: String, content: String) {
        // Comments go to the head of their list under "market|symbol", the key comment/index
        // reads. userInfo is a copy, so later nickname or avatar changes do not reach old
        // comments.
        comments.getOrPut("$market|$symbol") { ArrayList() }.add(0, mutableMapOf("id" to b.newId(), "content" to content, "image" to emptyList<String>(),
            "createTime" to System.currentTimeMillis() / 1000, "fabulousNum" to 0, "likers" to HashSet<Int>(), "reply" to ArrayList<Map<String, Any?>>(),
            "userInfo" to mapOf("id" to u.id, "nickname" to u.nickname, "avatar" to u.avatar)))
    }

    private fun insertOptional(u: User, market: String, securityType: String, symbol: String): Reply {
        // The instrument must be known, and one entry per market and symbol is allowed.
        val inst = b.market.find(market, symbol) ?: return fail(400, "unknown instrument")
        u.optionals.firstOrNull { it["market"] == inst.market && it["symbol"] == inst.symbol }?.let { return fail(4000, "already in the watchlist") }
        val id = b.newId()
        // sort is one past the highest in use (sorts 1 and 4 give 5, and an empty list gives 1); a
        // new entry is unpinned.
        u.optionals += mutableMapOf("id" to id.toString(), "market" to inst.market, "securityType" to inst.securityType, "symbol" to inst.symbol,
            "name" to inst.name, "sort" to (u.optionals.maxOfOrNull { it["sort"] as Int } ?: 0) + 1, "putSort" to 0, "isNotice" to 0, "isWarning" to false)
        return ok(mapOf("id" to id.toString(), "optionId" to id.toString()))
    }

    /**
     * raised is dropped from the output; target prices go out as strings of the Double, so 10.5
     * gives "10.5" and 0.0 gives "0.0".
     */
    private fun warnJson(w: Map<String, Any?>): Map<String, Any?> = w.filterKeys { it != "raised" } + mapOf(
        "warnId" to w["id"], "targetUpPrice" to w["targetHigh"].toString(), "targetDownPrice" to w["targetLow"].toString(),
        // Day limits are kept in percent and go out as fractions (0.05 for 5%), as the app's beans read them.
        "dayGain" to (w["dayGain"] as Double) / 100, "dayDecline" to (w["dayDecline"] as Double) / 100,
        "targetUpGain" to ((w["dayGain"] as Double) / 100).toString(), "targetDownGain" to ((w["dayDecline"] as Double) / 100).toString())

    /** Ids sent as one value, a comma list or a JSON list. */
    fun ids(raw: Any?): List<String> = when (raw) {
        // null gives []; [3.0, "x"] gives ["3","x"]; a lone 12.0 gives ["12"]; the text "[1,
        // \"2\"]" gives ["1","2"].
        null -> emptyList()
        is List<*> -> raw.map { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }
        is Double -> listOf(raw.toLong().toString())
        else -> raw.toString().trim('[', ']').split(",").map { it.trim().trim('"') }.filter { it.isNotEmpty() }
    }

    /**
     * Whole UTC days since the epoch: 86,400,000 ms make one day.
     */
    private fun today() = System.currentTimeMillis() / 86_400_000
}
