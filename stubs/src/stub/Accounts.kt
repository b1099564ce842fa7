// The stand-in backend: accounts and the user area. Hashed passwords, email codes, bearer tokens that
// expire and refresh (refresh tokens rotate), profile, membership, settings and QR login approval.
// Google and Microsoft sign-in are not rebuilt: their endpoints refuse every provider token.
package stub

import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

object Accounts : Area {
    class User(val id: String, var username: String, var email: String, var salt: String, var hash: String) {
        var role = "user"
        var vipUntil: Instant? = null
        var balance = 0.0
        val push = mutableMapOf("game_push" to true, "comic_push" to true, "novel_push" to true, "anime_push" to true)
        val createdAt: Instant = Instant.now()
    }

    private class Token(val user: User, var expires: Instant, val refresh: String)
    private class Code(val code: String, val purpose: String, val expires: Instant)
    private class QrSession(val deviceInfo: String, val ip: String) {
        var state = "pending"
        var scanToken = ""
        var user: User? = null
    }

    private val ACCESS_TTL = Duration.ofMinutes(30)
    private val REFRESH_TTL = Duration.ofDays(30)
    private const val CODE_TTL = 600L

    private val users = mutableListOf<User>()
    private val access = mutableMapOf<String, Token>()
    private val refresh = mutableMapOf<String, Pair<User, Instant>>()
    private val codes = mutableMapOf<String, Code>()
    private val qr = mutableMapOf<String, QrSession>()

    /** The seeded accounts, with their passwords hashed. */
    fun load(seed: JsonObject) = seed["users"]?.let { it as JsonArray }
        ?.map { it as JsonObject }?.forEach { o ->
            users += User("u${users.size + 1}", o.str("username"), o.str("email"), "", "").also { setPassword(it, o.str("password")) }
        }

    fun userOf(token: String): User? = access[token]?.takeIf { it.expires.isAfter(Instant.now()) }?.user

    fun byEmail(email: String): User = users.first { it.email.equals(email, ignoreCase = true) }

    fun lastCode(email: String): String? = codes[email.lowercase()]?.code

    fun expireTokens(email: String) = access.values.filter { it.user === byEmail(email) }.forEach { it.expires = Instant.EPOCH }

    fun newQrSession(deviceInfo: String, ip: String): String = randomHex(12).also { qr[it] = QrSession(deviceInfo, ip) }

    fun qrState(id: String): String? = qr[id]?.state

    /** The active paid tier ("vip" or "svip"), or null when none or expired. */
    fun tier(u: User?): String? = u?.takeIf { it.role in setOf("vip", "svip") && (it.vipUntil?.isAfter(Instant.now()) ?: false) }?.role

    private fun hash(password: String, salt: String): String {
        val spec = PBEKeySpec(password.toCharArray(), salt.toByteArray(), 10_000, 256)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded.joinToString("") { "%02x".format(it) }
    }

    private fun setPassword(u: User, password: String) {
        if (password.length < 6) fail(400, "密码至少 6 位")
        u.salt = randomHex(16)
        u.hash = hash(password, u.salt)
    }

    private fun checks(u: User, password: String) =
        MessageDigest.isEqual(hash(password, u.salt).toByteArray(), u.hash.toByteArray())

    private fun sendCode(email: String, purpose: String): Any {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(400, "邮箱格式不正确")
        codes[email.lowercase()] = Code(randomDigits(6), purpose, Instant.now().plusSeconds(CODE_TTL))
        return message("验证码已发送", CODE_TTL)
    }

    private fun useCode(email: String, purpose: String, code: String) {
        val c = codes[email.lowercase()]
        if (c == null || c.purpose != purpose || c.code != code || c.expires.isBefore(Instant.now())) fail(400, "验证码错误或已过期")
        codes.remove(email.lowercase())
    }

    private fun revokeAll(u: User) {
        access.values.removeIf { it.user === u }
        refresh.values.removeIf { it.first === u }
    }

    private fun tokenAttributes(u: User): Map<String, Any?> {
        val r = randomHex(32)
        val a = randomHex(32)
        refresh[r] = u to Instant.now().plus(REFRESH_TTL)
        access[a] = Token(u, Instant.now().plus(ACCESS_TTL), r)
        return mapOf("access_token" to a, "refresh_token" to r, "expires_in" to ACCESS_TTL.seconds, "token_type" to "Bearer")
    }

    fun userInfo(u: User) = obj("username" to u.username, "email" to u.email, "avatar" to null, "nickname" to u.username, "role" to (tier(u) ?: u.role.takeIf { it !in setOf("vip", "svip") } ?: "user"))

    /** AuthResponse: the tokens as a token resource, the user as an included resource. */
    private fun session(u: User, isNew: Boolean) = obj(
        "data" to res("token", u.id, obj() + tokenAttributes(u) + mapOf("is_new_user" to isNew)),
        "included" to listOf(res("user", u.id, userInfo(u))),
    )

    fun profile(u: User) = single("user", u.id, userInfo(u) + mapOf("id" to u.id, "balance" to "%.2f".format(java.util.Locale.ROOT, u.balance),
        "role_name" to mapOf("vip" to "VIP", "svip" to "超级VIP")[tier(u)],
        "created_at" to u.createdAt) + u.push)

