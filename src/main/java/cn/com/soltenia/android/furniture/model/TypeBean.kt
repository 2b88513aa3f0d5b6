package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

/**
 * Server flags read as integers. The JSON key ismoney fills isBond, so changing either name breaks
 * the mapping.
 */
class TypeBean {
    @SerializedName("ismoney")
    var isBond: Int =  0
    @SerializedName("driver_card")
    var isDriverCard: Int =  0
    @SerializedName("isidcard")
    var isIdCard: Int =  0
}
