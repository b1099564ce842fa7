// The stand-in backend: interactions. Per-user likes and favorites of catalogue entries, comments with
// replies and comment likes, and the anime watch history kept from progress reports.
package stub

import java.time.Instant
import kotlinx.serialization.json.JsonObject

object Interactions : Area {
    private class Mark(val what: String, val user: Accounts.User, val item: Item)
    private class Comment(val id: String, val item: Item, val user: Accounts.User, val content: String, val parent: Comment?) {
        val root: Comment get() = parent?.root ?: this
        val likes = mutableSetOf<Accounts.User>()
        val at: Instant = Instant.now()
    }
    private class Watch(val user: Accounts.User, val anime: Item, val episode: Int, var position: Int) {
        var at: Instant = Instant.now()
    }

    private val marks = mutableListOf<Mark>()
    private val comments = mutableListOf<Comment>()
    private val watches = mutableListOf<Watch>()

    fun count(what: String, item: Item): Long = item.src.num("${what}_count").toLong() + marks.count { it.what == what && it.item === item }

    fun marked(what: String, user: Accounts.User, item: Item) = marks.any { it.what == what && it.user === user && it.item === item }

    fun commentCount(item: Item) = comments.count { it.item === item }

    fun position(user: Accounts.User, anime: Item, n: Int) = watches.firstOrNull { it.user === user && it.anime === anime && it.episode == n }?.position ?: 0

    private fun toggle(c: Call, what: String, kind: String): Any {
        val me = c.me()
        val item = Catalogue.find(kind, c.p("id"))
        val mark = marks.firstOrNull { it.what == what && it.user === me && it.item === item }
        if (mark != null) marks.remove(mark) else marks += Mark(what, me, item)
        val key = if (what == "like") "liked" else "favorited"
        return obj("data" to obj("is_$key" to (mark == null), "${what}_count" to count(what, item)))
    }

    private fun commentView(cm: Comment, viewer: Accounts.User?): JsonObject {
        val replyTo = cm.parent
        val item = cm.item
        return obj("id" to cm.id, "user_id" to cm.user.id, "username" to cm.user.username, "user_avatar" to null,
            "user_role" to (Accounts.tier(cm.user)?.uppercase() ?: "MEMBER"), "content" to cm.content,
            "parent_comment_id" to replyTo?.id, "reply_to_user" to replyTo?.let { obj("id" to it.user.id, "username" to it.user.username) },
            "like_count" to cm.likes.size, "reply_count" to comments.count { it.parent != null && it.root === cm },
            "is_liked" to (viewer in cm.likes), "is_top" to false, "created_at" to cm.at,
            "game_id" to if (item.kind == "games") item.id else "", "game_title" to if (item.kind == "games") item.title else "",
            "game_slug" to if (item.kind == "games") item.slug else "", "reply_to_content" to replyTo?.content.orEmpty())
    }

    private fun thread(cm: Comment, viewer: Accounts.User?, withReplies: Boolean) = obj("type" to "comment", "id" to cm.id,
        "attributes" to commentView(cm, viewer),
        "replies" to if (!withReplies) emptyList() else comments.filter { it.parent != null && it.root === cm }
            .map { res("comment", it.id, commentView(it, viewer)) })

    private fun kind(c: Call) = c.p("type").takeIf { it in Catalogue.kinds } ?: fail(404, "接口不存在")

    override fun routes(r: Router) {
        for (kind in Catalogue.kinds) {
            val method = if (kind == "animes") "PUT" else "POST"
            r.on(method, "$kind/{id}/like") { c -> toggle(c, "like", kind) }
            r.on(method, "$kind/{id}/favorite") { c -> toggle(c, "favorite", kind) }
        }
        val lists = mapOf("user/games/likes" to "like", "user/games/favorites" to "favorite", "user/comics/likes" to "like",
            "user/comics/favorites" to "favorite", "user/novels/likes" to "like", "user/novels/favorites" to "favorite",
            "user/liked-animes" to "like", "user/anime-favorites" to "favorite")
        for ((path, what) in lists) {
            val kind = Catalogue.kinds.first { path.contains(it.dropLast(1)) }
            r.get(path) { c ->
                val me = c.me()
                paged(c, marks.filter { it.what == what && it.user === me && it.item.kind == kind }.reversed()) {
                    res(it.item.type, it.item.id, Catalogue.view(it.item, me))
                }
            }
        }
        r.get("{type}/{id}/comments") { c ->
            val item = Catalogue.find(kind(c), c.p("id"))
            paged(c, comments.filter { it.item === item && it.parent == null }.reversed()) { thread(it, c.viewer, true) }
        }
        r.post("{type}/{id}/comments") { c ->
            val item = Catalogue.find(kind(c), c.p("id"))
            val me = c.me()
            val text = c.need("content").trim()
            if (text.length > 1000) fail(400, "评论过长")
            val parent = c.s("parent_comment_id")?.let { p -> comments.firstOrNull { it.id == p && it.item === item } ?: fail(404, "回复的评论不存在") }
            val cm = Comment("cm${comments.size + 1}", item, me, text, parent)
            comments += cm
            single("comment", cm.id, commentView(cm, me))
        }
        r.post("{type}/comments/{commentId}/like") { c ->
            kind(c)
            val me = c.me()
            val cm = comments.firstOrNull { it.id == c.p("commentId") } ?: fail(404, "评论不存在")
            if (!cm.likes.remove(me)) cm.likes += me
            obj("is_liked" to (me in cm.likes), "like_count" to cm.likes.size)
        }
        r.get("user/game-comments") { c ->
            val me = c.me()
            paged(c, comments.filter { it.user === me && it.item.kind == "games" }.reversed()) { thread(it, me, false) }
        }
        r.put("animes/{slug}/episodes/{n}/progress") { c ->
            val me = c.me()
            val anime = Catalogue.find("animes", c.p("slug"))
            val n = c.p("n").toIntOrNull()?.takeIf { it in 1..anime.units.size } ?: fail(404, "剧集不存在")
            val pos = c.q("position")?.toIntOrNull()?.takeIf { it >= 0 } ?: fail(400, "进度无效")
            val w = watches.firstOrNull { it.user === me && it.anime === anime && it.episode == n } ?: Watch(me, anime, n, 0).also { watches += it }
            w.position = pos
            w.at = Instant.now()
            message("进度已保存")
        }
        r.get("user/watch-history") { c ->
            val me = c.me()
            val latest = watches.filter { it.user === me }.sortedByDescending { it.at }.distinctBy { it.anime }
            paged(c, latest) { w ->
                val ep = Catalogue.episodeView(w.anime, w.episode, me)
                val duration = ep.num("duration").toInt()
                res("watch_history", "${w.anime.id}-${w.episode}", obj("id" to "${w.anime.id}-${w.episode}",
                    "anime" to Catalogue.view(w.anime, me) + mapOf("id" to w.anime.id), "episode" to ep, "position" to w.position,
                    "duration" to duration, "progress" to if (duration > 0) (w.position.toFloat() / duration).coerceAtMost(1f) else 0f,
                    "watched_at" to w.at))
            }
        }
    }
}
