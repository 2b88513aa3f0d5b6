package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class UserBean {
    @SerializedName("au_id")
    var userId: String = ""
    @SerializedName("au_pic")
    var avatar: String = ""
    @SerializedName("au_name")
    var username: String = ""
    @SerializedName("au_token")
    var uToken: String = ""
    @SerializedName("au_phone")
    var phone: String = ""
    @SerializedName("au_phonejin")
    var emergencyPhone: String = ""
    /**
     * Filled from au_money or, if that key is absent, from u_money, so both response shapes give a
     * balance.
     */
    @SerializedName(value = "au_money", alternate = ["u_money"])
    var balance: String = ""
    @SerializedName("u_integral")
    var integral: String = ""
    @SerializedName("u_orderok")
    var orderCount: String = ""
    /**
     * Defaults to an empty object, so reads before or without parsing see blank fields rather than
     * null.
     */
    @SerializedName("au_idcard_a_json")
    var identityBean: IdentityBean = IdentityBean()
    @SerializedName("title_grade")
    var userGrade: UserGradeBean = UserGradeBean()

}
