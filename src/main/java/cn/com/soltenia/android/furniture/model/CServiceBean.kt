/*
 * Keeps one string, which Gson fills from the title key.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class CServiceBean {
    @SerializedName("title")
    var phone = ""
}
