// A stand-in for the app's backend, no part of the app: the in-memory state (seeded by Seed.kt) and the
// REST routes under /api/v1/ plus the chat history and chat messages, in the JSON shapes the app reads.
package ru.telvotia.esys.stubs

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

typealias Obj = MutableMap<String, Any?>

class Upload(val name: String, val contentType: String, val bytes: ByteArray)
class FileBody(val bytes: ByteArray, val contentType: String)
class Redirect(val url: String)
class Reply(val status: Int, val payload: Any?)
class ApiError(val status: Int, val code: String, title: String, val source: String? = null) : Exception(title)

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)
@Suppress("UNCHECKED_CAST")
fun Any?.asObj(): Obj = this as Obj
@Suppress("UNCHECKED_CAST")
fun Obj.items(key: String): MutableList<Any?> = this[key] as MutableList<Any?>
fun Obj.sub(key: String): Obj = this[key].asObj()
fun Obj.objs(key: String): List<Obj> = items(key).map { it.asObj() }
fun Obj.long(key: String): Long? = when (val v = this[key]) { is Number -> v.toLong(); is String -> v.toLongOrNull(); else -> null }
fun Obj.num(key: String): Double? = when (val v = this[key]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null }
fun Obj.str(key: String): String? = this[key]?.toString()
fun now() = System.currentTimeMillis()
const val DAY = 86_400_000L

class Subscriber(val profile: Obj, val guest: Boolean = false) {
    val accounts = mutableListOf<Obj>()
    val settings = mutableListOf<Obj>()
    val devices = mutableSetOf<String>()
    val viewedStories = mutableSetOf<Long>()
    val userId get() = profile.long("user_id")!!
    val connections get() = accounts.flatMap { it.objs("connections") }
}

class Session(val subscriber: Subscriber, val expiresAt: Long)

class Call(val method: String, val groups: List<String>, val query: Map<String, String>, val body: Any?, val user: Subscriber?, val parts: List<Upload>) {
    val me get() = user!!
    fun body(): Obj = body as? Obj ?: throw ApiError(400, "invalid_request", "A JSON object is expected")
    fun id(i: Int = 0) = groups[i].toLong()
    fun query(name: String) = query[name] ?: throw ApiError(400, "invalid_request", "Query parameter $name is missing")
}

private class Route(val method: String?, path: String, val open: Boolean, val handler: (Call) -> Any?) {
    val regex = Regex(path.replace("{n}", "(\\d+)").replace("{s}", "([^/]+)"))
}

class Backend(val base: String) {
    private var seq = 10_000L
    fun nextId() = ++seq
    val subscribers = mutableListOf<Subscriber>()
    val passwords = mutableMapOf<String, String>()
    val codes = mutableMapOf<String, String>()
    val access = mutableMapOf<String, Session>()
    val refresh = mutableMapOf<String, Subscriber>()
    val files = mutableMapOf<String, FileBody>()
    val definitions = mutableMapOf<Long, Obj>()
    val tariffs = mutableListOf<Obj>()
    val tvPacks = mutableListOf<Obj>()
    val zaltarexPacks = mutableListOf<Obj>()
    val channels = mutableMapOf<Long, List<Obj>>()
    val notifications = mutableListOf<Obj>()
    val statements = mutableListOf<Obj>()
    val payments = mutableListOf<Obj>()
    val discounts = mutableListOf<Obj>()
    val gateway = mutableMapOf<Long, Obj>()
    val contracts = mutableListOf<Obj>()
    val offices = mutableListOf<Obj>()
    val banners = mutableListOf<Obj>()
    val services = mutableListOf<Obj>()
    val stories = mutableListOf<Obj>()
    val promos = mutableListOf<Obj>()
    val topics = mutableListOf<Obj>()
    val feedback = mutableListOf<Obj>()
    val chats = mutableMapOf<Long, MutableList<Obj>>()
    val confirmedPushes = mutableListOf<Long>()

    init {
        seed()
    }

