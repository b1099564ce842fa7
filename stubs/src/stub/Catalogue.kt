// The stand-in backend: the catalogue. Games with versions and files, comics with chapters and pages,
// novels with chapters, animes with episodes, categories and the home feed, seeded from stubs/data/seed.json;
// filtering, sorting, paging and search are computed over that state.
package stub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Reads the seed file and the seed binaries from the test class path (stubs/data, as `stub/`). */
object Seed {
    fun bytes(name: String): ByteArray =
        Seed::class.java.getResourceAsStream("/stub/$name")?.use { it.readBytes() } ?: error("seed file $name missing")

    fun load() {
        val seed = Json.parseToJsonElement(bytes("seed.json").decodeToString()).jsonObject
        Accounts.load(seed)
        Catalogue.load(seed)
        Commerce.load(seed)
        Delivery.load(seed)
    }
}

/** One catalogue entry; [kind] is its path segment (games, comics, novels, animes). */
class Item(val kind: String, val src: JsonObject) {
    val id = src.str("id")
    val slug = src.str("slug")
    var views = src.num("view_count").toLong()
    val type get() = kind.dropLast(1)
    val title get() = src.str("title")
    val cover get() = "$kind/$slug/cover.png"
    /** Versions, chapters or episodes. */
    val units: List<JsonObject> get() = (src["versions"] ?: src["chapters"] ?: src["episodes"])
        ?.let { it as JsonArray }?.map { it.jsonObject }.orEmpty()
    /** Chapters or episodes past this number are paid. */
    val freeUnits get() = (src["free_chapters"] ?: src["free_episodes"])?.jsonPrimitive?.content?.toInt() ?: Int.MAX_VALUE
}

object Catalogue : Area {
    val kinds = listOf("games", "comics", "novels", "animes")
    private val items = mutableMapOf<String, List<Item>>()
    private var categories = listOf<JsonObject>()
    private val internal = setOf("category", "tags", "versions", "chapters", "episodes", "price", "vip_free", "svip_free",
        "member_free", "free_chapters", "free_episodes", "view_count", "like_count", "favorite_count", "sale_count")

    fun load(seed: JsonObject) {
        categories = (seed["categories"] as JsonArray).map { it.jsonObject }
        kinds.forEach { k -> items[k] = (seed[k] as JsonArray).map { Item(k, it.jsonObject) } }
    }

    fun all(kind: String): List<Item> = items[kind] ?: fail(404, "未找到")

    fun find(kind: String, key: String): Item = all(kind).firstOrNull { it.id == key || it.slug == key } ?: fail(404, "内容不存在或已下架")

    fun findVersion(game: Item, versionId: String): JsonObject =
        game.units.firstOrNull { it.str("id") == versionId } ?: fail(404, "版本不存在")

    fun latestVersion(game: Item): JsonObject = game.units.lastOrNull { it.flag("latest") } ?: game.units.last()

    fun versionFiles(game: Item, v: JsonObject) = (v["files"] as JsonArray).map { it.jsonObject }
        .map { "games/${game.slug}/${v.str("id")}/${it.str("name")}" }

    private fun category(slug: String) = categories.firstOrNull { it.str("slug") == slug }

    private fun simpleCategory(slug: String) = category(slug)?.let { obj("id" to it.str("id"), "name" to it.str("name"), "slug" to slug) }

    private fun tags(item: Item) = item.src.strings("tags").map { obj("id" to "tag-$it", "name" to it, "slug" to it) }

