package cn.com.soltenia.android.furniture.model

/**
 * Has no SerializedName, so Gson matches JSON keys to these property names exactly. Renaming a
 * property changes its key.
 */
class UploadBean {
    var number: String = ""
    var address: String = ""
    var name: String = ""
    var sex: String = ""
    var birth: String = ""
}