    private val routes = listOf(
        // Auth: the login calls and the code are open; by_login takes a token when there is one.
        Route(null, "phone_verification/send_code", true) { issue("phone:" + phoneKey(it.body()["phone"])) },
        Route("POST", "auth/by_phone", true) { byPhone(it) },
        Route("POST", "auth/guest", true) { guest(it) },
        Route("POST", "auth/by_login", true) { byLogin(it) },
        Route("POST", "auth/refresh", true) { renew(it) },
        Route("GET", "auth_debug/get_tokens/{n}", false) { c -> tokens(owner(c.id()) ?: throw notFound("abonent_not_found", "No subscriber has this connection")) },
        Route("POST", "auth/device", false) { c -> c.query["device_id"]?.let(c.me.devices::remove); c.body().str("token")?.let(c.me.devices::add); message("Device registered") },
        Route("DELETE", "auth/device", true) { c -> subscribers.forEach { it.devices.remove(c.query("device_id")) }; message("Device removed") },
        // Profile
        Route("GET", "profile", false) { it.me.profile },
        Route("DELETE", "profile/delete_profile", false) { deleteProfile(it.me) },
        Route("POST", "profile/request_email_code", false) { c -> issue("email:" + c.body().str("email")!!.lowercase()) + ("is_success" to true) },
        Route("PUT", "profile/add_email", false) { addEmail(it) },
        Route("PATCH", "profile/change_email", false) { changeEmail(it) },
        Route("DELETE", "profile/delete_email", false) { c -> c.me.profile.items("emails").remove(email(c)); c.me.profile },
        Route("PUT", "profile/add_phone", false) { addPhone(it) },
        Route("PATCH", "profile/update_phone", false) { updatePhone(it) },
        Route("PATCH", "profile/set_main_phone", false) { setMainPhone(it) },
        Route("POST", "profile/upload_avatar", false) { uploadAvatar(it) },
        Route("DELETE", "profile/delete_avatar", false) { c -> c.me.profile.str("avatar")?.let { files.remove(it.substringAfterLast('/')) }; c.me.profile["avatar"] = null; c.me.profile },
        Route("PATCH", "profile/update_passport", false) { updatePassport(it) },
        // Accounts, statistics, connections
        Route(null, "accounts", false) { c -> page(c.me.accounts.map(::costs), c.body as? Obj) },
        Route("GET", "accounts/{n}/widget", false) { c -> costs(account(c)).let { a -> obj("id" to a["id"], "balance" to a["balance"], "full_cost" to a["full_cost"], "recommended_payment_date" to a.objs("connections").firstOrNull()?.get("recommended_payment_date")) } },
        Route(null, "accounts/{n}/general_stat", false) { generalStat(it) },
        Route(null, "accounts/{n}/discounts/stat", false) { discountStat(it) },
        Route(null, "accounts/{n}/payments", false) { c -> val a = account(c); val p = period(c.body as? Obj); page(payments.filter { it["account_id"] == a["id"] && it.long("payment_date")!! in p }.sortedByDescending { it.long("payment_date") }, (c.body as? Obj)?.get("pagination") as? Obj) },
        Route(null, "accounts/{n}/discounts", false) { discountList(it) },
        Route("GET", "connections/{n}", false) { c -> connection(c.me, c.id()).also { conn -> costs(c.me.accounts.first { a -> conn in a.objs("connections") }) } },
        Route("GET", "contracts", false) { c -> val ids = c.me.connections.map { it["id"] }; contracts.filter { it["connection_id"] in ids && (c.query["connection_id"] == null || it.long("connection_id") == c.query["connection_id"]!!.toLong()) } },
        // Network cards: the app's methods for these are opaque; white_ip is switched off by DELETE, on by any other.
        Route(null, "network_cards/change_mac", false) { c -> card(c).let { it["mac"] = c.body().str("mac") }; message("MAC address changed") },
        Route(null, "network_cards/delete_ip", false) { c -> val card = card(c); internet(conn(c)).items("network_cards").remove(card); message("IP address deleted") },
        Route(null, "network_cards/white_ip", false) { whiteIp(it) },
        // Tariffs
        Route(null, "tariffs/tariff_speeds", false) { c -> obj("speeds" to matching(c, exact = true).map { it.sub("tariff_info")["speed_day_in"] }.distinct().sortedBy { (it as Number).toLong() }) },
        Route(null, "tariffs/recommended", false) { c -> matching(c, exact = false).map { obj("label" to "recommended", "tariff" to it) } },
        Route(null, "tariffs/change_tariff", false) { changeTariff(it) },
        Route(null, "tariffs", false) { c -> val b = c.body(); page(matching(c, exact = true).filter { t -> filter(t.sub("tariff_info"), b["filters"]) }, b["pagination"] as? Obj) },
        // TV packs (PUT connects, PATCH disconnects) and Zaltarex
        Route("GET", "tv_packs/available", false) { c -> val on = tvCards(connection(c.me, c.query("connection_id").toLong())).flatMap { it.objs("connected_tvpacks") }.map { it["pack_id"] }; tvPacks.filter { it["id"] !in on } },
        Route("PUT", "tv_packs", false) { tvPack(it, connect = true) },
        Route("PATCH", "tv_packs", false) { tvPack(it, connect = false) },
        Route("GET", "zaltarex_channels/available", false) { zaltarexAvailable(it.me) },
        Route("GET", "zaltarex_channels/{n}", false) { c -> channels[c.id()] ?: throw notFound("pack_not_found", "No such pack") },
        Route("POST", "zaltarex_channels", false) { connectZaltarex(it) },
        // Payments; the payment page is what the bank's page would be: opening it pays.
        Route("POST", "payments/gateways/make_payment", false) { c -> val p = startPayment(c, "bank"); obj("payment_id" to p["id"], "order_id" to "order-${p["id"]}", "payment_url" to p["url"]) },
        Route("POST", "payments/gateways/check_status", false) { c -> val p = gatewayPayment(c); obj("payment_id" to p["id"], "status" to p["status"]) },
        Route("POST", "payments/gateways/qr", false) { c -> val p = startPayment(c, "sbp"); obj("payment_id" to p["id"], "qr_id" to "qr-${p["id"]}", "qr_url" to p["url"], "payment_url" to p["url"]) },
        Route("POST", "payments/gateways/qr/check_status", false) { c -> obj("status" to gatewayPayment(c)["status"]) },
        Route("GET", "payments/gateways/page/{n}", true) { c -> pay(gateway[c.id()] ?: throw notFound("payment_not_found", "No such payment")); Redirect("esys-mobile://payment_success") },
        Route(null, "payments/make_credit", false) { promisedPayment(it) },
        // Notifications and their settings
        Route("GET", "notifications/settings", false) { it.me.settings },
        Route("PATCH", "notifications/settings", false) { c -> val b = c.body(); c.me.settings.first { it["notification_type"] == b["notification_type"] }["is_active"] = b["is_active"] == true; c.me.settings },
        Route("POST", "notifications/confirm_push", true) { c -> confirmedPushes += c.query("task_id").toLong(); message("Delivery confirmed") },
        Route("POST", "notifications/mark_as_read", false) { c -> mine(c.me).filter { it["read_at"] == null }.forEach(::read); message("All notifications are read") },
        Route("PATCH", "notifications/{n}/mark_as_read", false) { c -> mine(c.me).firstOrNull { it.long("id") == c.id() }?.also(::read) ?: throw notFound("notification_not_found", "No such notification") },
        Route(null, "notifications", false) { c -> val b = c.body as? Obj; page(mine(c.me).filter { filter(it, b?.get("filters")) }, b?.get("pagination") as? Obj) },
        // Statements and tickets
        Route(null, "statements", false) { c -> val ids = c.me.connections.map { it["id"] }; page(statements.filter { it["connection_id"] in ids }.sortedByDescending { it.long("id") }, c.body as? Obj) },
        Route("POST", "tickets", false) { createTicket(it) },
        // Content
        Route("GET", "offices", false) { offices },
        Route("GET", "banners", false) { banners },
        Route("GET", "abonent_services", false) { services },
        Route("GET", "stories", false) { c -> stories.map { story(it, c.me) } },
        Route("POST", "stories/{n}/view", false) { c -> val s = stories.firstOrNull { it.long("id") == c.id() } ?: throw notFound("story_not_found", "No such story"); if (c.me.viewedStories.add(c.id())) s["story_views"] = s.long("story_views")!! + 1; story(s, c.me) },
        Route(null, "promos", false) { c -> page(promos, c.body as? Obj) },
        Route("GET", "feedback/topics", false) { topics },
        Route("POST", "feedback", false) { c -> feedback += c.body(); message("Thank you for the feedback") },
        // Files
        Route("POST", "attachments", false) { c -> c.parts.ifEmpty { throw ApiError(400, "invalid_request", "No file in part files") }.map { attachment(store("attachment", it.bytes, it.contentType), it.name, it.contentType) } },
        Route("GET", "file_proxy/{s}", true) { c -> files[c.groups[0]] ?: throw notFound("file_not_found", "No such file") },
        // The web site's files (the privacy policy), open to all
        Route("GET", "file_proxy/(.+/.+)", true) { c -> files[c.groups[0]] ?: throw notFound("file_not_found", "No such file") },
        // Chat history (the chat host's path)
        Route("POST", "chat_history", false) { chatHistory(it) },
    )

