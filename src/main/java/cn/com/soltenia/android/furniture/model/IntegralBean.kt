/*
 * Holds one record; Gson fills score from the score or price key.
 */
package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

class IntegralBean {
    var id = 0
    var state = 0
    var type = 0
    /**
     * With both keys present, the later one wins.
     */
    @SerializedName(value = "score",alternate = ["price"])
    var score = ""
    @SerializedName("add_time")
    var time = ""
    var name = ""
}
