/*
 * Describes a selectable service option from JSON, with separate icons for normal and selected
 * states and a list of CommonEnum entries.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ServiceBean {

    //服务Id
    @SerializedName("order_term_id")
    var id = 0

    /**
     * Filled from either name or h_title, whichever the JSON carries; if both appear, the later
     * one wins.
     */
    @SerializedName(value = "name", alternate = ["h_title"])
    var name = ""

    @SerializedName("pic")
    var normalIcon = ""

    @SerializedName("pic_a")
    var selectedIcon = ""

    //用于记录服务选中状态
    var isSelected = false

    @SerializedName("bond_data")
    var bondBean = ArrayList<CommonEnum>()

    //区域核心城市+区
    @SerializedName("au_area_hexin")
    var codeRegion = ""

    //区域重点城市+区
    @SerializedName("au_area_zhong")
    var majorRegion = ""

    //服务开启状态
    var state: Int = 1
}
