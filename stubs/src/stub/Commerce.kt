// The stand-in backend: commerce. Prices and access (purchases, VIP/SVIP, free items), content orders that
// charge the balance and grant access only when it covers the price, and payments (recharge, VIP new,
// renewal, upgrade) that are created pending and stay unpaid unless a test's own in-process call marks them paid.
package stub

import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonObject

object Commerce : Area {
    private class Order(val no: String, val user: Accounts.User, val item: Item, val unit: String?, val amount: Double, val at: Instant)
    private class Payment(val no: String, val user: Accounts.User, val type: String, val method: String, val amount: Double,
                          val tier: String?, val months: Long) {
        var status = "pending"
        var paidAt: Instant? = null
        val createdAt: Instant = Instant.now()
        val expiresAt: Instant = createdAt.plus(Duration.ofMinutes(30))
    }

    private val orders = mutableListOf<Order>()
    private val payments = mutableListOf<Payment>()
    private var membership = JsonObject(emptyMap())
    private val plans = mapOf("monthly" to 1L, "quarterly" to 3L, "yearly" to 12L)
    private val methods = setOf("alipay", "wxpay", "wechat")

    fun load(seed: JsonObject) {
        membership = seed["membership"] as JsonObject
    }

    fun price(src: JsonObject): Double = src.str("price").toDoubleOrNull() ?: 0.0

    private fun owns(user: Accounts.User?, item: Item, unit: String?) = orders.any { it.user === user && it.item === item && it.unit == unit }

    fun sales(item: Item): Int = orders.count { it.item === item }

    /** Whether [user] may use [src] (an entry or a game version): free, bought, or free for the user's tier. */
    fun hasAccess(user: Accounts.User?, src: JsonObject, item: Item, unit: String?): Boolean {
        val tier = Accounts.tier(user)
        if (item.src.flag("is_vip_only") && tier == null) return false
        if (price(src) <= 0) return true
        if (user == null) return false
        return owns(user, item, unit) || (tier == "svip" && (src.flag("svip_free") || src.flag("vip_free"))) ||
            (tier == "vip" && src.flag("vip_free")) || (src.flag("member_free") && (tier != null || user.role == "member"))
    }

    fun episodeAccess(user: Accounts.User?, anime: Item, n: Int): Boolean =
        if (n <= anime.freeUnits) hasAccess(user, JsonObject(emptyMap()), anime, null)
        else hasAccess(user, anime.src, anime, null) || (owns(user, anime, "$n") && hasAccess(user, JsonObject(emptyMap()), anime, null))

    fun priceFields(src: JsonObject, item: Item, unit: String?, user: Accounts.User?): Map<String, Any?> {
        val access = hasAccess(user, src, item, unit)
        return mapOf("is_purchased" to owns(user, item, unit), "has_access" to access,
            "current_price" to if (access) "0" else src.str("price").ifEmpty { "0" },
            "pricing" to obj("price" to src.str("price").ifEmpty { "0" }, "vip_free" to src.flag("vip_free"),
                "svip_free" to src.flag("svip_free"), "member_free" to src.flag("member_free")))
    }

    private fun orderView(o: Order): JsonObject {
        val i = o.item
        val base = obj("order_no" to o.no, "amount" to o.amount, "original_price" to o.amount, "created_at" to o.at)
        val info = obj("id" to i.id, "title" to i.title, "slug" to i.slug, "cover" to i.cover)
        return base + when (i.kind) {
            "games" -> mapOf("game_id" to i.id, "version_id" to o.unit, "game_title" to i.title, "game_covers" to listOf(i.cover))
            "novels" -> mapOf("novel_id" to i.id, "novel_title" to i.title, "novel_cover" to i.cover)
            "comics" -> mapOf("comic_id" to i.id, "comic" to info)
            else -> mapOf("anime_id" to i.id, "episode_no" to o.unit?.toInt(), "anime" to info)
        }
    }

    /** Buys [item] (or its version/episode [unit]) from the caller's balance. */
    private fun buy(c: Call, item: Item, unit: String?, src: JsonObject, amount: Double): Any {
        val me = c.me()
        if (amount <= 0) fail(400, "免费内容无需购买")
        if (hasAccess(me, src, item, unit)) fail(409, "您已购买过此内容")
        if (me.balance + 1e-9 < amount) fail(403, "账户余额不足，请先充值")
        me.balance -= amount
        val o = Order("O" + randomDigits(12), me, item, unit, amount, Instant.now())
        orders += o
        payments += Payment(o.no, me, "purchase", "balance", amount, null, 0).apply { status = "completed"; paidAt = o.at }
        return single("order", o.no, orderView(o))
    }

    private fun status(p: Payment) = if (p.status == "pending" && Instant.now().isAfter(p.expiresAt)) "cancelled" else p.status

    private fun paymentView(p: Payment) = obj("order_no" to p.no, "payment_type" to p.type, "payment_method" to p.method,
        "amount" to p.amount, "status" to status(p), "created_at" to p.createdAt, "paid_at" to p.paidAt,
        "expires_at" to p.expiresAt.takeIf { p.type != "purchase" }, "payment_url" to payUrl(p).takeIf { p.type != "purchase" })

    private fun payUrl(p: Payment) = "${StubBackend.base}pay/${p.no}"

    private fun create(c: Call, type: String, amount: Double, tier: String?, plan: String?): Any {
        val me = c.me()
        val method = c.need("payment_method")
        if (method !in methods) fail(400, "不支持的支付方式")
        val p = Payment("P" + randomDigits(14), me, type, method, amount, tier, plan?.let { plans[it] } ?: 0)
        payments += p
        return single("payment", p.no, obj("order_no" to p.no, "payment_type" to type, "amount" to amount, "payment_method" to method,
            "payment_url" to payUrl(p), "qr_code_url" to payUrl(p), "expires_at" to p.expiresAt))
    }

