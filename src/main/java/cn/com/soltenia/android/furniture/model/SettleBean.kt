/*
 * Holds settlement details: a service, core and major areas each given as city, region and id
 * strings, a bond id and a step counter.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

//入驻信息
class SettleBean {

    //服务名
    @SerializedName("serve_name")
    var serviceName = ""


    //子分类
    @SerializedName("order_term_id")
    var serviceId: Int = 0

    //核心城市
    @SerializedName("au_city_hexin")
    var codeCity = ""

    //核心区域
    @SerializedName("au_area_hexin")
    var codeRegion = ""

    /**
     * Id string for the core region, kept apart from the codeRegion name.
     */
    @SerializedName("au_area_hexin_id")
    var codeId = ""

    @SerializedName("au_city_zhong")
    var majorCity = ""

    //重点区域
    @SerializedName("au_area_zhong")
    var majorRegion = ""

    @SerializedName("au_area_zhong_id")
    var majorId = ""

    //押金
    @SerializedName("bond_id")
    var bondId = 0

    //当前进度
    var step = 0
}
