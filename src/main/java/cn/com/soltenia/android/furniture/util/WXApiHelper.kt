/*
 * Wraps the WeChat OpenSDK API object as one process-wide instance. The first getInstance call
 * builds it from the application context, creates an IWXAPI for the app id and registers that id;
 * later calls return the same object and ignore the context they pass. The other methods pass
 * straight through to the API, covering the install check, opening WeChat, the login authorization
 * request and any prebuilt request. The shorter shareWeb supplies a fixed title and delegates to
 * the full one. The full shareWeb wraps the URL in a webpage message, adds an optional thumbnail
 * and sends it to the scene chosen by shareType.
 */
package cn.com.soltenia.android.furniture.util

import android.content.Context
import android.graphics.Bitmap

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXApiHelper private constructor(private var mContext: Context) {
    companion object {
        private const val WX_APP_KEY = "YOUR_WX_APP_ID"
        private const val DEFAULT_SHARE_URL =
                "https://share.example/s/furniture"

        // 单例
        @Volatile
        private var instance: WXApiHelper? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two racing threads from each building one;
         * the application context is kept so the singleton never holds an Activity.
         */
        fun getInstance(mContext: Context): WXApiHelper =
                instance ?: synchronized(WXApiHelper::class.java) {
                    instance ?: WXApiHelper(mContext.applicationContext).also {
                        instance = it
                    }
                }
    }

    var wxApi: IWXAPI = WXAPIFactory.createWXAPI(mContext, WX_APP_KEY, true)

    init {
        wxApi.registerApp(WX_APP_KEY)
    }

    fun unregisterApp() = wxApi.unregisterApp()

    fun isInstallWX() = wxApi.isWXAppInstalled

    fun openWX() {
        wxApi.openWXApp()
    }

    fun sendAuth() {
        val req = SendAuth.Req()
        // WeChat returns the state value unchanged in the auth response, so the response handler
        // can match it against this request.
        req.scope = "snsapi_userinfo"
        req.state = "w_t_spin"
        wxApi.sendReq(req)
    }

    fun sendReq(req: BaseReq) {
        wxApi.sendReq(req)
    }

    fun shareWeb(shareType: Int, description: String, bitmap: Bitmap?,
                 url: String? = DEFAULT_SHARE_URL) {
        shareWeb(shareType, "好家居", description, bitmap, url)
    }

    fun shareWeb(shareType: Int, title: String, description: String, bitmap: Bitmap?,
                 url: String? = DEFAULT_SHARE_URL) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        if (bitmap != null) msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        req.message = msg
        // shareType is used directly as the SendMessageToWX scene, so callers must pass one of the
        // SDK's scene constants.
        req.scene = shareType
        wxApi.sendReq(req)
    }
}
