/*
 * Builds one shared Retrofit client whose OkHttp stack adds auth values to every request and
 * reports download progress for .apk responses. A request passes the token interceptor first, then
 * the BODY-level logger, then the download interceptor. The download interceptor wraps .apk
 * response bodies so that progress reaches onProgress and then whatever downListener is set at
 * that moment. Callers reach it only through instance and obtain typed service proxies from
 * createApi, which caches one proxy per interface.
 */
package cn.com.soltenia.android.common

import cn.com.soltenia.android.common.retrofit.DownResponseBody
import cn.com.soltenia.android.common.retrofit.ProgressListener
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.common.utils.MLog
import cn.com.soltenia.android.common.utils.SharePreferenceHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Cache
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.internal.Util
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit

class ApiFactory private constructor() : ProgressListener {

    // The setting furniture.base_url points the app at another backend (the stand-in in stubs/).
    private val BASE_URL = System.getProperty("furniture.base_url") ?: "https://api.backend.example/api/"
    /**
     * Maps each service interface to the proxy Retrofit made for it, so repeat createApi calls
     * reuse it.
     */
    private val apiMap = HashMap<Class<*>, Any>()
    private val mRetrofit: Retrofit

    /**
     * Called through the ProgressListener handed to DownResponseBody; when downListener is null,
     * progress is dropped.
     */
    override fun onProgress(progress: Long, total: Long) {
        downListener?.onProgress(progress, total)
    }

    /**
     * 下载监听
     */
    var downListener: DownListener? = null

    interface DownListener {
        fun onProgress(progress: Long, total: Long)
    }

    /**
     * Returns the cached proxy when present; otherwise it creates one with mRetrofit and stores it
     * before returning.
     */
    fun <T> createApi(clazz: Class<T>): T = apiMap[clazz] as? T ?: mRetrofit.create(clazz).apply { apiMap[clazz] = this!! }

    init {
        // Disk cache of 50 * 1024 * 1024 = 52,428,800 bytes in the data folder under
        // CacheUtil.CACHE_DIR.
        val cache = Cache(File(CacheUtil.CACHE_DIR, "data"), 50 * 1024 * 1024L)
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            MLog.i(message, "retrofit")
        }).apply {
            // BODY level logs headers and full bodies of every request and response through MLog
            // with the "retrofit" tag.
            level = HttpLoggingInterceptor.Level.BODY
        }

        // Added before the logger, so the logged requests already carry the added auth values.
        val queryParamsInterceptor = createTokenInterceptor()

        val client = OkHttpClient.Builder()
                .cache(cache)
                .readTimeout(20L, TimeUnit.SECONDS)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(queryParamsInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(createDownInterceptor(this))
                .proxy(Proxy.NO_PROXY)
                .build()

        mRetrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * The caller is this factory, so wrapped bodies report progress back to its onProgress.
     */
    private fun createDownInterceptor(listener: ProgressListener) = Interceptor { chain ->
        val request = chain.request()
        var originalResponse = chain.proceed(request)

        val spString = request.url().toString().split("?")
        if (spString.isNotEmpty()) {
            if (spString[0].endsWith(".apk")) {
                originalResponse = originalResponse.newBuilder().body(originalResponse.body()?.let { DownResponseBody(it, listener) }).build()
            }
        } else {
            if (request.url().toString().contains(".apk")) {
                originalResponse = originalResponse.newBuilder().body(originalResponse.body()?.let { DownResponseBody(it, listener) }).build()
            }
        }

        originalResponse
    }

    /**
     * User id and token are read from SharePreferenceHelper on every request, so a login or logout
     * applies to the next call. BaseApplication.app must already be set before that happens.
     */
    private fun createTokenInterceptor() = Interceptor {
        var request = it.request()
        val helper = SharePreferenceHelper.getInstance(BaseApplication.app)
        val userId = helper.getUserId()
        val token = helper.getToken()

        if (request.method() == "GET") {
            // GET requests carry the auth values as query parameters. user_id and au_token are
            // added only when the stored value is non-empty.
            val paramsBuilder = request.url().newBuilder().addQueryParameter("token", "YOUR_API_TOKEN")
            if (!userId.isNullOrEmpty()) paramsBuilder.addQueryParameter("user_id", userId)
            if (!token.isNullOrEmpty()) paramsBuilder.addQueryParameter("au_token", token)

            request = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(paramsBuilder.build())
                    .build()
        } else if (request.body() is FormBody) {
            val body = request.body() as FormBody
            // The existing fields are copied with their encoded names and values, so nothing is
            // encoded twice, and the auth fields are appended after them.
            val formBuilder = FormBody.Builder()
            for (i in 0 until body.size()) {
                formBuilder.addEncoded(body.encodedName(i), body.encodedValue(i))
            }

            formBuilder.addEncoded("token", "YOUR_API_TOKEN")
            if (!userId.isNullOrEmpty()) formBuilder.addEncoded("user_id", userId)
            if (!token.isNullOrEmpty()) formBuilder.addEncoded("au_token", token)

            // The rebuilt form is always sent with post(), whatever the original method was.
            request = request.newBuilder().post(formBuilder.build()).build()
        } else if (request.body() is MultipartBody) {
            // multipart bodies are sent unchanged
        } else {
            // Any other body is read as a JSON object (an empty one as {}), the auth keys are added
            // or overwritten, and it is re-sent as JSON with its own method.
            val requestBuffer = Buffer()
            request.body()?.writeTo(requestBuffer)

            val mediaTypeJ = request.body()?.contentType()

            if (mediaTypeJ != null) {
                val bodyJ = requestBuffer.readString(mediaTypeJ.charset(Util.UTF_8))
                // Gson returns null for an empty string, which the elvis turns into an empty map.
                // Text that is not a JSON object makes fromJson throw inside the interceptor.
                val bodyParams = Gson().fromJson<HashMap<String, Any?>>(bodyJ, object : TypeToken<HashMap<String, Any?>>() {}.type) ?: HashMap()
                bodyParams["token"] = "YOUR_API_TOKEN"
                if (!userId.isNullOrEmpty()) bodyParams["user_id"] = userId
                if (!token.isNullOrEmpty()) bodyParams["au_token"] = token
                request = request.newBuilder().method(request.method(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bodyParams))).build()
            } else {
                val bodyParams = java.util.HashMap<String, Any>()
                bodyParams["token"] = "YOUR_API_TOKEN"
                if (!userId.isNullOrEmpty()) bodyParams["user_id"] = userId
                if (!token.isNullOrEmpty()) bodyParams["au_token"] = token
                request = request.newBuilder().method(request.method(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(bodyParams))).build()
            }
        }


        // This header is added to every request, whichever branch above ran.
        it.proceed(request.newBuilder().addHeader("Content-Type", "application/json;charset=UTF-8").build())
    }

    companion object {
        @Volatile
        private var INSTANCE: ApiFactory? = null

        /**
         * Double-checked locking: INSTANCE is volatile, and the second null check inside the lock
         * keeps racing threads from building two factories.
         */
        val instance: ApiFactory
            get() {
                var factory = INSTANCE
                if (factory == null) {
                    synchronized(ApiFactory::class.java) {
                        factory = INSTANCE
                        if (factory == null) {
                            factory = ApiFactory()
                            INSTANCE = factory
                        }
                    }
                }
                return factory!!
            }
    }
}
