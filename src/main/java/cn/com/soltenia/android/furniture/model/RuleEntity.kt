/*
 * Pairs a RuleBean and a CServiceBean, both built empty when keys are absent.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

//手机号 客服号
class RuleEntity {

    @SerializedName("jifen")
    var rule = RuleBean()

    @SerializedName("phone")
    var service = CServiceBean()

}
