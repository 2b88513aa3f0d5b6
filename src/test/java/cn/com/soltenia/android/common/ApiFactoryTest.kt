package cn.com.soltenia.android.common

import cn.com.soltenia.android.common.utils.SharePreferenceHelper
import cn.com.soltenia.android.furniture.api.AppApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ApiFactoryTest {

    @Test
    fun jsonPostCarriesTheApiTokenAndTheStoredSession() {
        val bodies = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            bodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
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

            val answer = ApiFactory.instance.createApi(AppApi::class.java)
                .login(hashMapOf("au_phone" to "13800000000", "type" to "1")).blockingFirst()

            assertEquals(200, answer.code)
            assertEquals("7", answer.data?.userId)
            val sent = Gson().fromJson(bodies.take(), JsonObject::class.java)
            assertEquals("13800000000", sent["au_phone"].asString)
            assertEquals("YOUR_API_TOKEN", sent["token"].asString)
            assertEquals("7", sent["user_id"].asString)
            assertEquals("session-token", sent["au_token"].asString)
        } finally {
            server.stop(0)
        }
    }
}
