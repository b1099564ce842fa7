// The stand-in backend: the assistant, a plain stand-in with no language model. Its reply is computed
// from the message: the games whose title, name, category or tags match its words come back as game cards,
// and a message that asks for a person (人工, 客服) is handed over to support as a ticket of the user.
package stub

import kotlinx.serialization.json.JsonObject

object Assistant : Area {
    private val replies = mutableMapOf<Pair<Accounts.User, String>, JsonObject>()

    private fun answer(me: Accounts.User, key: String, message: String, images: Int): JsonObject {
        val seen = if (images > 0) "已收到 $images 张图片。" else ""
        if ("人工" in message || "客服" in message) {
            val ticket = Support.handOver(me, message.trim(), key)
            return obj("reply" to "${seen}已为你转接人工客服，工单 $ticket 已创建，客服会在工单中回复你。", "ticket_public_id" to ticket,
                "game_cards" to emptyList<JsonObject>())
        }
        val words = message.lowercase().split(Regex("[\\s\\p{Punct}，。？！、]+")).filter { it.length >= 2 }
        val games = Catalogue.all("games").filter { g ->
            val category = (Catalogue.view(g, null)["category"] as? JsonObject)?.str("name").orEmpty()
            val names = (listOf(g.title, g.src.str("name"), g.src.str("original"), category) + g.src.strings("tags")).map { it.lowercase() }.filter { it.isNotEmpty() }
            names.any { n -> message.lowercase().contains(n) || words.any { n.contains(it) } }
        }
        val text = if (games.isEmpty()) "${seen}没有找到与“${message.trim()}”相关的游戏，可以换个关键词试试。"
        else "${seen}为你找到 ${games.size} 款相关游戏：${games.joinToString("、") { it.title }}。"
        return obj("reply" to text, "ticket_public_id" to null,
            "game_cards" to games.map { obj("title" to it.title, "slug" to it.slug, "cover" to it.cover) })
    }

    override fun routes(r: Router) {
        r.post("assistant/chat") { c ->
            val me = c.me()
            val key = c.header("Idempotency-Key") ?: fail(400, "缺少 Idempotency-Key")
            val reply = replies.getOrPut(me to key) {
                answer(me, key, c.need("message"), (c.body["images"] as? kotlinx.serialization.json.JsonArray)?.size ?: 0)
            }
            single("assistant_reply", key, reply)
        }
        r.get("assistant/upload-url") { c ->
            val me = c.me()
            val key = Support.fileKey("assistant/${me.id}", c)
            obj("upload_url" to Support.presign(c, key), "file_url" to "${StubBackend.base}cdn/$key", "storage_path" to key, "expires_in" to 900)
        }
    }
}