    /** The entry as the app's model reads it, with the caller's likes, favorites and access. */
    fun view(item: Item, user: Accounts.User?): JsonObject {
        val out = item.src.filterKeys { it !in internal }.toMutableMap()
        val cat = item.src.str("category")
        val extra = mutableMapOf<String, Any?>(
            "category_id" to (category(cat)?.str("id") ?: ""), "category" to simpleCategory(cat), "tags" to tags(item),
            "view_count" to item.views, "comment_count" to Interactions.commentCount(item),
            "like_count" to Interactions.count("like", item), "favorite_count" to Interactions.count("favorite", item),
            "is_liked" to user?.let { Interactions.marked("like", it, item) },
            "is_favorited" to user?.let { Interactions.marked("favorite", it, item) },
            "sale_count" to item.src.num("sale_count").toLong() + Commerce.sales(item),
        )
        val n = item.units.size
        when (item.kind) {
            "games" -> extra += mapOf("covers" to listOf(item.cover), "content_images" to emptyList<String>(), "update_images" to emptyList<String>())
            "comics" -> extra += mapOf("cover" to item.cover, "chapter_count" to n, "last_chapter_name" to item.units.lastOrNull()?.str("title").orEmpty())
            "novels" -> extra += mapOf("cover" to item.cover, "chapter_count" to n, "last_chapter_title" to item.units.lastOrNull()?.str("title").orEmpty(),
                "word_count" to item.units.sumOf { it.str("content").length })
            "animes" -> extra += mapOf("cover" to item.cover, "episode_count" to n, "current_episode" to n)
        }
        if (item.kind != "games") extra += Commerce.priceFields(item.src, item, null, user)
        return JsonObject(out) + extra
    }

    /** A game version as GameVersion reads it; the archive code and cheats only with access. */
    fun versionView(game: Item, v: JsonObject, user: Accounts.User?): JsonObject {
        val access = Commerce.hasAccess(user, v, game, v.str("id"))
        val sizes = versionFiles(game, v).sumOf { Delivery.size(it) }
        return obj("id" to v.str("id"), "game_id" to game.id, "version" to v.str("version"), "description" to v.str("description"),
            "size" to sizes / 1073741824.0, "is_latest" to (v === latestVersion(game)), "status" to v.str("status").ifEmpty { "ACTIVE" },
            "unzip_codes" to v.str("code").takeIf { access && it.isNotEmpty() }, "cheat_codes" to ((if (access) v["cheat_codes"] else null) ?: emptyList<Any>()),
            "baidu_url" to v.str("baidu_url").takeIf { access && it.isNotEmpty() }, "baidu_password" to v.str("baidu_password").takeIf { access && it.isNotEmpty() },
            "storage_path" to "games/${game.slug}/${v.str("id")}/") + Commerce.priceFields(v, game, v.str("id"), user)
    }

    private fun normal(s: String) = s.uppercase().replace(Regex("^GAME_(REGION|LANGUAGE|QUALITY)_"), "")
        .replace("THREE_D", "3D").replace("TWO_D", "2D")

    private fun inCategory(item: Item, slug: String): Boolean {
        val c = category(item.src.str("category")) ?: return false
        return c.str("slug") == slug || c.str("parent") == slug
    }

    private fun matches(item: Item, words: String): Boolean {
        val hay = listOf("title", "name", "original", "title_original", "author", "description").joinToString(" ") { item.src.str(it) } +
            item.src.strings("tags").joinToString(" ") + item.src.strings("authors").joinToString(" ")
        return words.trim().split(Regex("\\s+")).all { hay.contains(it, ignoreCase = true) }
    }

    private fun storageSize(item: Item): String {
        val gb = versionFiles(item, latestVersion(item)).sumOf { Delivery.size(it) } / 1073741824.0
        return when { gb < 1 -> "UNDER_1G"; gb < 5 -> "1_5G"; gb < 10 -> "5_10G"; else -> "ABOVE_10G" }
    }

    /** Filters and sorts [kind] by the query the app's list calls send. */
    private fun list(c: Call, kind: String, defaultSort: String = "created_at"): JsonObject {
        var xs = all(kind)
        c.q("keyword")?.let { k -> xs = xs.filter { matches(it, k) } }
        c.q("q")?.let { k -> xs = xs.filter { matches(it, k) } }
        c.q("category_slug")?.let { s -> xs = xs.filter { inCategory(it, s) } }
        c.q("tag_slug")?.let { s -> xs = xs.filter { s in it.src.strings("tags") } }
        c.q("year")?.toIntOrNull()?.let { y -> xs = xs.filter { it.src.num("year").toInt() == y } }
        listOf("is_translated", "is_top", "is_completed", "is_3d", "is_color").forEach { key ->
            c.qb(key)?.let { v -> xs = xs.filter { it.src.flag(key) == v } }
        }
        listOf("region", "language", "quality", "comic_type").forEach { key ->
            c.q(key)?.let { v -> xs = xs.filter { normal(it.src.str(key)) == normal(v) } }
        }
        c.qs("types").takeIf { it.isNotEmpty() }?.let { t -> xs = xs.filter { g -> g.src.strings("types").any { x -> t.any { it.equals(x, true) } } } }
        c.q("storage_size")?.let { s -> xs = xs.filter { storageSize(it) == s.uppercase() } }
        val field = (c.q("sort_field")?.lowercase() ?: defaultSort).let { if (it == "air_date" || it == "updated_at") "published_at" else it }
        val views = xs.map { it to view(it, c.viewer) }
        val key = { v: JsonObject -> v.str(field).ifEmpty { v.str("created_at") } }
        val sorted = views.sortedWith(compareBy<Pair<Item, JsonObject>> { key(it.second).toDoubleOrNull() ?: 0.0 }.thenBy { key(it.second) })
        val ordered = if (c.q("sort_order")?.lowercase() == "asc") sorted else sorted.reversed()
        return paged(c, ordered) { (item, v) -> res(item.type, item.id, v) }
    }

