package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class VersionBean {
    @SerializedName("edition_number")
    var versionName: String = ""
    /**
     * The number key must hold an integer, because Gson parses it into an Int.
     */
    @SerializedName("number")
    var versionCode: Int = 0
    var content: String = ""
    @SerializedName("url")
    var apkUrl: String = ""
}
