// Stand-in for the pairing server that the app's ApiClient talks to (start, status, ack, and the
// claim behind the claim URL), for runs and tests on 127.0.0.1. Not part of the app.
package pro.guest360.tv.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Codes, secrets, expiry and claims live in memory. A code runs out [lifetimeSeconds] after it was
 * handed out unless it was claimed before; the TV is told to poll every [pollIntervalSeconds].
 *
 * Endpoints: `POST /api/tv/pair/start`, `GET /api/tv/pair/status?code=&secret=`,
 * `POST /api/tv/pair/ack`, and the claim page `GET /pair?code=` with its form, `POST /pair`
 * (fields `code` and optionally `token`).
 */
class PairingServer(
    @Volatile var lifetimeSeconds: Long = 600L,
    @Volatile var pollIntervalSeconds: Int = 2,
) {
    class Pairing(
        val code: String,
        val secret: String,
        val expiresAtMs: Long,
        val clientType: String?,
        val deviceName: String?,
    ) {
        @Volatile var screenToken: String? = null
        @Volatile var acked: Boolean = false
    }

    private val pairings = LinkedHashMap<String, Pairing>()
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** The origin to give the app, e.g. as the system property guest360.server. */
    val url: String
        get() = "http://127.0.0.1:" + server!!.address.port

    /** The code handed out last, or null before the first start request. */
    val latestCode: String?
        @Synchronized get() = pairings.keys.lastOrNull()

    @Synchronized
    fun pairing(code: String): Pairing? = pairings[code]

    fun start(port: Int = 0): PairingServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/api/tv/pair/start") { exchange -> handle(exchange) { startPairing(exchange) } }
        http.createContext("/api/tv/pair/status") { exchange -> handle(exchange) { status(exchange) } }
        http.createContext("/api/tv/pair/ack") { exchange -> handle(exchange) { ack(exchange) } }
        http.createContext("/pair") { exchange -> handle(exchange) { claimPage(exchange) } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * Claims [code] for [token] (a new token matching ^[A-Z0-9]{6,12}$ when null) and returns the
     * token. Fails for an unknown, expired or already claimed code.
     */
    @Synchronized
    fun claim(code: String, token: String? = null): String {
        val pairing = pairings[code.trim().uppercase(Locale.ROOT)] ?: throw IllegalArgumentException("Unknown code $code")
        check(pairing.screenToken == null) { "Code $code is already claimed" }
        check(!expired(pairing)) { "Code $code has expired" }
        val screenToken = if (token.isNullOrBlank()) randomString(TOKEN_CHARS, 8) else token
        pairing.screenToken = screenToken
        return screenToken
    }

    private fun expired(pairing: Pairing): Boolean =
        pairing.screenToken == null && System.currentTimeMillis() >= pairing.expiresAtMs

    private class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8")

    private fun handle(exchange: HttpExchange, block: () -> Reply) {
        val reply = try {
            block()
        } catch (e: Forbidden) {
            Reply(403, json("error" to e.message))
        } catch (e: IllegalArgumentException) {
            Reply(404, json("error" to e.message))
        } catch (e: IllegalStateException) {
            Reply(409, json("error" to e.message))
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.responseHeaders.set("Date", HTTP_DATE.format(Instant.now().atOffset(ZoneOffset.UTC)))
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1L else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun startPairing(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return Reply(405, json("error" to "POST only"))
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val now = System.currentTimeMillis()
        val pairing = synchronized(this) {
            var code: String
            do {
                code = randomString(CODE_CHARS, 6)
            } while (pairings.containsKey(code))
            val created = Pairing(
                code,
                randomString(SECRET_CHARS, 32),
                now + lifetimeSeconds * 1000L,
                jsonString(body, "clientType"),
                jsonString(body, "deviceName"),
            )
            pairings[code] = created
            created
        }
        return Reply(
            200,
            json(
                "code" to pairing.code,
                "pollSecret" to pairing.secret,
                "expiresAt" to Instant.ofEpochMilli(pairing.expiresAtMs).toString(),
                "pollIntervalSeconds" to pollIntervalSeconds,
                "claimUrl" to "$url/pair?code=${pairing.code}",
            ),
        )
    }

    private fun status(exchange: HttpExchange): Reply {
        val query = form(exchange.requestURI.rawQuery)
        val pairing = checkedPairing(query["code"], query["secret"])
        val token = pairing.screenToken
        return when {
            token != null -> Reply(200, json("status" to "claimed", "screenToken" to token))
            expired(pairing) -> Reply(200, json("status" to "expired"))
            else -> Reply(200, json("status" to "waiting"))
        }
    }

    private fun ack(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return Reply(405, json("error" to "POST only"))
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val pairing = checkedPairing(jsonString(body, "code"), jsonString(body, "secret"))
        check(pairing.screenToken != null) { "Code ${pairing.code} is not claimed" }
        pairing.acked = true
        return Reply(200, json("ok" to true))
    }

    /** The page a person opens from the claim URL: a form for the code and the screen token. */
    private fun claimPage(exchange: HttpExchange): Reply {
        if (exchange.requestMethod == "POST") {
            val fields = form(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) + form(exchange.requestURI.rawQuery)
            val code = fields["code"] ?: throw IllegalArgumentException("No code")
            val token = claim(code, fields["token"])
            return Reply(200, json("status" to "claimed", "code" to code.trim().uppercase(Locale.ROOT), "screenToken" to token))
        }
        val code = form(exchange.requestURI.rawQuery)["code"].orEmpty().replace(Regex("[^A-Za-z0-9]"), "")
        val page = "<!doctype html><title>Pair a TV</title><form method=\"post\" action=\"/pair\">" +
            "<label>Code <input name=\"code\" value=\"$code\"></label> " +
            "<label>Screen token <input name=\"token\"></label> <button>Pair</button></form>"
        return Reply(200, page, "text/html; charset=utf-8")
    }

    /** The pairing for a code and its secret; 404 for an unknown code, 403 for a wrong secret. */
    private fun checkedPairing(code: String?, secret: String?): Pairing {
        val pairing = pairing(code.orEmpty()) ?: throw IllegalArgumentException("Unknown code $code")
        if (pairing.secret != secret) throw Forbidden()
        return pairing
    }

    private class Forbidden : IllegalArgumentException("Wrong secret")

    private fun randomString(chars: String, length: Int): String =
        String(CharArray(length) { chars[random.nextInt(chars.length)] })

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private const val TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        private const val SECRET_CHARS = "0123456789abcdef"
        private val HTTP_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)

        private fun form(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val name = it.substringBefore('=')
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }

        /** A top-level string field of a flat JSON object, or null. */
        private fun jsonString(body: String, key: String): String? =
            Regex("\"" + Regex.escape(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(body)?.groupValues?.get(1)
                ?.replace(Regex("\\\\(.)"), "$1")

        private fun json(vararg fields: Pair<String, Any?>): String =
            fields.joinToString(",", "{", "}") { (name, value) ->
                "\"$name\":" + when (value) {
                    null -> "null"
                    is Number, is Boolean -> value.toString()
                    else -> "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\""
                }
            }
    }
}
