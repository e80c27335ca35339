// A stand-in for the app's backend, no part of the app: the state it starts with. One subscriber
// (phone +7 900 123-45-67; logins petrov-home / home-pass and petrov-dacha / dacha-pass) with two
// accounts and their connections, and the catalogues and content lists around them.
package ru.telvotia.esys.stubs

import java.util.Base64

/** java.util.Random: kotlin.random probes android.os.Build, which must not load outside Robolectric's sandbox. */
internal val random = java.util.Random()

/** Macro service ids and types; 3 (internet) is the one the app always asks tariffs for, 4 (catv) and 13 (itv) the ones its tariff constructor adds. */
val MACROS = mapOf(3L to "internet", 4L to "catv", 13L to "itv", 7L to "voip", 5L to "installment", 6L to "security")

private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

/** The app draws a macro service of group `interactive_tv` in its ITV block; every other kind is `default` and goes by its type. */
fun info(id: Long) = obj("id" to id, "type" to MACROS.getValue(id), "group" to if (MACROS[id] == "itv") "interactive_tv" else "default")

private fun Backend.define(id: Long, name: String, description: String, cost: Double, serviceType: Long = 1, packId: Long = 0) =
    obj("id" to id, "service_id" to id, "name" to name, "description" to description, "cost" to cost, "is_old" to false,
        "service_type" to serviceType, "params" to obj("pack_id" to packId)).also { definitions[id] = it }

private fun Backend.service(definitionId: Long) = definitions.getValue(definitionId).let { obj("id" to nextId(), "cost" to it["cost"], "service_definition" to it) }

private val TARIFF_SERVICES = mapOf(3L to 301L, 4L to 311L, 13L to 501L)

/** [speed] in Mbit/s; the speeds go out in kbit/s, the unit the app reads them in. */
private fun Backend.tariff(id: Long, name: String, cost: Double, speed: Long, vararg macros: Long) {
    tariffs += obj("tariff_info" to obj("id" to id, "tariff_id" to id, "name" to name, "description" to "$speed Mbit/s" + macros.drop(1).joinToString("") { " + " + MACROS[it] },
        "cost" to cost, "speed_day_in" to speed * 1000, "speed_night_in" to speed * 1000, "extension" to null),
        "macro_services" to macros.map { obj("macro_service_info" to info(it), "tariff_services" to listOf(service(TARIFF_SERVICES.getValue(it))), "abonent_services" to listOf<Any?>()) })
}

/** The attributes a macro service of a new connection or tariff starts with. */
fun Backend.attributes(type: String, conn: Obj): Obj = when (type) {
    "internet" -> obj("type" to "internet", "speed_day" to 0L, "speed_night" to 0L, "network_cards" to mutableListOf<Any?>(
        obj("id" to nextId(), "connection_id" to conn["id"], "ip" to greyIp(conn), "mac" to "02:00:00:%02X:%02X:01".format(conn.long("id")!! / 256 % 256, conn.long("id")!! % 256), "service_id" to null)))
    "catv" -> obj("type" to "catv", "tv_cards" to mutableListOf<Any?>(obj("id" to nextId(), "user_id" to conn["user_id"], "connection_id" to conn["id"],
        "connected_tvpacks" to mutableListOf<Any?>(), "is_cloned" to false, "cloned_id" to 0L)))
    "itv" -> obj("type" to "zaltarex", "username" to conn["login"], "password" to (1..8).map { "abcdefghkmnpqrstuvwxyz23456789".let { it[random.nextInt(it.length)] } }.joinToString(""))
    else -> obj("type" to type)
}

