/*
 * Starts a JDK HttpServer on a loopback port that records each request's method, path, content
 * type and JSON body and answers with a fixed empty envelope. The app's Retrofit, taken from its
 * generated component and rebased onto that server, is used through the repository and once with a
 * bare call. Each recorded request is then checked for POST, a JSON content type, the caller's
 * fields, bundleId, a time in seconds within the test's window, a SHA-256 hash of that time, and
 * exactly three added fields.
 */
package app.network

import app.di.AppComponentImpl
import app.dorneno.tracker.data.repository.AppUtils
import app.dorneno.tracker.data.repository.UserRepositoryImpl
import app.dorneno.tracker.presentation.MyApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest

/** What the app's requests carry on the wire: its Retrofit (with RequestBodyInterceptor) against a recording endpoint. */
@RunWith(RobolectricTestRunner::class)
class RequestBodyInterceptorTest {

    private class Received(val method: String, val path: String, val contentType: String?, val body: JsonObject)

    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun everyRequestCarriesTheClientFieldsAndTheSignature() = runBlocking {
        val received = mutableListOf<Received>()
        // Port 0 lets the system pick a free port, which is read back from server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // The handler runs on the server's thread, not the test's, so additions to the list
            // are synchronized.
            synchronized(received) {
                received += Received(exchange.requestMethod, exchange.requestURI.path,
                    exchange.requestHeaders.getFirst("Content-Type"), JsonParser.parseString(body).asJsonObject)
            }
            val answer = """{"data":null,"error":0,"message":null}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            // the app's Retrofit as its component builds it, pointed at the recording endpoint
            val app = RuntimeEnvironment.getApplication() as MyApp
            // newBuilder keeps the component's client and its interceptors and changes only the
            // base URL.
            val retrofit = (app.componentHolder.generatedComponent() as AppComponentImpl).retrofitService().newBuilder()
                .baseUrl("http://127.0.0.1:${server.address.port}/").build()
            val repository = UserRepositoryImpl().apply { userService = AppUtils.createApiService(retrofit) }

            // before and after are whole seconds and bound the time field that the interceptor
            // writes.
            val before = System.currentTimeMillis() / 1000
            repository.search("river", 1)
            repository.getVideos("1001", 1700000000000L)
            // braces typed in a query stay as typed; a request without a body carries the signature alone
            repository.search("{river}", 0)
            // A bodyless request built by Request.Builder still arrives as POST with a JSON body
            // holding only the added fields.
            retrofit.callFactory().newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/ping").build()).execute().close()
            val after = System.currentTimeMillis() / 1000

            assertEquals(listOf("/api/search", "/api/videos", "/api/search", "/ping"), received.map { it.path })
            val client = listOf(mapOf("name" to "river", "offset" to "1", "count" to "20"),
                mapOf("tiktokId" to "1001", "maxCursor" to "1700000000000", "minCursor" to "0"),
                mapOf("name" to "{river}", "offset" to "0", "count" to "20"), mapOf())
            received.forEachIndexed { i, request ->
                assertEquals("POST", request.method)
                assertEquals("application/json; charset=utf-8", request.contentType)
                // Every value is compared as a string, so offset, count and the cursors travel as
                // JSON strings.
                client[i].forEach { (key, value) -> assertEquals(key, value, request.body[key].asString) }
                assertEquals("app.dorneno.tracker", request.body["bundleId"].asString)
                val time = request.body["time"].asString
                assertTrue("time $time in seconds", time.toLong() in before..after)
                // The expected hash is SHA-256 over the sent time and a fixed salt, joined by a
                // pipe.
                assertEquals(sha256("$time|YOUR_HASH_SALT"), request.body["hash"].asString)
                // The caller's fields plus bundleId, time and hash: for search that is 3 + 3 = 6,
                // and for ping 0 + 3 = 3.
                assertEquals(client[i].size + 3, request.body.size())
            }
        } finally {
            server.stop(0)
        }
    }
}
