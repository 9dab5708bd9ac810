// Stand-in for the app's backend, which cannot be had: a small working HTTP server on 127.0.0.1 that
// answers every endpoint the app calls through ApiService and AttributionApi. It speaks the app's
// protocol: a GET's parameters arrive encrypted in `sign` (NativeLib, scheme 1), and every answer
// goes back as the app's envelope, encrypted with NativeLib and then gzip-compressed in Base64;
// the attribution calls use scheme 3 and their own envelope. What it answers is computed by
// Backend from the request and the state it keeps per user; its videos and configs come from
// api-data.json beside this file, as does the ad layer's config (/yoyo-ad/getConfig, plain JSON).
// Alone: mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiServerKt -Dexec.args=8080
package apiserver

import com.android.nativelib.NativeLib
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors
import java.util.zip.GZIPOutputStream

class ApiServer(port: Int = 0, dataFile: File = File(DATA_FILE)) {

    val backend = Backend(dataFile)

    private val gson = GsonBuilder().serializeNulls().create()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The address to give the app's API base setting. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): ApiServer {
        server.executor = Executors.newCachedThreadPool { Thread(it, "api-server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = parseQuery(exchange.requestURI.rawQuery)
        val path = exchange.requestURI.rawPath
        if (path.startsWith("/yoyo-ad/")) {
            return reply(exchange, 200, gson.toJson(backend.adLayer(path.removePrefix("/yoyo-ad/"))))
        }
        val scheme = if (path.startsWith("/yy-monitor/")) ATTRIBUTION_SCHEME else API_SCHEME
        val params = try {
            query["sign"]?.let { parseQuery(NativeLib.d(null, it, scheme)) } ?: (query + parseQuery(formBody(exchange)))
        } catch (e: IllegalArgumentException) {
            return reply(exchange, 400, gson.toJson(mapOf("respStatus" to "4000", "respInfo" to "bad sign")))
        }
        if (scheme == ATTRIBUTION_SCHEME) {
            val answer = backend.attribution(path.removePrefix("/yy-monitor/router/"), params)
            reply(exchange, 200, gson.toJson(mapOf(
                "resp_status" to Backend.SUCCESS, "resp_info" to "",
                "encrypt_compress_resp_data" to seal(gson.toJson(answer), scheme)
            )))
        } else {
            val answer = backend.call(path, params)
            reply(exchange, 200, seal(gson.toJson(answer), scheme))
        }
    }

    private fun formBody(exchange: HttpExchange): String =
        exchange.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (code == 200) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val DATA_FILE = "stubs/apiserver/api-data.json"
        const val API_SCHEME = 1
        const val ATTRIBUTION_SCHEME = 3

        /** What the app's DataCompressor undoes: the cipher text, gzip-compressed, in Base64. */
        fun seal(json: String, scheme: Int): String {
            val out = ByteArrayOutputStream()
            GZIPOutputStream(out).use { it.write(NativeLib.e(null, json, scheme).toByteArray(Charsets.UTF_8)) }
            return Base64.getEncoder().encodeToString(out.toByteArray())
        }

        /** A query's pairs, percent-decoded; a '+' stays a '+'. */
        fun parseQuery(query: String?): Map<String, String> =
            query.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val key = pair.substringBefore('=')
                decode(key) to decode(pair.substringAfter('=', ""))
            }

        private fun decode(text: String) = URLDecoder.decode(text.replace("+", "%2B"), "UTF-8")
    }
}

fun main(args: Array<String>) {
    val server = ApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("API server stand-in on ${server.baseUrl} (run the app with -Dyoyo.api.base=${server.baseUrl})")
    Thread.currentThread().join()
}
