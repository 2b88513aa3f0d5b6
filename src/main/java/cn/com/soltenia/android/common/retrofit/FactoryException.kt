/*
 * Maps a Throwable raised during a request to an ApiException that holds the original as its
 * cause, plus a numeric code and a user-facing Chinese message. BaseFunc calls it for errors in
 * the stream, and BaseSubscribe later copies code and msg into the BaseEntity it publishes. The
 * exception type alone decides the result, and when checks run in order, so the first matching
 * branch wins.
 */
package cn.com.soltenia.android.common.retrofit

import android.net.ParseException

import cn.com.soltenia.android.common.utils.MLog

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException

import io.reactivex.exceptions.CompositeException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONException

import retrofit2.HttpException

object FactoryException {
    private const val NETWORD_ERROR_CODE = 1
    private var HTTP_ERROR_CODE = 2
    private var JSON_ERROR_CODE = 3
    private var UNKNOWN_ERROR_CODE = 4
    private const val RUNTIME_ERROR_CODE = 5
    private var UNKOWNHOST_ERROR_CODE = 6
    private const val UNKNOWN_STATUS_CODE = 7
    private const val CACHE_ERROR_CODE = 8

    private var HttpException_MSG = "网络异常"
    private var ConnectException_MSG = "服务器连接错误"
    private var JSONException_MSG = "数据格式错误"
    private var UnknownHostException_MSG = "无法解析该域名"
    private var UNKNOWN_ERROR_MSG = "未知错误"


    fun analysisException(e: Throwable): ApiException {

        // Created with the cause before the type check, so each branch only has to fill in code
        // and msg.
        val apiException = ApiException(e)
        MLog.i("http error : ${e.message}")

        when (e) {
            is HttpException -> {
                MLog.i("http error : ${e.message}")
                apiException.code = HTTP_ERROR_CODE
                apiException.msg = HttpException_MSG
            }
            is ConnectException, is SocketTimeoutException -> {
                MLog.i("连接异常")
                // Connection failures and timeouts share code 2 with HttpException and differ only
                // in the message.
                apiException.code = HTTP_ERROR_CODE
                apiException.msg = ConnectException_MSG
            }

            is JsonSyntaxException, is JSONException, is ParseException, is MalformedJsonException ->  {
                MLog.i("解析异常")
                // Gson and org.json parse failures, and android.net.ParseException, all map to
                // code 3.
                apiException.code = JSON_ERROR_CODE
                apiException.msg = JSONException_MSG
            }

            is UnknownHostException ->{
                apiException.code = UNKOWNHOST_ERROR_CODE
                apiException.msg = UnknownHostException_MSG
            }

            is CompositeException -> {
                // Each cause that matches overwrites the earlier one, so the last match wins:
                // [SocketTimeoutException, MalformedJsonException] ends with code 3. If no cause
                // matches, code stays 0 and msg stays empty.
                for (throwable in e.exceptions) {
                    when (throwable) {
                        is SocketTimeoutException, is ConnectException -> {
                            apiException.code = HTTP_ERROR_CODE
                            apiException.msg = ConnectException_MSG
                        }
                        is UnknownHostException ->{
                            apiException.code = UNKOWNHOST_ERROR_CODE
                            apiException.msg = UnknownHostException_MSG
                        }
                        is MalformedJsonException -> {
                            apiException.code = JSON_ERROR_CODE
                            apiException.msg = JSONException_MSG
                        }

                    }

                }
            }
            else -> {
                MLog.i("未知异常")
                // Any other type ends here with code 4, including IOExceptions not listed above.
                apiException.code = UNKNOWN_ERROR_CODE
                apiException.msg = UNKNOWN_ERROR_MSG
            }
        }
        return apiException
    }
}
