/*
 * Session credentials that Gson fills from the JSON keys named in SerializedName. A field keeps
 * its empty-string default when its key is absent.
 */
package cn.com.soltenia.android.common.base

import com.google.gson.annotations.SerializedName

class SessionBean {
    @SerializedName("__token__")
    var token: String = ""
    @SerializedName("au_token")
    var uToken: String = ""
    @SerializedName("au_id")
    var userId: String = ""
    @SerializedName("au_phone")
    var phone: String = ""
}
