/*
 * Describes one region from JSON; id, name, lat and lng use their property names as keys.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class RegionBean {

    var id: Int = 0

    //地区名称
    var name = ""

    //纬度
    var lat = ""

    //经度
    var lng = ""

    /**
     * Parent region id, zero when absent.
     */
    @SerializedName("pid")
    var pId: Int = 0

    //城市简称
    @SerializedName("shortname")
    var shortName = ""

    //合并名称
    @SerializedName("merger_name")
    var mergerName: String = ""

    //用于记录城市选中状态
    var isSelected = false

}
