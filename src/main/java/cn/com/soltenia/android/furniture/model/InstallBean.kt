/*
 * Describes one goods entry with image lists, package count and package photos.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class InstallBean {
    @SerializedName("goods_name")
    var goodsName = ""
    @SerializedName("image")
    var urls = ArrayList<String>()
    /**
     * Counts stay strings exactly as received.
     */
    @SerializedName("total_num")
    var totalNum = ""
    //baoguo
    @SerializedName("baoguo_num")
    var packageNum = ""
    /**
     * Read from baoguo_pic; stays an empty list when the key is missing.
     */
    @SerializedName("baoguo_pic")
    var packageUrls = ArrayList<String>()
    var unit = ""
}
