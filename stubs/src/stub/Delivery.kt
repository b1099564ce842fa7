// The stand-in backend: delivery. The object store (seed images, media and game archives, uploads) served
// as the CDN with Range support, signed game download URLs that expire, the app config (CDN domains pointing
// back at this server, promotion, update check with the published version's APK) and device and push-token
// registration.
package stub

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.time.Instant
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonObject

object Delivery : Area {
    private class Obj(val bytes: ByteArray, val public: Boolean, val type: String) {
        val etag = "\"" + MessageDigest.getInstance("SHA-1").digest(bytes).take(8).joinToString("") { "%02x".format(it) } + "\""
        val modified: Instant = Instant.now()
    }
    private class Device(val id: String, val info: JsonObject) {
        var pushToken: String? = null
        var user: Accounts.User? = null
    }

    private const val DOWNLOAD_TTL = 3600L
    private val objects = mutableMapOf<String, Obj>()
    private val grants = mutableMapOf<String, Pair<String, Instant>>()
    private val devices = mutableMapOf<String, Device>()
    private var promotion = JsonObject(emptyMap())
    private var seededVersion = JsonObject(emptyMap())
    private var appVersion = JsonObject(emptyMap())

    /** While true, signed file downloads (not their HEAD size checks) wait before they are answered (StubBackend.holdDownloads). */
    @Volatile var held = false

    fun load(seed: JsonObject) {
        promotion = seed["promotion"] as JsonObject
        seededVersion = seed["app_version"] as JsonObject
        appVersion = seededVersion
        val files = seed["files"] as JsonObject
        val image = Seed.bytes(files.str("image"))
        Catalogue.seedObjects(image, Seed.bytes(files.str("video")), Seed::bytes) { key, bytes, public -> put(key, bytes, public, typeOf(key)) }
        put(promotion.str("image"), image, true, "image/png")
    }

    private fun typeOf(key: String) = when (key.substringAfterLast('.')) {
        "png" -> "image/png"; "wav" -> "audio/wav"; "7z" -> "application/x-7z-compressed"; else -> "application/octet-stream"
    }

    fun put(key: String, bytes: ByteArray, public: Boolean, type: String) { objects[key] = Obj(bytes, public, type) }

    fun has(key: String) = key in objects

    fun size(key: String): Long = objects[key]?.bytes?.size?.toLong() ?: 0

