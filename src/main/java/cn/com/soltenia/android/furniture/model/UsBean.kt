package cn.com.soltenia.android.furniture.model

/**
 * Gson maps plain property names directly, so the field names must match the JSON keys.
 */
class UsBean {
    var name: String = "" //姓名
    var company: String = "" //公司
    var phone: String = "" //联系方式
    var address: String = "" //地址
}
