/*
 * Keeps login and app-state values in one private preferences file behind a single shared
 * instance. Each setter writes one key with apply(), and each getter reads it back with a default,
 * so a read right after a write already sees the new value.
 */
package cn.com.soltenia.android.common.utils

import android.content.Context
import android.content.SharedPreferences

class SharePreferenceHelper private constructor(mContext: Context) {

    private val sp: SharedPreferences =
            mContext.applicationContext.getSharedPreferences("furniture_config", Context.MODE_PRIVATE)

    fun setFirstStart(isFirst: Boolean) = sp.edit().putBoolean("is_first", isFirst).apply()

    /**
     * Defaults to true, so a fresh install counts as a first start until setFirstStart(false) is
     * written.
     */
    fun isFirstStart(): Boolean = sp.getBoolean("is_first", true)

    fun setToken(token: String?) = sp.edit().putString("token", token).apply()

    fun getToken(): String? = sp.getString("token", "")

    fun setAvatar(avatar: String?) = sp.edit().putString("avatar", avatar).apply()

    fun getAvatar(): String? = sp.getString("avatar", "")

    fun setUsername(username: String?) = sp.edit().putString("username", username).apply()

    fun getUsername(): String? = sp.getString("username", "")

    fun setUserId(userId: String?) = sp.edit().putString("user_id", userId).apply()

    fun getUserId(): String? = sp.getString("user_id", "")

    fun setPhone(phone: String?) = sp.edit().putString("phone", phone).apply()

    fun getPhone(): String? = sp.getString("phone", "")

    fun setPushId(pushId: String?) = sp.edit().putString("push_id", pushId).apply()

    fun getPushId(): String? = sp.getString("push_id", "")

    /**
     * Only token, user id and phone are blanked; username, avatar, push id and the first-start
     * flag are kept.
     */
    fun loginOut() {
        setToken("")
        setUserId("")
        setPhone("")
    }

    companion object Factory {
        @Volatile
        private var instance: SharePreferenceHelper? = null

        fun getInstance(mContext: Context) =
                instance ?: synchronized(SharePreferenceHelper::class.java) {
                    // The second null check inside the lock stops two racing threads from both
                    // building an instance, and any Context passed after the first call is
                    // ignored.
                    instance ?: SharePreferenceHelper(mContext.applicationContext).also { instance = it }
                }
    }
}
