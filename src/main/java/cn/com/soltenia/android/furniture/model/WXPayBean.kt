package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class WXPayBean {
    @SerializedName("appid")
    var appId: String = ""
    @SerializedName("partnerid")
    var partnerId: String = ""
    @SerializedName("prepayid")
    var prepayId: String = ""
    @SerializedName("timestamp")
    var timeStamp: String = ""
    @SerializedName("noncestr")
    var nonceStr: String = ""
    /**
     * package is a Kotlin keyword, so the field is renamed and mapped back to the package key.
     */
    @SerializedName("package")
    var packageName: String = ""
    var sign: String = ""
}
