package cn.com.soltenia.android.furniture.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the user under the user_info key; the UserBean fields are read one level down.
 */
class UserEntity {
    @SerializedName("user_info")
    var userBean = UserBean()
}
