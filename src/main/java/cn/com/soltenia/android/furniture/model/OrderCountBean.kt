/*
 * Holds order counts as Ints and total income as a string, each staying zero or empty when its key
 * is missing.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class OrderCountBean {


    //全部订单
    @SerializedName("list_num_all")
    var allCount = 0

    //支付订单
    @SerializedName("list_num_ok")
    var payCount = 0

    //等待订单
    @SerializedName("list_num_no")
    var waitCount = 0


    //订单总收益
    @SerializedName("list_income_all")
    var totalIncome = ""

}
