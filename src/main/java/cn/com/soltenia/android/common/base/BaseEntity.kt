/*
 * Gson envelope for a server response, with status code, message, session and a generic payload.
 * The payload is read from the JSON key "list", and snake_case keys map through @SerializedName.
 * Keys that are absent leave the defaults of 0, empty strings or a new SessionBean.
 */
package cn.com.soltenia.android.common.base

import com.google.gson.annotations.SerializedName

class BaseEntity<T> {

    /**
     * 状态码
     */
    var code: Int = 0

    /**
     * 信息
     */
    var msg: String = ""

    /**
     * 用户信息
     */
    var session: SessionBean = SessionBean()

    /**
     * 数据
     */
    @SerializedName("list")
    var data: T? = null

    /**
     * 文件路径
     */
    @SerializedName("savename")
    var saveName: String = ""

    @SerializedName("data_url")
    var dataUrl: String = ""


    /**
     * 积分
     */
    var score: String = ""

    @SerializedName("month_score")
    var monthScore: String = ""

    /**
     * 余额
     */
    var price: String = ""

    @SerializedName("month_price")
    var monthPrice: String = ""

    /**
     * 提现金额
     */
    @SerializedName("withdrawal_price")
    var withdrawalPrice: String = ""

}