    private fun categoryView(cat: JsonObject, recursive: Boolean): JsonObject {
        val slug = cat.str("slug")
        val kids = categories.filter { it.str("parent") == slug }
        val parent = category(cat.str("parent"))
        return obj("id" to cat.str("id"), "name" to cat.str("name"), "slug" to slug, "description" to cat.str("description"),
            "parent_id" to parent?.str("id"), "depth" to if (parent == null) 0 else 1,
            "item_count" to kinds.sumOf { k -> all(k).count { inCategory(it, slug) } }, "status" to "ACTIVE",
            "children" to if (recursive) kids.map { categoryView(it, true) } else emptyList())
    }

    fun chapterView(item: Item, n: Int, user: Accounts.User?, full: Boolean): JsonObject {
        val ch = item.units.getOrNull(n - 1) ?: fail(404, "章节不存在")
        val locked = n > item.freeUnits && Commerce.price(item.src) > 0
        val viewable = !locked || Commerce.hasAccess(user, item.src, item, null)
        val base = obj("id" to "${item.id}-$n", "sort" to n, "title" to ch.str("title"), "is_locked" to locked, "is_viewable" to viewable)
        return if (item.kind == "comics") {
            val pages = (1..ch.num("pages").toInt()).map { p ->
                val key = "comics/${item.slug}/$n/$p.png"
                obj("id" to "${item.id}-$n-$p", "page_number" to p, "image_url" to key, "width" to Delivery.width(key), "height" to Delivery.height(key))
            }
            base + mapOf("comic_id" to item.id, "page_count" to pages.size, "pages" to if (full && viewable) pages else emptyList())
        } else {
            base + mapOf("novel_id" to item.id, "word_count" to ch.str("content").length, "has_access" to viewable,
                "content" to if (full && viewable) ch.str("content") else "",
                "prev_chapter" to if (n > 1) n - 1 else 0, "next_chapter" to if (n < item.units.size) n + 1 else 0)
        }
    }

    fun episodeView(anime: Item, n: Int, user: Accounts.User?): JsonObject {
        val ep = anime.units.getOrNull(n - 1) ?: fail(404, "剧集不存在")
        return obj("id" to "${anime.id}-$n", "anime_id" to anime.id, "episode_no" to n, "title" to ep.str("title"),
            "cover" to anime.cover, "screenshots" to emptyList<String>(), "duration" to ep.num("duration").toInt(),
            "is_free" to (n <= anime.freeUnits || Commerce.price(anime.src) <= 0), "has_access" to Commerce.episodeAccess(user, anime, n))
    }

    private fun detail(c: Call, kind: String): Any {
        val item = find(kind, c.p("key"))
        item.views++
        return single(item.type, item.id, view(item, c.viewer))
    }

