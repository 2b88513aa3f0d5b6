package cn.com.soltenia.android.furniture.model

import java.io.Serializable

/**
 * Snake_case names are the JSON keys themselves. Serializable lets it be put into an Intent or
 * Bundle.
 */
class UserGradeBean : Serializable {
    var level_name: String = ""
    var content: String = ""
    var title_type: Int = 0
    var integral: String = ""
    var coin: Int = 0
    var id: Int = 0
    var order_count: String = ""
}