    private fun planPrice(tier: String, plan: String): Double {
        if (plan !in plans) fail(400, "未知的套餐")
        if (tier !in setOf("vip", "svip")) fail(400, "未知的会员类型")
        return membership.num("${tier}_${plan}_price")
    }

    /** Marks a pending payment paid and applies it: recharge to the balance, membership to the role and expiry. */
    fun complete(orderNo: String) {
        val p = payments.firstOrNull { it.no == orderNo } ?: error("no payment $orderNo")
        check(status(p) == "pending") { "payment $orderNo is ${status(p)}" }
        p.status = "completed"
        p.paidAt = Instant.now()
        val u = p.user
        val from = u.vipUntil?.takeIf { it.isAfter(Instant.now()) && p.type != "vip" } ?: Instant.now()
        when (p.type) {
            "recharge" -> u.balance += p.amount
            else -> { u.role = p.tier!!; u.vipUntil = from.atZone(java.time.ZoneOffset.UTC).plusMonths(p.months).toInstant() }
        }
    }

    /** Marks a pending payment failed, as a declined payment comes back; nothing is applied. */
    fun decline(orderNo: String) {
        val p = payments.firstOrNull { it.no == orderNo } ?: error("no payment $orderNo")
        check(status(p) == "pending") { "payment $orderNo is ${status(p)}" }
        p.status = "failed"
    }

    fun lastPaymentOf(user: Accounts.User): String? = payments.lastOrNull { it.user === user }?.no

    override fun routes(r: Router) {
        r.post("games/orders") { c ->
            val g = Catalogue.find("games", c.need("game_id"))
            val v = Catalogue.findVersion(g, c.need("version_id"))
            buy(c, g, v.str("id"), v, price(v))
        }
        r.post("comics/orders") { c -> Catalogue.find("comics", c.need("comic_id")).let { buy(c, it, null, it.src, price(it.src)) } }
        r.post("novels/orders") { c -> Catalogue.find("novels", c.need("novel_id")).let { buy(c, it, null, it.src, price(it.src)) } }
        r.post("animes/orders") { c ->
            val a = Catalogue.find("animes", c.need("anime_id"))
            when (val ep = c.s("episode_no")?.toIntOrNull()) {
                null -> buy(c, a, null, a.src, price(a.src))
                else -> {
                    if (ep !in 1..a.units.size) fail(404, "剧集不存在")
                    if (episodeAccess(c.me(), a, ep)) fail(409, "您已购买过此内容")
                    val each = Math.round(price(a.src) * 100.0 / (a.units.size - a.freeUnits.coerceAtMost(a.units.size)).coerceAtLeast(1)) / 100.0
                    buy(c, a, "$ep", JsonObject(emptyMap()) + mapOf("price" to "$each"), each)
                }
            }
        }
        for ((kind, path) in listOf("games" to "user/game-orders", "comics" to "user/comic-orders", "novels" to "user/novel-orders", "animes" to "user/anime-orders")) {
            r.get(path) { c ->
                val me = c.me()
                paged(c, orders.filter { it.user === me && it.item.kind == kind }.reversed()) { res("order", it.no, orderView(it)) }
            }
        }
        r.post("payments/recharge") { c ->
            val amount = c.need("amount").toDoubleOrNull()?.takeIf { it > 0 && it <= 10000 } ?: fail(400, "充值金额无效")
            create(c, "recharge", amount, null, null)
        }
        r.post("payments/vip") { c ->
            val tier = c.need("vip_type")
            if (Accounts.tier(c.me()) != null) fail(409, "已是会员，请选择续费或升级")
            create(c, "vip", planPrice(tier, c.need("plan")), tier, c.need("plan"))
        }
        r.post("payments/vip/renewal") { c ->
            val tier = c.need("vip_type")
            if (Accounts.tier(c.me()) != tier) fail(409, "当前会员类型不可续费此套餐")
            create(c, "vip_renewal", planPrice(tier, c.need("plan")), tier, c.need("plan"))
        }
        r.post("payments/vip/upgrade") { c ->
            if (Accounts.tier(c.me()) != "vip") fail(409, "仅 VIP 会员可升级")
            create(c, "vip_upgrade", planPrice("svip", c.need("plan")), "svip", c.need("plan"))
        }
        r.get("payments") { c ->
            val me = c.me()
            val mine = payments.filter { p -> p.user === me && c.q("payment_type").let { it == null || it == p.type } &&
                c.q("status").let { it == null || it == status(p) } }
            paged(c, mine.reversed()) { res("payment", it.no, paymentView(it)) }
        }
        r.get("payments/{no}") { c ->
            val p = payments.firstOrNull { it.no == c.p("no") && it.user === c.me() } ?: fail(404, "订单不存在")
            single("payment", p.no, paymentView(p))
        }
        r.get("pay/{no}") { c ->
            val p = payments.firstOrNull { it.no == c.p("no") } ?: fail(404, "订单不存在")
            Raw(200, "text/plain; charset=utf-8", "订单 ${p.no}：${p.amount} 元，状态 ${status(p)}（支付由测试标记）".encodeToByteArray())
        }
        r.get("config/membership") { membership }
    }

    fun paymentOf(user: Accounts.User, orderNo: String): Boolean = payments.any { it.user === user && it.no == orderNo }
}