private fun Backend.connection(id: Long, s: Subscriber, account: Obj, login: String, password: String, tariffId: Long, address: Obj, vararg extra: Obj): Obj {
    val c = obj("id" to id, "user_id" to s.userId, "address_id" to address["id"], "account_id" to account["id"], "login" to login, "tariff_id" to tariffId,
        "next_tariff_id" to tariffId, "create_date" to now() - 400 * DAY, "is_actived" to true, "is_blocked" to false, "tariff" to null,
        "macro_services" to extra.toMutableList(), "address" to address, "full_cost" to 0.0, "daily_costs" to 0.0, "recommended_payment_date" to null, "credit" to 0.0)
    applyTariff(c, tariffs.first { it.sub("tariff_info").long("id") == tariffId })
    // The white IP the card may switch on: an abonent service of the internet, not connected, that the card names.
    macro(c, "internet")?.let { m -> m.sub("attributes").objs("network_cards")[0]["service_id"] = addService(m, Backend.WHITE_IP, connected = false)["id"] }
    account.items("connections") += c
    passwords[login] = password
    return c
}

private fun address(id: Long, userId: Long, street: String, number: String, flat: String) = obj("id" to id, "user_id" to userId, "type_id" to 1L, "street" to street,
    "number" to number, "fraction" to "", "block" to "", "building" to "", "level" to 5, "enter" to 2, "flat_office" to flat, "region_id" to 77L,
    "search_text" to "Moscow, $street $number, $flat", "city" to obj("id" to 1L, "city" to "Moscow", "city_full" to "Moscow city", "code" to "77", "name" to "Moscow"))

private fun Backend.image(name: String) = attachment(store("image", PNG, "image/png"), name, "image/png")

private fun ej(title: String, text: String) = obj("blocks" to listOf(obj("type" to "header", "data" to obj("text" to title, "level" to 2)),
    obj("type" to "paragraph", "data" to obj("text" to text))))

private fun deeplink(id: Long, link: String, title: String) = obj("id" to id, "type" to "deeplink", "deeplink_id" to id, "http_link" to "",
    "deeplink" to obj("id" to id, "link" to link, "title" to title, "description" to title, "created_at" to now(), "updated_at" to now(), "created_by" to 1L, "updated_by" to 1L))

private fun button(id: Long, body: String, link: Obj) = obj("id" to id, "body" to body, "app_link_id" to link["id"], "app_link" to link, "created_by" to 1L, "updated_by" to 1L)

/** A one-page PDF saying [text] (ASCII), for the contracts. */
private fun pdf(text: String): ByteArray {
    val content = "BT /F1 14 Tf 72 770 Td ($text) Tj ET"
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.length} >>\nstream\n$content\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}

