/*
 * Uploads one location string as the longlat field; it is sent unchanged, so the caller must
 * already have formatted it.
 */
package cn.com.soltenia.android.furniture.view_model

class LocalVM : AppVM() {
    fun uploadLocalInfo(latLng: String) {
        val subscribe = getSubscribe<Any>("uploadLocalInfo")
        val map = HashMap<String, String>()
        map.put("longlat", latLng)
        doSubscribe(api.uploadLocalInfo(map), subscribe)
    }

}
