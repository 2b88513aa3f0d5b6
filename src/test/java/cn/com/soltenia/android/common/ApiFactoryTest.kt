/*
 * Checks against a local HTTP server that requests made through ApiFactory keep their HTTP method
 * and have the API token and the stored session added to their JSON body. served starts the
 * server, points the base URL system property at it and clears ApiFactory's singleton so the next
 * ApiFactory.instance is built after the property is set. It then stores a user id and token, runs
 * the calls and returns what the server received, in order. assertSession checks the three added
 * fields on each body.
 */
package cn.com.soltenia.android.common

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.utils.SharePreferenceHelper
import cn.com.soltenia.android.furniture.api.AppApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ApiFactoryTest {

    /** Requests the app's API layer could declare besides AppApi's POSTs. */
    interface OtherRequests {
        /**
         * PUT and DELETE show that the session fields are added for methods other than POST;
         * DELETE declares no body at all.
         */
        @PUT("appuser/edit_name")
        fun put(@Body params: HashMap<String, String>): Observable<BaseEntity<Any>>

        @HTTP(method = "DELETE", path = "appuser/edit_name")
        fun delete(): Observable<BaseEntity<Any>>

        /**
         * A raw RequestBody, sent below with an empty JSON string, covers a body that starts with
         * no fields.
         */
        @POST("appuser/edit_name")
        fun post(@Body params: RequestBody): Observable<BaseEntity<Any>>
    }

    /** Runs [block] against a server on loopback that answers code 200; gives each request's method and body. */
    private fun served(block: () -> Unit): List<Pair<String, JsonObject>> {
        // A thread-safe queue, because the handler runs on the server's thread while the test
        // thread reads the list.
        val requests = LinkedBlockingQueue<Pair<String, JsonObject>>()
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requests.add(exchange.requestMethod to Gson().fromJson(body, JsonObject::class.java))
            // Every request gets the same success answer, code 200 with au_id 7, which the login
            // test reads back as data.userId.
            val answer = """{"code":200,"msg":"ok","list":{"au_id":"7"}}""".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            System.setProperty("furniture.base_url", "http://127.0.0.1:${server.address.port}/api/")
            ReflectionHelpers.setStaticField(ApiFactory::class.java, "INSTANCE", null)
            val helper = SharePreferenceHelper.getInstance(BaseApplication.app)
            helper.setUserId("7")
            helper.setToken("session-token")
            block()
            return requests.toList()
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion inside block
            // fails.
            server.stop(0)
        }
    }

    private fun assertSession(sent: JsonObject) {
        assertEquals("YOUR_API_TOKEN", sent["token"].asString)
        assertEquals("7", sent["user_id"].asString)
        assertEquals("session-token", sent["au_token"].asString)
    }

    @Test
    fun jsonPostCarriesTheApiTokenAndTheStoredSession() {
        val sent = served {
            val answer = ApiFactory.instance.createApi(AppApi::class.java)
                .login(hashMapOf("au_phone" to "13800000000", "type" to "1")).blockingFirst()
            assertEquals(200, answer.code)
            assertEquals("7", answer.data?.userId)
        }.single()
        assertEquals("POST", sent.first)
        assertEquals("13800000000", sent.second["au_phone"].asString)
        assertSession(sent.second)
    }

    @Test
    fun otherMethodsAndAnEmptyJsonBodyKeepTheirMethodAndCarryTheSession() {
        val sent = served {
            val api = ApiFactory.instance.createApi(OtherRequests::class.java)
            assertEquals(200, api.put(hashMapOf("au_name" to "张师傅")).blockingFirst().code)
            assertEquals(200, api.delete().blockingFirst().code)
            assertEquals(200, api.post(RequestBody.create(MediaType.parse("application/json"), "")).blockingFirst().code)
        }
        assertEquals(listOf("PUT", "DELETE", "POST"), sent.map { it.first })
        assertEquals("张师傅", sent[0].second["au_name"].asString)
        sent.forEach { assertSession(it.second) }
    }
}