    fun handle(method: String, uri: String, query: Map<String, String>, body: String?, parts: List<Upload>, bearer: String?): Reply = try {
        val path = when {
            uri.startsWith("/api/v1/") -> uri.removePrefix("/api/v1/").trimEnd('/')
            uri == "/chat_history" || uri == "/api/chat_history" -> "chat_history"
            uri.startsWith("/upload/files/") -> "file_proxy/" + uri.removePrefix("/upload/files/")
            else -> throw notFound("not_found", "No such path")
        }
        val matches = routes.filter { it.regex.matches(path) }
        if (matches.isEmpty()) throw notFound("not_found", "No such path")
        val route = matches.firstOrNull { it.method == null || it.method == method }
            ?: throw ApiError(405, "method_not_allowed", "$method is not served on $path")
        val session = bearer?.let { access[it] }?.takeIf { it.expiresAt > now() }
        if (!route.open && session == null) throw ApiError(401, "unauthorized", "Authorization required")
        val parsed = if (body.isNullOrBlank()) null else parse(body)
        Reply(200, route.handler(Call(method, route.regex.matchEntire(path)!!.groupValues.drop(1), query, parsed, session?.subscriber, parts)))
    } catch (e: ApiError) {
        Reply(e.status, obj("errors" to listOf(obj("id" to UUID.randomUUID().toString(), "status" to e.status, "code" to e.code, "title" to e.message, "detail" to e.message, "source" to e.source))))
    } catch (e: RuntimeException) {
        e.printStackTrace()
        Reply(500, obj("errors" to listOf(obj("status" to 500, "code" to "internal_error", "title" to e.toString()))))
    }

    private fun notFound(code: String, title: String) = ApiError(404, code, title)
    fun message(text: String) = obj("message" to text)
    fun fileUrl(id: String) = "$base/api/v1/file_proxy/$id"
    fun store(kind: String, bytes: ByteArray, contentType: String) = "$kind-${nextId()}".also { files[it] = FileBody(bytes, contentType) }

    // --- auth ---

    private fun phoneKey(phone: Any?): String = phone.asObj().let { p -> (p.str("extension").orEmpty() + p.str("phone_number").orEmpty()).filter(Char::isDigit) }
    private fun hasPhone(s: Subscriber, key: String) = s.profile.objs("contacts").any { "phone:" + phoneKey(it["phone"]) == key }

    private fun issue(key: String): Obj {
        val code = (1000 + random.nextInt(9000)).toString()
        codes[key] = code
        println("[stubs] code for ${key.substringAfter(':')}: $code")
        return message("Code sent")
    }

    private fun checkCode(key: String, code: String?, consume: Boolean = true) {
        if (code == null || codes[key] != code) throw ApiError(400, "incorrect_auth_code", "Incorrect code")
        if (consume) codes.remove(key)
    }

