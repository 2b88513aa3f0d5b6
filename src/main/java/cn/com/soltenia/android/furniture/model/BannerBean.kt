/*
 * Holds one banner; Gson maps the pic and addtime keys to renamed fields.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class BannerBean {
    var id = 0
    /**
     * Stays empty when the pic key is absent.
     */
    @SerializedName("pic")
    var img = ""
    var index = 0
    var type = 0 //banner类型
    var name = "" //banner名称
    var title = "" //标题
    var content = "" //内容
    @SerializedName("addtime")
    var time = 0L
}