    /** Makes [version] (build [build]) the version the update check offers, with an APK of its own on the CDN. */
    fun publish(version: String, build: Int, type: String, title: String, description: String) {
        val key = "app/android-$version.apk"
        val apk = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("version.txt")); it.write("$version ($build)".encodeToByteArray()) }
        }.toByteArray()
        put(key, apk, true, "application/vnd.android.package-archive")
        appVersion = obj("version" to version, "build_number" to build, "title" to title, "description" to description,
            "update_type" to type, "download_url" to "${StubBackend.base}cdn/$key", "file_size" to size(key))
    }

    /** Puts back the seeded version (the app's own build), so no update is offered. */
    fun unpublish() { appVersion = seededVersion }

    /** Width and height from a PNG header. */
    private fun pngInt(key: String, at: Int) = objects[key]?.bytes?.takeIf { it.size > 24 }
        ?.let { b -> (at until at + 4).fold(0) { acc, i -> (acc shl 8) or (b[i].toInt() and 0xff) } } ?: 0

    fun width(key: String) = pngInt(key, 16)

    fun height(key: String) = pngInt(key, 20)

    fun fileView(key: String) = objects.getValue(key).let {
        obj("key" to key, "size" to it.bytes.size, "content_type" to it.type, "etag" to it.etag, "last_modified" to it.modified)
    }

    /** The object's bytes, or the one range the request asks for (`bytes=a-b`, `bytes=a-`, `bytes=-n`). */
    private fun serve(c: Call, o: Obj): Raw {
        val headers = mutableMapOf("Accept-Ranges" to "bytes", "ETag" to o.etag)
        val size = o.bytes.size.toLong()
        // Any If-Range value other than this object's exact ETag, including an HTTP date, which
        // the HTTP range standard also allows there, makes this stub send the whole object with
        // 200.
        val range = c.header("Range")?.takeIf { c.header("If-Range").let { it == null || it == o.etag } }
            ?: return Raw(200, o.type, o.bytes, headers)
        // A request for several ranges does not match here and gets the whole object with 200,
        // never the multipart answer a full HTTP server may send.
        val m = Regex("bytes=(\\d*)-(\\d*)").matchEntire(range.trim()) ?: return Raw(200, o.type, o.bytes, headers)
        val (a, b) = m.destructured
        val start = if (a.isEmpty()) (size - (b.toLongOrNull() ?: 0)).coerceAtLeast(0) else a.toLong()
        val end = if (a.isEmpty() || b.isEmpty()) size - 1 else minOf(b.toLong(), size - 1)
        // A range whose end is below its start, or a bare bytes=-, gets 416 in this stub. The HTTP
        // range standard treats such invalid ranges as absent and sends the whole object with 200.
        if (start >= size || start > end) return Raw(416, o.type, ByteArray(0), headers + ("Content-Range" to "bytes */$size"))
        return Raw(206, o.type, o.bytes.copyOfRange(start.toInt(), end.toInt() + 1), headers + ("Content-Range" to "bytes $start-$end/$size"))
    }

    override fun routes(r: Router) {
        r.get("cdn/{key...}") { c -> serve(c, objects[c.p("key")]?.takeIf { it.public } ?: fail(404, "文件不存在")) }
        r.get("games/{id}/versions/{vid}/download-url") { c ->
            val g = Catalogue.find("games", c.p("id"))
            val v = Catalogue.findVersion(g, c.p("vid"))
            if (!Commerce.hasAccess(c.me(), v, g, v.str("id"))) fail(403, "购买后可下载")
            val key = c.q("file_key")?.takeIf { it in Catalogue.versionFiles(g, v) } ?: fail(404, "文件不存在")
            val token = randomHex(20)
            grants[token] = key to Instant.now().plusSeconds(DOWNLOAD_TTL)
            obj("download_url" to "${StubBackend.base}download/$token/${key.substringAfterLast('/')}", "expires_in" to DOWNLOAD_TTL)
        }
        r.get("download/{token}/{name}") { c ->
            val (key, until) = grants[c.p("token")] ?: fail(404, "下载链接无效")
            if (until.isBefore(Instant.now())) fail(403, "下载链接已过期")
            serve(c, objects.getValue(key))
        }
        r.get("config/cdn") {
            val cdn = "${StubBackend.base}cdn"
            obj("comic_domain" to cdn, "novel_domain" to cdn, "game_domain" to cdn, "anime_domain" to cdn, "ticket_domain" to cdn, "global_domain" to cdn)
        }
        r.get("config/promotion") {
            val now = Instant.now()
            val active = Instant.parse(promotion.str("start_at")) <= now && now < Instant.parse(promotion.str("end_at"))
            obj("is_active" to active, "title" to promotion.str("title"), "image_url" to "${StubBackend.base}cdn/${promotion.str("image")}",
                "link_url" to promotion.str("link_url"), "start_at" to promotion.str("start_at"), "end_at" to promotion.str("end_at"))
        }
        r.get("app/check-update") { c ->
            val build = c.q("build_number")?.toIntOrNull() ?: fail(400, "缺少 build_number")
            val latest = appVersion.num("build_number").toInt()
            val has = latest > build
            val type = appVersion.str("update_type")
            obj("data" to if (has) listOf(res("app_version", "$latest", appVersion + mapOf("platform" to c.q("platform")))) else emptyList(),
                "meta" to obj("has_update" to has, "update_type" to if (has) type else "", "force_update" to (has && type == "required")))
        }
        r.post("device/register") { c ->
            val id = c.need("device_id")
            val d = devices.getOrPut(id) { Device(id, c.body) }
            c.viewer?.let { d.user = it }
            c.s("push_token")?.let { d.pushToken = it }
            single("device", id, c.body + mapOf("device_id" to id, "push_token" to d.pushToken))
        }
        r.put("device/push-token") { c ->
            val d = devices[c.need("device_id")] ?: fail(404, "设备未注册")
            d.pushToken = c.need("push_token")
            c.viewer?.let { d.user = it }
            message("推送令牌已更新")
        }
    }
}
