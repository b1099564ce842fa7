// The stand-in backend: support. Tickets with replies (Idempotency-Key aware) and support's staff replies,
// payment appeals that support may ask more information on, tickets the assistant hands over, and
// presigned upload URLs that point back at this server, which keeps the uploaded bytes and serves them.
package stub

import java.time.Instant
import kotlinx.serialization.json.JsonObject

object Support : Area {
    private class Slot(val key: String, val type: String, val size: Long, val expires: Instant)
    /** A reply by [user], or by support's staff when [user] is null. */
    private class Reply(val id: Long, val user: Accounts.User?, val content: String, val images: List<String>, val key: String) {
        val at: Instant = Instant.now()
    }
    private class Ticket(val id: String, val user: Accounts.User, val title: String, val content: String, val category: String, val key: String) {
        var status = "OPEN"
        val images = mutableListOf<String>()
        val replies = mutableListOf<Reply>()
        val createdAt: Instant = Instant.now()
        var updatedAt: Instant = createdAt
        var resolvedAt: Instant? = null
    }
    private class Appeal(val id: String, val user: Accounts.User, val orderNo: String, val type: String, val description: String, val images: List<String>) {
        var status = "pending"
        var adminNote: String? = null
        val supplements = mutableListOf<JsonObject>()
        val createdAt: Instant = Instant.now()
    }

    private const val UPLOAD_TTL = 900L
    /** The name support's staff replies go under. */
    private const val STAFF = "客服专员"
    private val slots = mutableMapOf<String, Slot>()
    private val tickets = mutableListOf<Ticket>()
    private val appeals = mutableListOf<Appeal>()

    /** A presigned PUT URL for an image of [size] bytes, stored at [key] once uploaded. */
    fun presign(c: Call, key: String): String {
        val type = c.q("content_type") ?: fail(400, "缺少 content_type")
        val size = c.q("file_size")?.toLongOrNull() ?: fail(400, "缺少 file_size")
        if (!type.startsWith("image/")) fail(400, "只能上传图片")
        if (size !in 1..10L * 1024 * 1024) fail(400, "图片大小需在 10MB 以内")
        val token = randomHex(16)
        slots[token] = Slot(key, type, size, Instant.now().plusSeconds(UPLOAD_TTL))
        return "${StubBackend.base}upload/$token"
    }

    fun fileKey(prefix: String, c: Call): String {
        val name = (c.q("file_name") ?: fail(400, "缺少 file_name")).replace(Regex("[^A-Za-z0-9._-]"), "_")
        return "$prefix/${randomHex(6)}-$name"
    }

    private fun ticketOf(c: Call) = tickets.firstOrNull { it.id == c.p("id") && it.user === c.me() } ?: fail(404, "工单不存在")

    private fun ticketView(t: Ticket) = obj("id" to t.id, "title" to t.title, "content" to t.content, "category" to t.category,
        "status" to t.status, "source" to "app", "images" to t.images, "reply_count" to t.replies.size,
        "last_reply_at" to t.replies.lastOrNull()?.at, "last_reply_user" to t.replies.lastOrNull()?.let(::author).orEmpty(),
        "resolved_at" to t.resolvedAt, "created_at" to t.createdAt, "updated_at" to t.updatedAt)

    private fun replyView(t: Ticket, r: Reply) = obj("id" to r.id, "ticket_id" to t.id, "content" to r.content, "images" to r.images,
        "is_staff_reply" to (r.user == null), "username" to author(r), "created_at" to r.at)

    private fun author(r: Reply) = r.user?.username ?: STAFF

    /** Only keys uploaded under [prefix] may be attached. */
    private fun uploaded(keys: List<String>, prefix: String): List<String> = keys.onEach {
        if (!it.startsWith("$prefix/") || !Delivery.has(it)) fail(400, "图片未上传: $it")
    }

    private fun appealView(a: Appeal) = obj("public_id" to a.id, "out_trade_no" to a.orderNo, "type" to a.type,
        "description" to a.description, "images" to a.images, "status" to a.status, "admin_note" to a.adminNote,
        "supplements" to a.supplements, "created_at" to a.createdAt, "resolved_at" to null)

    /** Support's staff answer ticket [id] with [content]; the ticket then waits on the user's reply. */
    fun staffReply(id: String, content: String) {
        val t = tickets.firstOrNull { it.id == id } ?: error("no ticket $id")
        check(t.status != "CLOSED") { "ticket $id is closed" }
        Reply(t.replies.size + 1L, null, content, emptyList(), "").also { t.replies += it; t.status = "PENDING"; t.updatedAt = it.at }
    }

    /** Support asks for more information on appeal [id], with [note] as its admin note. */
    fun askMoreInfo(id: String, note: String) {
        val a = appeals.firstOrNull { it.id == id } ?: error("no appeal $id")
        check(a.status in setOf("pending", "need_more_info")) { "appeal $id is ${a.status}" }
        a.status = "need_more_info"
        a.adminNote = note
    }

    /** A ticket of [user] with [content], opened by the assistant's hand-over under its request [key]; its public id. */
    fun handOver(user: Accounts.User, content: String, key: String): String =
        Ticket("T" + randomDigits(10), user, "AI助手转人工", content, "OTHER", "assistant/$key").also { tickets += it }.id