internal fun Backend.seed() {
    val now = now()
    define(301, "Internet access", "Wired internet at the tariff's speed", 0.0)
    define(Backend.WHITE_IP, "White IP", "A static public IP address", 150.0)
    define(311, "Basic TV", "60 cable channels", 0.0)
    listOf(Triple(401L, "Sport", 199.0), Triple(402L, "Kids", 149.0), Triple(403L, "Movies", 249.0)).forEach { (id, name, cost) ->
        tvPacks += obj("id" to id, "name" to name, "description" to "$name channels on cable TV", "cost" to cost)
        define(id, "TV pack $name", "$name channels on cable TV", cost)
    }
    listOf(Triple(501L, "Zaltarex Start", 0.0), Triple(502L, "Zaltarex Cinema", 299.0), Triple(503L, "Zaltarex Sport", 249.0)).forEachIndexed { i, (id, name, cost) ->
        zaltarexPacks += define(id, name, "$name: online TV", cost, serviceType = 2, packId = i + 1L).also {
            it["extension"] = obj("id" to id, "title" to name, "description" to "$name: online TV", "service_id" to id, "created_by" to 1L, "service_type" to "zaltarex_tv_packet",
                "attributes" to obj("service_type" to "zaltarex_tv_packet", "pack_id" to i + 1L, "cover" to null, "number_of_channels" to 3))
        }
        channels[i + 1L] = (1..3).map { n -> obj("id" to "ch-${i + 1}-$n", "name" to "$name channel $n", "image" to image("channel.png").sub("content").sub("attributes")["content_path"]) }
    }
    define(601, "Home phone", "A city number", 100.0)
    define(701, "Router installment", "Router in 12 payments", 250.0)
    define(801, "Guard", "The country house under guard, in the Orion guard app", 300.0)
    tariff(201, "Home 100", 500.0, 100, 3)
    tariff(202, "Home 300", 700.0, 300, 3)
    tariff(203, "Home 500", 900.0, 500, 3)
    tariff(204, "Home 300 + TV", 950.0, 300, 3, 4)
    tariff(205, "Home 500 + TV", 1150.0, 500, 3, 4)
    tariff(206, "Home 300 + Zaltarex", 990.0, 300, 3, 13)
    tariff(207, "All in 500", 1390.0, 500, 3, 4, 13)

    val userId = 101L
    val contact = obj("id" to 1L, "user_id" to userId, "phone" to obj("extension" to "+7", "phone_number" to "9001234567"), "is_alert" to true, "is_2fa" to true, "another_routing" to false)
    val s = Subscriber(obj("id" to 1L, "user_id" to userId, "create_date" to now - 400 * DAY, "is_juridical" to false, "name" to "Ivan Petrov",
        "passport" to obj("type" to "person", "id" to 1L, "user_id" to userId, "series" to "4510", "number" to "123456", "department_code" to "770-001",
            "department" to "Passport office of the Central district", "issuance_date" to now - 3000 * DAY, "text" to "4510 123456"),
        "birthday" to 454_000_000_000L, "contacts" to mutableListOf<Any?>(contact), "emails" to mutableListOf<Any?>(obj("id" to 1L, "user_id" to userId, "email" to "ivan.petrov@example.com", "is_alert" to true)),
        "main_phone" to contact, "avatar" to null))
    settings(s)
    subscribers += s
    val home = obj("id" to 11L, "user_id" to userId, "balance" to 420.0, "credit" to 0.0, "create_date" to now - 400 * DAY, "name" to "Home", "can_use_qr" to true, "connections" to mutableListOf<Any?>(), "full_cost" to 0.0)
    val dacha = obj("id" to 12L, "user_id" to userId, "balance" to 150.0, "credit" to 0.0, "create_date" to now - 200 * DAY, "name" to "Country house", "can_use_qr" to false, "connections" to mutableListOf<Any?>(), "full_cost" to 0.0)
    s.accounts += listOf(home, dacha)
    val c1 = connection(1001, s, home, "petrov-home", "home-pass", 207, address(21, userId, "Lesnaya", "12", "17"))
    val kids = tvPacks[1]
    macro(c1, "catv")!!.let { m -> m.sub("attributes").objs("tv_cards")[0].items("connected_tvpacks") += obj("id" to nextId(), "pack_id" to kids["id"]); addService(m, kids.long("id")!!) }
    connection(1002, s, dacha, "petrov-dacha", "dacha-pass", 201, address(22, userId, "Sadovaya", "3", "1"),
        obj("macro_service_info" to info(7), "services" to listOf(service(601)), "attributes" to obj("type" to "voip", "phone_numbers" to listOf(obj("id" to nextId(), "phone" to obj("extension" to "+7", "phone_number" to "4951234567"))))),
        obj("macro_service_info" to info(5), "services" to listOf(service(701)), "attributes" to obj("type" to "installment", "installments" to listOf(
            obj("id" to nextId(), "cost" to 250.0, "name" to "Router", "full_cost" to 3000.0, "indebts" to 0.0, "rest" to 1500.0, "payed_sum" to 1500.0)))),
        obj("macro_service_info" to info(6), "services" to listOf(service(801)), "attributes" to obj("type" to "security")))
    listOf(home to 1500.0, home to 1000.0, dacha to 600.0).forEachIndexed { i, (a, sum) ->
        payments += obj("id" to nextId(), "account_id" to a["id"], "sum" to sum, "payment_date" to now - (i + 1) * 30 * DAY, "payment_method" to Backend.PAYMENT_METHODS["bank"], "url" to "")
    }
    discounts += obj("id" to nextId(), "account_id" to 11L, "value" to 70.0, "expires_at" to now + 60 * DAY, "type" to null, "created_at" to now - 10 * DAY,
        "service" to obj("id" to 301L, "service_id" to 301L, "name" to "Internet access", "description" to "Loyalty discount", "cost" to 70.0, "is_old" to false),
        "connection" to null, "macro_service" to info(3))
    contracts += listOf(1001L, 1002L).map { id -> obj("id" to id + 100, "connection_id" to id, "url" to "contract-$id.pdf", "name" to "Contract $id", "date" to now - 400 * DAY)
        .also { files["contract-$id.pdf"] = FileBody(pdf("Service contract for connection $id"), "application/pdf") } }
    files["PrivacyPolicy/PrivacyPolicyGooglePlay.pdf"] = FileBody(pdf("Privacy policy"), "application/pdf")

    listOf(Triple("Low balance", "Top up account Country house within 3 days", "low_balance"), Triple("New tariff", "All in 500: internet and two TVs", "new_tariff"),
        Triple("Balance topped up", "1500.0 came to account Home", "replenishment_of_balance"), Triple("Spring offer", "Zaltarex Cinema free for a month", "new_promo"))
        .forEachIndexed { i, (title, body, type) ->
            val at = now - (4 - i) * DAY
            notifications += obj("id" to nextId(), "title" to title, "body" to body, "notification_type" to type, "user_id" to userId, "read_at" to if (i < 2) at + 3_600_000 else null,
                "send_at" to at, "created_at" to at, "updated_at" to at, "deeplinks" to listOf(obj("title" to "Open", "deeplink" to "esys-mobile://home")))
        }
    statements += obj("id" to nextId(), "docs_id" to 7001L, "connection_id" to 1001L, "type" to "recalculation", "status" to "done", "creation_datetime" to now - 40 * DAY,
        "status_change_datetime" to now - 38 * DAY, "last_access" to now - 38 * DAY, "statement" to "No internet for two days, please recalculate", "direction" to "abonent", "login" to "petrov-home", "address" to c1["address"])
    statements += obj("id" to nextId(), "docs_id" to null, "connection_id" to 1001L, "type" to "custom", "status" to "opened", "creation_datetime" to now - 2 * DAY,
        "status_change_datetime" to null, "last_access" to null, "statement" to "Please move the cable socket", "direction" to "support", "login" to "petrov-home", "address" to c1["address"])

    listOf(Triple("Lesnaya 1", 55.7558, 37.6173), Triple("Tverskaya 20", 55.7652, 37.6041)).forEachIndexed { i, (addr, lat, lon) ->
        val id = 31L + i
        offices += obj("id" to id, "address" to addr, "latitude" to lat, "longitude" to lon, "city" to "Moscow",
            "business_days" to listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday").mapIndexed { d, day ->
                obj("id" to id * 10 + d, "office_id" to id, "weekday" to day, "open_time" to "09:00", "close_time" to if (d < 5) "20:00" else "17:00", "is_day_off" to (d == 6 && i == 1)) },
            "contacts" to listOf(obj("id" to id * 10, "office_id" to id, "phone" to "+7 495 100-00-0$i")))
    }
    listOf("Zaltarex Cinema for a month free" to "esys-mobile://promos", "Faster internet at the same price" to "esys-mobile://connections/1001").forEachIndexed { i, (title, link) ->
        val appLink = deeplink(41L + i, link, title)
        val picture = image("banner-$i.png")
        banners += obj("id" to 41L + i, "image_id" to picture["id"], "app_link_id" to appLink["id"], "created_at" to now, "updated_at" to now, "created_by" to 1L, "updated_by" to 1L,
            "image" to picture, "app_link" to appLink, "title" to title, "description" to title, "action_button" to button(41L + i, "More", appLink))
    }
    listOf("Guard" to "ru.telvotia.guard.android", "Intercom" to "com.rosdomofon.orion").forEachIndexed { i, (title, pkg) ->
        val picture = image("service-$i.png")
        services += obj("id" to 51L + i, "type" to "app", "image" to picture, "image_id" to picture["id"], "icon" to picture, "icon_id" to picture["id"],
            "short_description" to "$title in your phone", "full_description" to ej(title, "$title for your home, in the app."), "title" to title,
            "service_link_android" to "https://play.google.com/store/apps/details?id=$pkg", "service_link_web" to "https://example.com/$pkg", "service_link_ios" to "https://example.com/$pkg",
            "ordering" to i.toLong(), "created_at" to now, "created_by" to 1L, "updated_at" to now, "updated_by" to 1L)
    }
    listOf("What is new", "Zaltarex").forEachIndexed { i, name ->
        val id = 61L + i
        val link = deeplink(id, "esys-mobile://promos", name)
        stories += obj("id" to id, "name" to name, "created_at" to now, "updated_at" to now, "created_by" to 1L, "updated_by" to 1L, "preview" to image("story-$i.png"),
            "analytics_target_name" to "story_$id", "annotation" to "$name in two slides", "is_viewed" to false, "is_liked" to false, "story_views" to 0L, "story_likes" to 0L,
            "slides" to (1..2).map { n -> image("slide-$i-$n.png").let { a -> obj("id" to id * 10 + n, "header" to "$name $n", "body" to "Slide $n of $name", "story_id" to id,
                "created_at" to now, "updated_at" to now, "created_by" to 1L, "updated_by" to 1L, "attachment_id" to a["id"], "attachment" to a, "action_buttons" to listOf(button(id * 10 + n, "Open", link))) } })
    }
    promos += obj("id" to 71L, "title" to "Zaltarex Cinema free", "subtitle" to "For a month", "type" to "discount", "description" to "Connect Zaltarex Cinema and watch a month free",
        "content" to ej("Zaltarex Cinema", "The first month is free, then 299 a month."), "discount" to obj("amount" to 299.0, "description" to 100.0),
        "start_date" to now - 10 * DAY, "end_date" to now + 20 * DAY, "active" to true, "image" to image("promo-1.png"), "preview_image" to image("promo-1-preview.png"),
        "service_link_android" to "esys-mobile://connections", "service_link_web" to "https://example.com/promo/71", "service_link_ios" to "https://example.com/promo/71")
    promos += obj("id" to 72L, "title" to "Bring a friend", "subtitle" to "Both get a bonus", "type" to "discount", "description" to "A month of internet for you and a friend",
        "content" to ej("Bring a friend", "Your friend connects, you both get a month free."), "discount" to null,
        "start_date" to now - 30 * DAY, "end_date" to null, "active" to true, "image" to image("promo-2.png"), "preview_image" to image("promo-2-preview.png"),
        "service_link_android" to "https://example.com/friend", "service_link_web" to "https://example.com/friend", "service_link_ios" to "https://example.com/friend")
    listOf("The app", "Payments", "Other").forEachIndexed { i, title -> topics += obj("id" to 81L + i, "title" to title) }
    // A past talk with support, ending on the bot's keyboard of questions.
    val me = obj("id" to "1", "name" to "Ivan Petrov", "photo" to null, "url" to null, "phone" to "+79001234567", "email" to "ivan.petrov@example.com", "invite" to null)
    chats[userId] = mutableListOf(
        obj("id" to nextId(), "message" to obj("sender" to me, "message" to obj("id" to "seed-1", "type" to "text", "text" to "Is there an outage on Lesnaya street?")),
            "user_id" to userId, "from_user" to true, "created_at" to now - 2 * DAY, "type" to "message"),
        botEvent(userId, "message", obj("id" to "seed-2", "type" to "text", "text" to "No outages at your address, the line works.")).also { it["created_at"] = now - 2 * DAY + 60_000 },
        botEvent(userId, "message", obj("id" to "seed-3", "type" to "keyboard", "title" to "Anything else?", "text" to "Pick a question", "multiple" to false,
            "keyboard" to listOf(obj("id" to "key-1", "title" to "Slow internet", "text" to "My internet is slow", "image" to null),
                obj("id" to "key-2", "title" to "Payments", "text" to "A question about payments", "image" to null)))).also { it["created_at"] = now - 2 * DAY + 120_000 })
}