    private fun tokens(s: Subscriber): Obj {
        val a = UUID.randomUUID().toString()
        val r = UUID.randomUUID().toString()
        val expires = now() + 3_600_000
        access[a] = Session(s, expires)
        refresh[r] = s
        return obj("access_token" to a, "refresh_token" to r, "expires_in" to 3600L, "expires_at" to expires)
    }

    private fun device(s: Subscriber, b: Obj) = (b["device"] as? Obj)?.str("token")?.let { s.devices += it }

    private fun byPhone(c: Call): Obj {
        val b = c.body()
        val key = "phone:" + phoneKey(b["phone"])
        checkCode(key, b.str("code"), consume = false)
        val found = subscribers.filter { !it.guest && hasPhone(it, key) }
        if (found.isEmpty()) throw notFound("abonent_not_found", "No subscriber has this number")
        if (found.size > 1) throw ApiError(409, "ambiguous_result", "Several subscribers have this number")
        codes.remove(key)
        device(found[0], b)
        return tokens(found[0])
    }

    private fun guest(c: Call): Obj {
        val b = c.body()
        checkCode("phone:" + phoneKey(b["phone"]), b.str("code"))
        val userId = nextId()
        val contact = contact(userId, b["phone"].asObj())
        val s = Subscriber(obj("id" to nextId(), "user_id" to userId, "create_date" to now(), "is_juridical" to false, "name" to "",
            "passport" to obj("type" to "unknown"), "birthday" to null, "contacts" to mutableListOf<Any?>(contact), "emails" to mutableListOf<Any?>(),
            "main_phone" to contact, "avatar" to null), guest = true)
        settings(s)
        subscribers += s
        device(s, b)
        return tokens(s)
    }

    private fun byLogin(c: Call): Obj {
        val b = c.body()
        val login = b.str("login")
        val s = subscribers.firstOrNull { s -> s.connections.any { it["login"] == login } }
            ?: throw ApiError(400, "incorrect_auth_credentials", "Unknown login", "AuthByLoginSchema/login")
        if (passwords[login] != b.str("password")) throw ApiError(400, "incorrect_auth_credentials", "Wrong password", "AuthByLoginSchema/password")
        // The number the user came with is bound to the subscriber, so the next SMS log-in finds it.
        (b["phone"] as? Obj)?.let { if (!hasPhone(s, "phone:" + phoneKey(it))) s.profile.items("contacts") += contact(s.userId, it) }
        device(s, b)
        return tokens(s)
    }

    private fun renew(c: Call): Obj {
        val s = refresh.remove(c.body().str("refresh_token")) ?: throw ApiError(401, "invalid_refresh_token", "Unknown refresh token")
        return tokens(s).let { obj("refresh_token" to it["refresh_token"], "access_token" to it["access_token"]) }
    }

    private fun owner(connectionId: Long) = subscribers.firstOrNull { s -> s.connections.any { it.long("id") == connectionId } }

    private fun deleteProfile(s: Subscriber): Obj {
        subscribers -= s
        access.values.removeIf { it.subscriber == s }
        refresh.values.removeIf { it == s }
        return obj("id" to nextId(), "user_id" to s.userId, "created_at" to now())
    }

    // --- profile ---

    fun contact(userId: Long, phone: Obj) = obj("id" to nextId(), "user_id" to userId, "phone" to obj("extension" to phone["extension"], "phone_number" to phone["phone_number"]),
        "is_alert" to false, "is_2fa" to false, "another_routing" to false)

    private fun email(c: Call) = c.me.profile.objs("emails").firstOrNull { it.long("id") == c.body().long("email_id") } ?: throw notFound("email_not_found", "No such e-mail")

    private fun addEmail(c: Call): Obj {
        val b = c.body()
        checkCode("email:" + b.str("email")!!.lowercase(), b.str("code"))
        c.me.profile.items("emails") += obj("id" to nextId(), "user_id" to c.me.userId, "email" to b["email"], "is_alert" to (b["is_alert"] == true))
        return c.me.profile
    }

    private fun changeEmail(c: Call): Obj {
        val b = c.body()
        val e = email(c)
        // a new address takes the code sent to it; the same address (the mailing switch) takes none
        if (!b.str("email").equals(e.str("email"), ignoreCase = true)) checkCode("email:" + b.str("email")!!.lowercase(), b.str("code"))
        e["email"] = b["email"]
        e["is_alert"] = b["is_alert"] == true
        return c.me.profile
    }

    private fun addPhone(c: Call): Obj {
        val b = c.body()
        checkCode("phone:" + phoneKey(b["phone"]), b.str("code"))
        c.me.profile.items("contacts") += contact(c.me.userId, b.sub("phone"))
        return c.me.profile
    }

    private fun updatePhone(c: Call): Obj {
        val b = c.body()
        val contact = c.me.profile.objs("contacts").firstOrNull { it.long("id") == b.long("phone_id") } ?: throw notFound("phone_not_found", "No such phone")
        checkCode("phone:" + phoneKey(b["phone"]), b.str("code"))
        contact["phone"] = obj("extension" to b.sub("phone")["extension"], "phone_number" to b.sub("phone")["phone_number"])
        return c.me.profile
    }

