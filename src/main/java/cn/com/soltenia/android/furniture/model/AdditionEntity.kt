/*
 * Wraps AdditionBean items that Gson reads from the additional_content key.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class AdditionEntity {
    @SerializedName("additional_content")
    var additionList = ArrayList<AdditionBean>()
}