    override fun routes(r: Router) {
        r.put("upload/{token}") { c ->
            val slot = slots.remove(c.p("token"))?.takeIf { it.expires.isAfter(Instant.now()) } ?: fail(403, "上传地址无效或已过期")
            if (c.bytes.size.toLong() != slot.size) fail(400, "文件大小与声明不符")
            Delivery.put(slot.key, c.bytes, true, slot.type)
            Raw(200, "text/plain", ByteArray(0))
        }
        r.get("tickets") { c ->
            val me = c.me()
            val mine = tickets.filter { t -> t.user === me && c.q("status").let { it == null || it == t.status } &&
                c.q("category").let { it == null || it == t.category } }
            paged(c, mine.reversed()) { res("ticket", it.id, ticketView(it)) }
        }
        r.post("tickets") { c ->
            val me = c.me()
            val key = c.header("Idempotency-Key") ?: fail(400, "缺少 Idempotency-Key")
            val t = tickets.firstOrNull { it.user === me && it.key == key }
                ?: Ticket("T" + randomDigits(10), me, c.need("title").trim(), c.need("content").trim(), c.need("category"), key).also { tickets += it }
            single("ticket", t.id, ticketView(t))
        }
        r.get("tickets/{id}") { c -> ticketOf(c).let { single("ticket", it.id, ticketView(it)) } }
        r.get("tickets/{id}/upload-url") { c ->
            val t = ticketOf(c)
            val key = fileKey("tickets/${t.id}", c)
            obj("upload_url" to presign(c, key), "file_key" to key, "expires_in" to UPLOAD_TTL)
        }
        r.post("tickets/{id}/images") { c ->
            val t = ticketOf(c)
            t.images += uploaded(c.list("image_urls"), "tickets/${t.id}").filter { it !in t.images }
            t.updatedAt = Instant.now()
            single("ticket", t.id, ticketView(t))
        }
        r.get("tickets/{id}/replies") { c -> ticketOf(c).let { t -> paged(c, t.replies) { res("ticket_reply", "${it.id}", replyView(t, it)) } } }
        r.post("tickets/{id}/replies") { c ->
            val t = ticketOf(c)
            val key = c.header("Idempotency-Key") ?: fail(400, "缺少 Idempotency-Key")
            val reply = t.replies.firstOrNull { it.key == key } ?: run {
                if (t.status == "CLOSED") fail(409, "工单已关闭")
                Reply(t.replies.size + 1L, c.me(), c.need("content").trim(), uploaded(c.list("images"), "tickets/${t.id}/replies"), key).also {
                    t.replies += it; t.status = "OPEN"; t.updatedAt = it.at
                }
            }
            single("ticket_reply", "${reply.id}", replyView(t, reply))
        }
        r.get("tickets/{id}/replies/upload-url") { c ->
            val t = ticketOf(c)
            val key = fileKey("tickets/${t.id}/replies", c)
            obj("upload_url" to presign(c, key), "file_key" to key, "expires_in" to UPLOAD_TTL)
        }
        r.post("tickets/{id}/close") { c ->
            val t = ticketOf(c)
            if (t.status != "CLOSED") { t.status = "CLOSED"; t.resolvedAt = Instant.now(); t.updatedAt = t.resolvedAt!! }
            single("ticket", t.id, ticketView(t))
        }
        r.get("payment-appeals/upload-url") { c ->
            val me = c.me()
            val order = c.q("payment_order_no") ?: c.q("out_trade_no") ?: fail(400, "缺少订单号")
            if (!Commerce.paymentOf(me, order)) fail(404, "订单不存在")
            val key = fileKey("appeals/$order", c)
            obj("upload_url" to presign(c, key), "file_url" to "${StubBackend.base}cdn/$key", "file_key" to key, "expires_in" to UPLOAD_TTL)
        }
        r.post("payment-appeals") { c ->
            val me = c.me()
            val order = c.need("out_trade_no", "payment_order_no")
            if (!Commerce.paymentOf(me, order)) fail(404, "订单不存在")
            val type = c.need("type", "appeal_type")
            if (type !in setOf("paid_not_received", "duplicate_payment", "other")) fail(400, "未知的申诉类型")
            if (appeals.any { it.orderNo == order && it.status in setOf("pending", "need_more_info") }) fail(409, "该订单已有处理中的申诉")
            val a = Appeal("AP" + randomDigits(10), me, order, type, c.need("description"), c.list("images", "image_urls"))
            appeals += a
            obj("appeal" to appealView(a))
        }
        r.get("payment-appeals") { c ->
            val me = c.me()
            val size = c.qi("page_size", 20).coerceIn(1, 100)
            val page = c.qi("page", 1).coerceAtLeast(1)
            val mine = appeals.filter { it.user === me }.reversed()
            obj("appeals" to mine.drop((page - 1) * size).take(size).map(::appealView), "total" to mine.size, "page" to page, "page_size" to size)
        }
        r.get("payment-appeals/{id}") { c ->
            obj("appeal" to appealView(appeals.firstOrNull { it.id == c.p("id") && it.user === c.me() } ?: fail(404, "申诉不存在")))
        }
        r.post("payment-appeals/{id}/supplement") { c ->
            val a = appeals.firstOrNull { it.id == c.p("id") && it.user === c.me() } ?: fail(404, "申诉不存在")
            if (a.status !in setOf("pending", "need_more_info")) fail(409, "申诉已处理，无法补充")
            a.supplements += obj("description" to c.need("description", "message"), "images" to c.list("images", "image_urls"), "created_at" to Instant.now())
            a.status = "pending"
            obj("appeal" to appealView(a))
        }
    }
}