    private fun setMainPhone(c: Call): Obj {
        val b = c.body()
        val key = "phone:" + phoneKey(b["phone"])
        checkCode(key, b.str("code"))
        val p = c.me.profile
        p["main_phone"] = p.objs("contacts").firstOrNull { "phone:" + phoneKey(it["phone"]) == key } ?: contact(c.me.userId, b.sub("phone")).also { p.items("contacts") += it }
        return p
    }

    private fun uploadAvatar(c: Call): Obj {
        val part = c.parts.firstOrNull() ?: throw ApiError(400, "invalid_request", "No file in part files")
        c.me.profile.str("avatar")?.let { files.remove(it.substringAfterLast('/')) }
        c.me.profile["avatar"] = fileUrl(store("avatar", part.bytes, part.contentType))
        return c.me.profile
    }

    private fun updatePassport(c: Call): Obj {
        val b = c.body()
        c.me.profile["passport"] = obj("type" to "person", "id" to nextId(), "user_id" to c.me.userId, "series" to b["series"], "number" to b["number"],
            "department_code" to b["department_code"], "department" to b["department"], "issuance_date" to b.long("issuance_date"), "text" to "${b["series"]} ${b["number"]}")
        return c.me.profile
    }

    fun settings(s: Subscriber) = listOf("low_balance", "new_tariff", "new_chat_message", "new_promo", "new_survey", "new_service", "replenishment_of_balance")
        .forEach { s.settings += obj("notification_type" to it, "is_active" to true) }

    // --- accounts, statistics ---

    private fun account(c: Call) = c.me.accounts.firstOrNull { it.long("id") == c.id() } ?: throw notFound("account_not_found", "No such account")

    /** Works out what the account's connections cost from their tariff and services, and how long the balance lasts. */
    fun costs(a: Obj): Obj {
        var total = 0.0
        for (c in a.objs("connections")) {
            val t = c.sub("tariff")
            var cost = t.sub("tariff_info").num("cost")!!
            t.objs("tariff_macro_services").forEach { m -> cost += m.objs("abonent_services").filter { it["is_connected"] != false }.sumOf { it.num("cost") ?: 0.0 } }
            c.objs("macro_services").forEach { m -> cost += m.objs("services").sumOf { it.num("cost") ?: 0.0 } }
            c["full_cost"] = cost
            c["daily_costs"] = Math.round(cost / 30 * 100) / 100.0
            total += cost
        }
        a["full_cost"] = total
        val balance = a.num("balance")!!
        val date = if (total > 0 && balance > 0) now() + (balance / (total / 30) * DAY).toLong() else now()
        // A connection is blocked while its account's balance is below zero.
        a.objs("connections").forEach { it["recommended_payment_date"] = date; it["is_blocked"] = balance < 0 }
        return a
    }