    private fun membership(u: User): Any {
        val now = Instant.now()
        val until = u.vipUntil
        val paid = u.role in setOf("vip", "svip") && until != null
        val expired = paid && !until!!.isAfter(now)
        val days = if (until == null) 0 else Duration.between(now, until).toDays()
        return obj("tier" to (if (paid) u.role else ""), "tier_name" to mapOf("vip" to "VIP", "svip" to "SVIP")[u.role].orEmpty(),
            "has_membership" to paid, "expires_at" to until, "is_expired" to expired,
            "days_left" to if (paid && !expired) days + 1 else 0, "days_expired" to if (expired) -days else 0,
            "is_grace" to (paid && !expired && days < 7),
            "status" to when { !paid -> ""; expired -> "expired"; days < 7 -> "grace"; else -> "active" })
    }

    override fun routes(r: Router) {
        r.post("auth/send-verification-code") { c ->
            val email = c.need("email").trim()
            when (val purpose = c.need("purpose")) {
                "register" -> if (users.any { it.email.equals(email, true) }) fail(409, "该邮箱已注册")
                "reset_password" -> if (users.none { it.email.equals(email, true) }) fail(404, "该邮箱未注册")
                else -> fail(400, "未知用途 $purpose")
            }
            sendCode(email, c.need("purpose"))
        }
        r.post("auth/register") { c ->
            val username = c.need("username").trim()
            val email = c.need("email").trim()
            if (username.length < 3) fail(400, "用户名至少 3 个字符")
            if (users.any { it.username.equals(username, true) }) fail(409, "用户名已被占用")
            if (users.any { it.email.equals(email, true) }) fail(409, "该邮箱已注册")
            useCode(email, "register", c.need("verification_code"))
            val u = User("u${users.size + 1}", username, email, "", "")
            setPassword(u, c.need("password"))
            users += u
            session(u, true)
        }
        r.post("auth/login") { c ->
            val id = c.need("identifier").trim()
            val u = users.firstOrNull { it.email.equals(id, true) || it.username.equals(id, true) }
            if (u == null || !checks(u, c.need("password"))) fail(401, "用户名或密码错误")
            session(u, false)
        }
        r.post("auth/refresh") { c ->
            val old = c.need("refresh_token")
            val (u, until) = refresh.remove(old) ?: fail(401, "刷新令牌无效")
            if (until.isBefore(Instant.now())) fail(401, "刷新令牌已过期")
            access.values.removeIf { it.refresh == old }
            single("token", u.id, obj() + tokenAttributes(u))
        }
        r.post("auth/logout") { c ->
            c.token?.let { t -> access.remove(t)?.let { refresh.remove(it.refresh) } }
            message("已退出登录")
        }
        r.post("auth/reset-password") { c ->
            val email = c.need("email").trim()
            val u = users.firstOrNull { it.email.equals(email, true) } ?: fail(404, "该邮箱未注册")
            useCode(email, "reset_password", c.need("verification_code"))
            setPassword(u, c.need("new_password"))
            revokeAll(u)
            message("密码已重置")
        }
        r.post("auth/google") { fail(401, "不支持第三方登录") }
        r.post("auth/microsoft") { fail(401, "不支持第三方登录") }
        r.post("auth/qr-login/scan") { c ->
            val me = c.me()
            val s = qr[c.need("session_id")]?.takeIf { it.state == "pending" } ?: fail(404, "二维码已失效")
            s.state = "scanned"; s.user = me; s.scanToken = randomHex(16)
            obj("data" to obj("id" to c.need("session_id"), "attributes" to obj("scan_token" to s.scanToken,
                "device_info" to s.deviceInfo, "masked_ip" to s.ip.replace(Regex("\\.\\d+\\.\\d+$"), ".*.*"))))
        }
        r.post("auth/qr-login/confirm") { c ->
            val s = qr[c.need("session_id")]?.takeIf { it.state == "scanned" && it.user === c.me() } ?: fail(404, "二维码已失效")
            if (s.scanToken != c.need("scan_token")) fail(400, "扫码凭证无效")
            s.state = "confirmed"
            message("已确认登录")
        }
        r.post("auth/qr-login/cancel") { c ->
            val s = qr[c.need("session_id")]?.takeIf { it.user === c.me() } ?: fail(404, "二维码已失效")
            s.state = "cancelled"
            message("已取消")
        }
        r.get("user/profile") { c -> profile(c.me()) }
        r.get("user/membership") { c -> membership(c.me()) }
        r.put("user/notification-settings") { c ->
            val me = c.me()
            me.push.keys.forEach { k -> c.b(k)?.let { me.push[k] = it } }
            profile(me)
        }
        r.post("user/send-email-code") { c ->
            c.me()
            val email = c.need("new_email").trim()
            if (users.any { it.email.equals(email, true) }) fail(409, "该邮箱已被使用")
            sendCode(email, "update_email")
        }
        r.post("user/update-email") { c ->
            val me = c.me()
            val email = c.need("new_email").trim()
            if (users.any { it.email.equals(email, true) }) fail(409, "该邮箱已被使用")
            useCode(email, "update_email", c.need("verification_code"))
            me.email = email
            profile(me)
        }
        r.post("user/change-password") { c ->
            val me = c.me()
            if (!checks(me, c.need("old_password"))) fail(400, "原密码错误")
            setPassword(me, c.need("new_password"))
            message("密码已修改")
        }
    }
}
