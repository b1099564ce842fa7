// The stand-in backend: a small working replacement of the app's server, which can't be had (see README,
// "The stand-in backend"). This file holds the HTTP server, the router, the JSON helpers, the in-process
// starter and the test controls; each area of the API lives in its own file beside it.
package stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** An error answer: a ProblemDetail body (status, title, detail), as the app's ApiErrors reads it. */
class Problem(val status: Int, val detail: String) : Exception(detail)

fun fail(status: Int, detail: String): Nothing = throw Problem(status, detail)

/** A non-JSON answer (file bytes, a plain page). */
class Raw(val status: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

/** One request: path parameters, query, body and the caller's bearer token. */
class Call(val method: String, val params: Map<String, String>, private val query: Map<String, List<String>>,
           val headers: Map<String, String>, val bytes: ByteArray) {
    val body: JsonObject by lazy {
        if (bytes.isEmpty()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(bytes.decodeToString()).jsonObject }.getOrElse { fail(400, "请求体不是有效的 JSON") }
    }
    fun p(name: String): String = params.getValue(name)
    fun q(name: String): String? = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun qs(name: String): List<String> = query[name].orEmpty().filter { it.isNotEmpty() }
    fun qi(name: String, def: Int): Int = q(name)?.toIntOrNull() ?: def
    fun qb(name: String): Boolean? = q(name)?.toBooleanStrictOrNull()
    /** The first present body field among [keys] (the app's request models name some fields two ways). */
    fun s(vararg keys: String): String? = keys.firstNotNullOfOrNull { (body[it] as? JsonPrimitive)?.contentOrNull }
    fun need(vararg keys: String): String = s(*keys)?.takeIf { it.isNotBlank() } ?: fail(400, "缺少字段 ${keys.first()}")
    fun b(key: String): Boolean? = (body[key] as? JsonPrimitive)?.booleanOrNull
    fun list(vararg keys: String): List<String> =
        keys.firstNotNullOfOrNull { body[it] as? JsonArray }?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
    fun header(name: String): String? = headers[name.lowercase()]
    val token: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
    /** The signed-in user, or null when no token is sent; a token that is sent but unknown or expired is a 401. */
    val viewer: Accounts.User? by lazy { token?.let { Accounts.userOf(it) ?: fail(401, "登录已过期，请重新登录") } }
    fun me(): Accounts.User = viewer ?: fail(401, "请先登录")
}

/** One area of the API: it adds its routes to the router. */
interface Area {
    fun routes(r: Router)
}

class Route(val method: String, val parts: List<String>, val handler: (Call) -> Any)

/** Registers the routes of one area. */
class Router {
    val routes = mutableListOf<Route>()
    fun on(method: String, pattern: String, handler: (Call) -> Any) {
        routes += Route(method, pattern.split('/'), handler)
    }
    fun get(pattern: String, handler: (Call) -> Any) = on("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Any) = on("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Any) = on("PUT", pattern, handler)

    /** The route whose literal segments match most, with its path parameters; `{x...}` takes the rest of the path. */
    fun match(method: String, segs: List<String>): Pair<Route, Map<String, String>>? = routes
        .filter { it.method == method || (method == "HEAD" && it.method == "GET") }
        .mapNotNull { r ->
            val params = mutableMapOf<String, String>()
            val rest = r.parts.lastOrNull()?.endsWith("...}") == true
            if (!(segs.size == r.parts.size || (rest && segs.size >= r.parts.size))) return@mapNotNull null
            for ((i, part) in r.parts.withIndex()) {
                when {
                    part.endsWith("...}") -> params[part.drop(1).dropLast(4)] = segs.drop(i).joinToString("/")
                    part.startsWith("{") -> params[part.drop(1).dropLast(1)] = segs[i]
                    part != segs[i] -> return@mapNotNull null
                }
            }
            r to params
        }
        .maxByOrNull { (r, _) -> r.parts.count { !it.startsWith("{") } }
}

// ---- JSON helpers ----

fun Any?.js(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Instant -> JsonPrimitive(toString())
    is Map<*, *> -> JsonObject(entries.associate { (k, v) -> k.toString() to v.js() })
    is Iterable<*> -> JsonArray(map { it.js() })
    else -> JsonPrimitive(toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { (k, v) -> k to v.js() })

/** A JSON:API resource `{type, id, attributes}`. */
fun res(type: String, id: String, attributes: JsonObject) = obj("type" to type, "id" to id, "attributes" to attributes)

fun single(type: String, id: String, attributes: JsonObject) = obj("data" to res(type, id, attributes))

/** One page of [items] as `{data: [resource], meta: ListMeta}`. */
fun <T> paged(c: Call, items: List<T>, resource: (T) -> JsonObject): JsonObject {
    val size = c.qi("page_size", 20).coerceIn(1, 100)
    val page = c.qi("page", 1).coerceAtLeast(1)
    val total = items.size
    val pages = (total + size - 1) / size
    val slice = items.drop((page - 1) * size).take(size)
    return obj("data" to slice.map(resource), "meta" to obj("page" to page, "page_size" to size, "total" to total,
        "total_pages" to pages, "has_next" to (page < pages), "has_prev" to (page > 1)))
}

fun message(text: String, expiresIn: Long? = null) = obj("meta" to obj("message" to text, "expires_in" to expiresIn))

fun JsonObject.str(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

fun JsonObject.num(key: String): Double = (this[key] as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull() ?: 0.0

fun JsonObject.flag(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

fun JsonObject.strings(key: String): List<String> = (this[key] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()

operator fun JsonObject.plus(more: Map<String, Any?>): JsonObject =
    JsonObject(toMutableMap().apply { more.forEach { (k, v) -> put(k, v.js()) } })

private val random = SecureRandom()

fun randomHex(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

fun randomDigits(n: Int): String = (1..n).map { random.nextInt(10) }.joinToString("")

/** The stand-in backend: one server per JVM on 127.0.0.1, at the port of BuildConfig.BACKEND_URL. */
object StubBackend {
    /**
     * Robolectric loads test classes again in each sandbox; the one server and its state live in the system
     * class loader's copy of this object, and a sandbox's copy relays its calls there.
     */
    private val home: Any? = ClassLoader.getSystemClassLoader().takeIf { it !== StubBackend::class.java.classLoader }
        ?.let { runCatching { Class.forName(StubBackend::class.java.name, true, it).getField("INSTANCE").get(null) }.getOrNull() }

    private fun relay(name: String, vararg args: Any?): Any? = home!!.javaClass.methods.first { it.name == name }.invoke(home, *args)

    private var server: HttpServer? = null
    private val router = Router()

    /** The base URL links point back at (BuildConfig.BACKEND_URL, with a trailing slash). */
    val base: String = com.quanebex.acg.BuildConfig.BACKEND_URL.let { if (it.endsWith("/")) it else "$it/" }
    private val basePath = URI(base).path.ifEmpty { "/" }

    /** Starts the server once; later calls return at once. */
    @Synchronized
    fun ensureStarted() {
        if (home != null) { relay("ensureStarted"); return }
        if (server != null) return
        Seed.load()
        listOf(Accounts, Catalogue, Interactions, Commerce, Support, Delivery, Assistant).forEach { it.routes(router) }
        val uri = URI(base)
        server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", uri.port), 0)
        } catch (e: java.net.BindException) {
            throw IllegalStateException("port ${uri.port} is taken (another stand-in backend?); build with -Dbackend.url=http://127.0.0.1:PORT/", e)
        }.apply {
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
            createContext("/") { ex -> serve(ex) }
            start()
        }
    }

    private fun serve(ex: HttpExchange) {
        val reply: Any = try {
            val raw = ex.requestURI.rawPath
            if (!raw.startsWith(basePath)) fail(404, "未找到")
            val segs = raw.removePrefix(basePath).split('/').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, Charsets.UTF_8) }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
                URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
            }.groupBy({ it.first }, { it.second })
            val headers = ex.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.first() }
            val bytes = ex.requestBody.readBytes()
            val (route, params) = router.match(ex.requestMethod, segs) ?: fail(404, "接口不存在")
            // A held download waits outside the lock, so the app's other calls go on meanwhile.
            while (Delivery.held && segs.firstOrNull() == "download" && ex.requestMethod != "HEAD") Thread.sleep(20)
            synchronized(this) { route.handler(Call(ex.requestMethod, params, query, headers, bytes)) }
        } catch (p: Problem) {
            Raw(p.status, "application/problem+json",
                obj("status" to p.status, "title" to title(p.status), "detail" to p.detail).toString().encodeToByteArray())
        } catch (e: Exception) {
            Raw(500, "application/problem+json",
                obj("status" to 500, "title" to title(500), "detail" to (e.message ?: "服务器错误")).toString().encodeToByteArray())
        }
        val r = reply as? Raw ?: Raw(200, "application/json; charset=utf-8", reply.js().toString().encodeToByteArray())
        r.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", r.type)
        val head = ex.requestMethod == "HEAD"
        if (head) ex.responseHeaders.add("Content-Length", r.bytes.size.toString())
        ex.sendResponseHeaders(r.status, if (head) -1 else if (r.bytes.isEmpty()) -1 else r.bytes.size.toLong())
        if (!head && r.bytes.isNotEmpty()) ex.responseBody.use { it.write(r.bytes) }
        ex.close()
    }

    private fun title(status: Int) = when (status) {
        400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"
        409 -> "Conflict"; 416 -> "Range Not Satisfiable"; 429 -> "Too Many Requests"; else -> "Internal Server Error"
    }

    // ---- test controls (in-process calls for tests) ----

    /** The last verification code sent to [email] (register, reset_password or update_email), or null. */
    @Synchronized fun lastEmailCode(email: String): String? = if (home != null) relay("lastEmailCode", email) as String? else Accounts.lastCode(email)

    /** Marks the pending payment [orderNo] paid and applies it (balance or membership). */
    @Synchronized fun markPaymentPaid(orderNo: String) { if (home != null) relay("markPaymentPaid", orderNo) else Commerce.complete(orderNo) }

    /** Marks the pending payment [orderNo] failed (declined); nothing is applied. */
    @Synchronized fun markPaymentFailed(orderNo: String) { if (home != null) relay("markPaymentFailed", orderNo) else Commerce.decline(orderNo) }

    /** The order number of the latest payment of the user with [email], or null. */
    @Synchronized fun lastPayment(email: String): String? =
        if (home != null) relay("lastPayment", email) as String? else Commerce.lastPaymentOf(Accounts.byEmail(email))

    /** Makes every access token of the user with [email] expired, so the next call gets a 401 and refreshes. */
    @Synchronized fun expireAccessTokens(email: String) { if (home != null) relay("expireAccessTokens", email) else Accounts.expireTokens(email) }

    /** Sets the balance of the user with [email]. */
    @Synchronized fun setBalance(email: String, amount: Double) { if (home != null) relay("setBalance", email, amount) else Accounts.byEmail(email).balance = amount }

    /** While [hold] is true, signed file downloads (not their HEAD size checks) get no answer yet, so a test can act on a running download. */
    fun holdDownloads(hold: Boolean) { if (home != null) relay("holdDownloads", hold) else Delivery.held = hold }

    /** Publishes app [version] (build [buildNumber], [updateType] optional or required) with an APK the stand-in serves; the update check offers it. */
    @Synchronized fun publishAppVersion(version: String, buildNumber: Int, updateType: String, title: String, description: String) {
        if (home != null) relay("publishAppVersion", version, buildNumber, updateType, title, description)
        else Delivery.publish(version, buildNumber, updateType, title, description)
    }

    /** Puts back the seeded app version, so the update check offers nothing. */
    @Synchronized fun restoreAppVersion() { if (home != null) relay("restoreAppVersion") else Delivery.unpublish() }

    /** Opens a QR login session as a computer would show it; returns the session id for `xyouacg://qr-login?session_id=`. */
    @Synchronized fun createQrSession(deviceInfo: String, ip: String): String =
        if (home != null) relay("createQrSession", deviceInfo, ip) as String else Accounts.newQrSession(deviceInfo, ip)

    /** The state of a QR login session: pending, scanned, confirmed or cancelled. */
    @Synchronized fun qrSessionState(sessionId: String): String? = if (home != null) relay("qrSessionState", sessionId) as String? else Accounts.qrState(sessionId)

    /** Support's staff reply [content] to the ticket [publicId]; the ticket then waits on the user (PENDING). */
    @Synchronized fun staffReply(publicId: String, content: String) { if (home != null) relay("staffReply", publicId, content) else Support.staffReply(publicId, content) }

    /** Support asks for more information on the appeal [publicId] with [note], its admin note (need_more_info). */
    @Synchronized fun askAppealInfo(publicId: String, note: String) { if (home != null) relay("askAppealInfo", publicId, note) else Support.askMoreInfo(publicId, note) }
}

/**
 * Starts the stand-in backend alone and keeps it running. The test controls are read from standard input:
 * `code EMAIL`, `paid ORDER_NO`, `expire EMAIL`, `balance EMAIL AMOUNT`, `publish VERSION BUILD TYPE TITLE [DESCRIPTION]`,
 * `unpublish`, `reply TICKET_ID TEXT`, `moreinfo APPEAL_ID NOTE`.
 */
fun main() {
    StubBackend.ensureStarted()
    println("stand-in backend listening on ${StubBackend.base}")
    while (true) {
        val words = (readlnOrNull() ?: break).trim().split(Regex("\\s+"))
        println(runCatching<Any?> {
            when (words[0]) {
                "code" -> StubBackend.lastEmailCode(words[1])
                "paid" -> StubBackend.markPaymentPaid(words[1])
                "expire" -> StubBackend.expireAccessTokens(words[1])
                "balance" -> StubBackend.setBalance(words[1], words[2].toDouble())
                "publish" -> StubBackend.publishAppVersion(words[1], words[2].toInt(), words[3], words[4], words.drop(5).joinToString(" "))
                "unpublish" -> StubBackend.restoreAppVersion()
                "reply" -> StubBackend.staffReply(words[1], words.drop(2).joinToString(" "))
                "moreinfo" -> StubBackend.askAppealInfo(words[1], words.drop(2).joinToString(" "))
                else -> "unknown control: ${words[0]}"
            }
        }.map { if (it == Unit) "ok" else it }.getOrElse { "error: ${it.message}" })
    }
    Thread.currentThread().join()
}