    private fun period(b: Obj?): LongRange {
        fun at(v: Any?, end: Boolean): Long? = when (v) {
            is Number -> v.toLong()
            is String -> v.toLongOrNull() ?: runCatching { LocalDate.parse(v.take(10)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + if (end) DAY - 1 else 0 }.getOrNull()
            else -> null
        }
        return (at(b?.get("start_from"), false) ?: 0L)..(at(b?.get("end_to"), true) ?: Long.MAX_VALUE)
    }

    private fun generalStat(c: Call): List<Obj> {
        val a = costs(account(c))
        val p = period(c.body as? Obj)
        val paidCount = payments.filter { it["account_id"] == a["id"] && it.long("payment_date")!! in p }.size
        val days = ((minOf(p.last, now()) - maxOf(p.first, a.long("create_date")!!)) / DAY).coerceAtLeast(0)
        // Traffic goes out in bytes (2.5 GB a day), the unit the app reads it in; minutes and events are counts as the app reads them.
        return listOf(obj("stat" to (days * 2.5 * 1024 * 1024 * 1024).toLong(), "unit" to "bytes", "type" to "traffic"), obj("stat" to days * 4.0, "unit" to "min", "type" to "minutes"), obj("stat" to paidCount, "unit" to "pcs", "type" to "events"))
    }

    private fun accountDiscounts(c: Call): List<Obj> {
        val a = account(c)
        val p = period(c.body as? Obj)
        return discounts.filter { it["account_id"] == a["id"] && it.long("created_at")!! in p }
    }

    private fun discountStat(c: Call): Obj {
        val list = accountDiscounts(c)
        return obj("stat" to list.groupBy { it.sub("macro_service")["id"] }.values.map { d -> obj("macro_service" to d[0]["macro_service"], "discounts_sum" to d.sumOf { it.num("value")!! }) },
            "total_sum" to list.sumOf { it.num("value")!! })
    }

    private fun discountList(c: Call): Obj {
        val ids = ((c.body as? Obj)?.get("discount_ids") as? List<*>).orEmpty().map { (it as Number).toLong() }
        return page(accountDiscounts(c).filter { ids.isEmpty() || it.long("id") in ids }, (c.body as? Obj)?.get("pagination") as? Obj)
    }

    // --- connections: network cards, tariffs, packs ---

    private fun connection(s: Subscriber, id: Long) = s.connections.firstOrNull { it.long("id") == id } ?: throw notFound("connection_not_found", "No such connection")

    private fun conn(c: Call): Obj {
        val b = c.body()
        return c.me.connections.firstOrNull { it["id"] == b.long("connection_id") || it["login"] == b["login"] } ?: throw notFound("connection_not_found", "No such connection")
    }

    fun macro(conn: Obj, type: String) = conn.sub("tariff").objs("tariff_macro_services").firstOrNull { it.sub("macro_service_info")["type"] == type }

    private fun internet(conn: Obj) = (macro(conn, "internet") ?: throw ApiError(400, "no_internet", "The connection has no internet")).sub("attributes")

    private fun tvCards(conn: Obj) = macro(conn, "catv")?.sub("attributes")?.objs("tv_cards").orEmpty()

    private fun card(c: Call) = internet(conn(c)).objs("network_cards").firstOrNull { it["ip"] == c.body()["ip"] } ?: throw notFound("ip_not_found", "No such IP address on the connection")

    fun addService(m: Obj, definitionId: Long, connected: Boolean = true): Obj {
        val d = definitions.getValue(definitionId)
        return obj("id" to nextId(), "cost" to d["cost"], "is_connected" to connected, "service_definition" to d).also { m.items("abonent_services") += it }
    }

    private fun removeService(m: Obj, definitionId: Long) = m.items("abonent_services").removeIf { it.asObj().sub("service_definition").long("id") == definitionId }

    /** The card's white IP is the internet's abonent service that its service_id names: switching flips that service's is_connected and the card's address. */
    private fun whiteIp(c: Call): Obj {
        val conn = conn(c)
        val card = card(c)
        val service = macro(conn, "internet")!!.objs("abonent_services").firstOrNull { it["id"] == card["service_id"] }
            ?: throw ApiError(400, "no_white_ip", "The address can't have a white IP")
        if (c.method == "DELETE") {
            if (service["is_connected"] != true) throw ApiError(400, "not_white_ip", "The address is not a white IP")
            card["ip"] = greyIp(conn)
            service["is_connected"] = false
            return message("White IP switched off")
        }
        if (service["is_connected"] == true) throw ApiError(400, "already_white_ip", "The address is a white IP already")
        card["ip"] = "203.0.113.${nextId() % 250 + 1}"
        service["is_connected"] = true
        return message("White IP switched on")
    }

    fun greyIp(conn: Obj) = "10.${conn.long("id")!! % 250}.${nextId() / 250 % 250}.${nextId() % 250 + 1}"

    private fun macroIds(t: Obj) = t.objs("macro_services").map { it.sub("macro_service_info").long("id") }.toSet()

    private fun matching(c: Call, exact: Boolean): List<Obj> {
        val wanted = ((c.body as? Obj)?.get("macro_services") as? List<*>)?.map { (it as Number).toLong() }?.toSet() ?: return tariffs
        return tariffs.filter { if (exact) macroIds(it) == wanted else macroIds(it).containsAll(wanted) && macroIds(it) != wanted }
    }

    private fun changeTariff(c: Call): Obj {
        val b = c.body()
        val conn = connection(c.me, b.long("connection_id") ?: 0)
        val t = tariffs.firstOrNull { it.sub("tariff_info").long("tariff_id") == b.long("tariff_id") } ?: throw notFound("tariff_not_found", "No such tariff")
        applyTariff(conn, t)
        return obj("message" to "Tariff changed to ${t.sub("tariff_info")["name"]}", "tariff_change_request_created" to false)
    }

    /** Puts the connection on tariff t, keeping what the user had in the services both tariffs share (cards, packs, logins). */
    fun applyTariff(conn: Obj, t: Obj) {
        val info = copy(t.sub("tariff_info"))
        val old = (conn["tariff"] as Obj?)?.objs("tariff_macro_services").orEmpty().associateBy { it.sub("macro_service_info")["type"] }
        conn["tariff_id"] = info["tariff_id"]
        conn["next_tariff_id"] = info["tariff_id"]
        conn["tariff"] = obj("tariff_info" to info, "tariff_macro_services" to t.objs("macro_services").map { m ->
            val type = m.sub("macro_service_info").str("type")!!
            obj("macro_service_info" to copy(m["macro_service_info"]), "tariff_services" to copy(m["tariff_services"]),
                "abonent_services" to (old[type]?.get("abonent_services") ?: mutableListOf<Any?>()), "attributes" to (old[type]?.get("attributes") ?: attributes(type, conn)))
        }.toMutableList())
        macro(conn, "internet")?.sub("attributes")?.let { it["speed_day"] = info["speed_day_in"]; it["speed_night"] = info["speed_night_in"] }
    }

    private fun tvPack(c: Call, connect: Boolean): Obj {
        val b = c.body()
        val conn = connection(c.me, b.long("connection_id") ?: 0)
        val card = tvCards(conn).firstOrNull { it.long("id") == b.long("tv_card_id") } ?: throw notFound("tv_card_not_found", "No such TV card")
        val pack = tvPacks.firstOrNull { it.long("id") == b.long("tv_pack") } ?: throw notFound("tv_pack_not_found", "No such TV pack")
        val packs = card.items("connected_tvpacks")
        val on = packs.any { it.asObj()["pack_id"] == pack["id"] }
        if (connect) {
            if (on) throw ApiError(400, "tv_pack_connected", "The pack is connected already")
            packs += obj("id" to nextId(), "pack_id" to pack["id"])
            addService(macro(conn, "catv")!!, pack.long("id")!!)
            return message("${pack["name"]} connected")
        }
        if (!on) throw ApiError(400, "tv_pack_not_connected", "The pack is not connected")
        packs.removeIf { it.asObj()["pack_id"] == pack["id"] }
        removeService(macro(conn, "catv")!!, pack.long("id")!!)
        return message("${pack["name"]} disconnected")
    }

    private fun zaltarexAvailable(s: Subscriber): Obj {
        val itv = s.connections.mapNotNull { macro(it, "itv") }
        val inTariff = itv.flatMap { it.objs("tariff_services") }.map { it.sub("service_definition")["id"] }.toSet()
        return obj("packs" to zaltarexPacks.filter { it["id"] !in inTariff }, "tariff_packs" to zaltarexPacks.filter { it["id"] in inTariff })
    }

    private fun connectZaltarex(c: Call): Obj {
        val b = c.body()
        val conn = connection(c.me, b.long("connection_id") ?: 0)
        val pack = zaltarexPacks.firstOrNull { it.long("service_id") == b.long("service_id") || it.long("id") == b.long("service_id") } ?: throw notFound("pack_not_found", "No such pack")
        val itv = macro(conn, "itv") ?: throw ApiError(400, "no_itv", "The connection's tariff has no Zaltarex")
        if (itv.objs("abonent_services").any { it.sub("service_definition")["id"] == pack["id"] }) throw ApiError(400, "pack_connected", "The pack is connected already")
        addService(itv, pack.long("id")!!)
        return message("${pack["name"]} connected")
    }

    // --- payments ---

    private fun startPayment(c: Call, method: String): Obj {
        val a = c.me.accounts.firstOrNull { it.long("id") == c.query("account_id").toLong() } ?: throw notFound("account_not_found", "No such account")
        val id = nextId()
        return obj("id" to id, "account" to a, "amount" to c.query("amount").toDouble(), "method" to method, "status" to "PENDING", "url" to "$base/api/v1/payments/gateways/page/$id")
            .also { gateway[id] = it }
    }

    private fun gatewayPayment(c: Call) = gateway[c.query("payment_id").toLong()]?.takeIf { it.sub("account") in c.me.accounts } ?: throw notFound("payment_not_found", "No such payment")

    private fun pay(p: Obj) {
        if (p["status"] == "PAID") return
        p["status"] = "PAID"
        val a = p.sub("account")
        credit(a, p.num("amount")!!, p.str("method")!!)
        val s = subscribers.first { a in it.accounts }
        notifications += obj("id" to nextId(), "title" to "Balance topped up", "body" to "${p["amount"]} ₽ came to account ${a["name"]}", "notification_type" to "replenishment_of_balance",
            "user_id" to s.userId, "read_at" to null, "send_at" to now(), "created_at" to now(), "updated_at" to now(), "deeplinks" to listOf(obj("title" to "Balance", "deeplink" to "esys-mobile://balance")))
    }

    fun credit(a: Obj, amount: Double, method: String) {
        a["balance"] = a.num("balance")!! + amount
        val m = PAYMENT_METHODS.getValue(method)
        payments += obj("id" to nextId(), "account_id" to a["id"], "sum" to amount, "payment_date" to now(), "payment_method" to m, "url" to "")
    }

    private fun promisedPayment(c: Call): Obj {
        // The app sends an account id under connection_id; a connection id is taken too.
        val id = c.query("connection_id").toLong()
        val a = c.me.accounts.firstOrNull { a -> a["id"] == id || a.objs("connections").any { it["id"] == id } } ?: throw notFound("account_not_found", "No such account")
        val amount = c.query("amount").toDouble()
        credit(a, amount, "promised")
        a["credit"] = a.num("credit")!! + amount
        a.objs("connections").firstOrNull { it["id"] == id }?.let { it["credit"] = it.num("credit")!! + amount }
        return message("Promised payment of $amount ₽ made")
    }

    // --- notifications, statements ---

    private fun mine(s: Subscriber) = notifications.filter { it["user_id"] == s.userId }.sortedByDescending { it.long("id") }

    private fun read(n: Obj) {
        n["read_at"] = now()
        n["updated_at"] = now()
    }

    private fun createTicket(c: Call): Obj {
        val b = c.body()
        val conn = connection(c.me, b.long("connection_id") ?: 0)
        val id = nextId()
        statements += obj("id" to id, "docs_id" to null, "connection_id" to conn["id"], "type" to b["type"], "status" to "opened", "creation_datetime" to now(),
            "status_change_datetime" to null, "last_access" to null, "statement" to b["text"], "direction" to b["direction"], "login" to conn["login"], "address" to conn["address"])
        return message("Statement $id created")
    }

    // --- content ---

    private fun story(s: Obj, user: Subscriber) = LinkedHashMap(s).apply { this["is_viewed"] = s.long("id") in user.viewedStories }

    fun attachment(fileId: String, name: String, contentType: String): Obj {
        val kind = when { contentType.startsWith("image/") -> "photo"; contentType.startsWith("video/") -> "video"; else -> "document" }
        val attributes = obj("filename" to name, "content_type" to contentType, "content_path" to fileUrl(fileId))
        if (kind == "photo") attributes["content_path_compressed"] = fileUrl(fileId)
        return obj("media_type" to kind, "id" to nextId(), "name" to name, "created_at" to now(), "updated_at" to now(), "format" to name.substringAfterLast('.', ""),
            "created_by" to 1L, "updated_by" to 1L, "content" to obj("type" to kind, "attributes" to attributes))
    }

    // --- chat ---

    private fun chatHistory(c: Call): Obj {
        val b = c.body as? Obj
        val anchor = b?.long("message_id")
        val list = chats[c.query("user_id").toLong()].orEmpty().filter { anchor == null || it.long("id")!! <= anchor }.sortedByDescending { it.long("id") }
        return page(list, b?.get("pagination") as? Obj)
    }

    /**
     * A message sent on the socket: kept and confirmed to the sender, then the support bot types (`typing`), answers
     * and stops typing. While [refuseChat] is set the server refuses it with `error_sending_message` and keeps nothing.
     */
    fun chatMessage(joined: Long?, raw: String?): List<Pair<String, Obj>> {
        val sent = runCatching { parse(raw!!) as? Obj }.getOrNull()
        val uuid = (sent?.get("message") as? Obj)?.str("id") ?: return listOf("input_data_validation_error" to obj("uuid" to "", "http_error_code" to 422L))
        val userId = joined ?: (sent["sender"] as? Obj)?.long("id") ?: return listOf("error_sending_message" to obj("uuid" to uuid, "http_error_code" to 401L))
        if (refuseChat) return listOf("error_sending_message" to obj("uuid" to uuid, "http_error_code" to 503L))
        val history = chats.getOrPut(userId) { mutableListOf() }
        val confirm = obj("id" to nextId(), "message" to sent, "user_id" to userId, "from_user" to true, "created_at" to now(), "type" to "message")
        val text = sent.sub("message").str("text")
        val reply = if (text != null) "We got your message «$text». An operator will answer here." else "We got your file. An operator will answer here."
        val answer = botEvent(userId, "message", obj("id" to UUID.randomUUID().toString(), "type" to "text", "text" to reply))
        history += confirm
        history += answer
        val blank = obj("id" to UUID.randomUUID().toString(), "type" to "text", "text" to "")
        return listOf("confirm_sending_message" to confirm, "answer" to botEvent(userId, "typing", blank), "answer" to answer, "answer" to botEvent(userId, "typing-stopped", blank))
    }

    /** While set, sent chat messages are refused (the chat service is down). */
    var refuseChat = false

    /** An event of the support bot to [userId]: a message ([type] "message") or a typing mark. */
    fun botEvent(userId: Long, type: String, message: Obj) = obj("id" to nextId(), "message" to obj("sender" to obj("name" to "Support", "photo" to null), "recipient" to obj("id" to userId),
        "message" to message), "user_id" to userId, "from_user" to false, "created_at" to now(), "type" to type, "is_bot" to true)

    // --- lists ---

    fun page(items: List<Any?>, p: Obj?): Obj {
        val per = p?.long("per_page")?.toInt() ?: -1
        if (per <= 0) return obj("count" to items.size, "per_page" to items.size, "pages" to 1, "data" to items)
        val number = (p?.long("page_number")?.toInt() ?: 1).coerceAtLeast(1)
        return obj("count" to items.size, "per_page" to per, "pages" to (items.size + per - 1) / per, "data" to items.drop((number - 1) * per).take(per))
    }

    /** The filters of FilterPaginationApiRequest: [{column, operator, value}], all of which must hold. */
    fun filter(item: Obj, filters: Any?): Boolean = (filters as? List<*>).orEmpty().all { f ->
        f as Obj
        val v = item[f.str("column")]
        val want = f["value"]
        fun cmp(): Int? = (v as? Number ?: (v as? String)?.toDoubleOrNull())?.toDouble()?.let { a -> (want as? Number ?: (want as? String)?.toDoubleOrNull())?.toDouble()?.let { a.compareTo(it) } }
        fun eq() = if (want == null || v == null) want == v else cmp()?.let { it == 0 } ?: (v.toString() == want.toString())
        when (f.str("operator")) {
            "eq" -> eq()
            "ne" -> !eq()
            "lt" -> cmp()?.let { it < 0 } ?: false
            "le" -> cmp()?.let { it <= 0 } ?: false
            "gt" -> cmp()?.let { it > 0 } ?: false
            "ge" -> cmp()?.let { it >= 0 } ?: false
            "in" -> (want as? List<*>).orEmpty().any { it.toString() == v.toString() || (it as? Number)?.toDouble() == (v as? Number)?.toDouble() }
            "not_in" -> (want as? List<*>).orEmpty().none { it.toString() == v.toString() || (it as? Number)?.toDouble() == (v as? Number)?.toDouble() }
            else -> throw ApiError(400, "unsupported_filter", "Operator ${f["operator"]} is not served")
        }
    }

    companion object {
        const val WHITE_IP = 302L
        val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create()!!
        fun parse(text: String): Any? = gson.fromJson(text, Any::class.java)
        @Suppress("UNCHECKED_CAST")
        fun <T> copy(value: T): T = parse(gson.toJson(value)) as T
        fun codeKey(to: String) = if ('@' in to) "email:" + to.lowercase() else "phone:" + to.filter(Char::isDigit)
        val PAYMENT_METHODS = mapOf(
            "bank" to obj("id" to 1L, "method_id" to 1L, "name" to "Bank card", "type" to "point_payment", "comment_for_user" to "", "icon" to ""),
            "sbp" to obj("id" to 2L, "method_id" to 2L, "name" to "SBP", "type" to "sbp_payment", "comment_for_user" to "", "icon" to ""),
            "promised" to obj("id" to 3L, "method_id" to 3L, "name" to "Promised payment", "type" to "manual_payment", "comment_for_user" to "", "icon" to ""),
        )
    }
}
