/*
 * Holds app-wide constants: HTTP status codes for responses, request codes for album, camera and
 * crop results, activity type flags, agreement page addresses and a token value.
 */
package cn.com.soltenia.android.furniture.util

object Contacts {
    const val HTTP_SUCCESS = 200

    //token过期
    const val HTTP_TOKEN_BUSY = 900

    const val ACTIVITY_RESULT_ALBUM = 0x00
    const val ACTIVITY_RESULT_TAKE_PICTURE = 0x01
    const val ACTIVITY_RESULT_CROP = 0x02

    const val ACTIVITY_TYPE_BOND_PAYMENT = 0x01
    const val ACTIVITY_TYPE_FORGET_PWD = 0x02

    const val USER_AGREEMENT = "https://app.host.example/api/appinfo/userxy"
    const val PRIVACE_POLICY = "https://app.host.example/api/appinfo/yinszc"

    const val TOKEN = "YOUR_TOKEN"
}