    override fun routes(r: Router) {
        for (kind in kinds) {
            r.get(kind) { c -> list(c, kind) }
            r.get("$kind/search") { c -> if (c.q("q") == null) fail(400, "缺少搜索词") else list(c, kind) }
            r.get(if (kind == "animes") "animes/popular" else "$kind/hot") { c -> list(c, kind, "view_count") }
            r.get("$kind/latest") { c -> list(c, kind, "created_at") }
            r.get("$kind/{key}") { c -> if (all(kind).none { it.id == c.p("key") }) fail(404, "内容不存在或已下架") else detail(c, kind) }
            r.get("$kind/slug/{key}") { c -> detail(c, kind) }
        }
        r.get("novels/{id}/related") { c ->
            val n = find("novels", c.p("id"))
            val cat = n.src.str("category")
            val related = all("novels").filter { it !== n && it.src.str("category") == cat }.take(c.qi("limit", 10))
            obj("data" to related.map { res(it.type, it.id, view(it, c.viewer)) })
        }
        r.get("games/{id}/latest-version") { c ->
            val g = find("games", c.p("id"))
            val v = latestVersion(g)
            single("game_version", v.str("id"), versionView(g, v, c.viewer))
        }
        r.get("games/{id}/versions/{vid}/files") { c ->
            val g = find("games", c.p("id"))
            val v = findVersion(g, c.p("vid"))
            if (!Commerce.hasAccess(c.me(), v, g, v.str("id"))) fail(403, "购买后可下载")
            val files = versionFiles(g, v).map { Delivery.fileView(it) }
            obj("files" to files, "directories" to emptyList<String>(), "total_count" to files.size, "is_truncated" to false, "next_marker" to null)
        }
        for (kind in listOf("comics", "novels")) {
            r.get("$kind/{id}/chapters") { c ->
                val item = find(kind, c.p("id"))
                val all = (1..item.units.size).map { chapterView(item, it, c.viewer, false) }
                paged(c, if (c.q("sort_order")?.lowercase() == "desc") all.reversed() else all) { res("chapter", it.str("id"), it) }
            }
            r.get("$kind/{id}/chapters/{n}") { c ->
                val item = find(kind, c.p("id"))
                val v = chapterView(item, c.p("n").toIntOrNull() ?: fail(400, "章节号无效"), c.viewer, true)
                single("chapter", v.str("id"), v)
            }
        }
        r.get("animes/{slug}/episodes") { c ->
            val a = find("animes", c.p("slug"))
            paged(c, (1..a.units.size).toList()) { n -> res("episode", "${a.id}-$n", episodeView(a, n, c.viewer)) }
        }
        r.get("animes/{slug}/episodes/{n}/play") { c ->
            val a = find("animes", c.p("slug"))
            val n = c.p("n").toIntOrNull() ?: fail(400, "集数无效")
            val ep = episodeView(a, n, c.viewer)
            if (!ep.flag("has_access")) fail(403, if (a.src.flag("is_vip_only")) "VIP 专享内容" else "购买后观看")
            single("play_info", ep.str("id"), obj("episode_id" to ep.str("id"),
                "sources" to listOf(obj("manifest_url" to "", "video_url" to "animes/${a.slug}/$n.wav")),
                "duration" to ep.num("duration").toInt(), "sprite_sheet_url" to "", "encryption" to null,
                "watch_position" to (c.viewer?.let { Interactions.position(it, a, n) } ?: 0)))
        }
        r.get("categories/{slug}/children") { c ->
            val cat = category(c.p("slug")) ?: fail(404, "分类不存在")
            val kids = categories.filter { it.str("parent") == cat.str("slug") }.map { categoryView(it, c.qb("recursive") == true) }
            paged(c, kids) { res("category", it.str("id"), it) }
        }
        r.get("home") { c ->
            val sections = mutableMapOf<String, Any?>()
            for (kind in kinds) {
                sections["${kind}_hot"] = list(c, kind, "view_count")
                sections["${kind}_latest"] = list(c, kind, "created_at")
            }
            sections + mapOf("errors" to emptyList<String>())
        }
    }

    /** Cover and page images, episode media and game archives, stored at their keys by Delivery. */
    fun seedObjects(image: ByteArray, video: ByteArray, file: (String) -> ByteArray, put: (String, ByteArray, Boolean) -> Unit) {
        for (kind in kinds) for (item in all(kind)) {
            put(item.cover, image, true)
            item.units.forEachIndexed { i, u ->
                when (kind) {
                    "games" -> (u["files"] as JsonArray).map { it.jsonObject }.forEach { f ->
                        put("games/${item.slug}/${u.str("id")}/${f.str("name")}", file(f.str("source")), false)
                    }
                    "comics" -> (1..u.num("pages").toInt()).forEach { p -> put("comics/${item.slug}/${i + 1}/$p.png", image, true) }
                    "animes" -> put("animes/${item.slug}/${i + 1}.wav", video, true)
                }
            }
        }
    }
}
