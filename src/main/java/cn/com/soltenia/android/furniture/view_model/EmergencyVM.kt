/*
 * Sends one phone number as the au_phone field through the shared doSubscribe path, tagged
 * editEmergency.
 */
package cn.com.soltenia.android.furniture.view_model

class EmergencyVM : AppVM() {

    fun editEmergency(phone: String) {
        val map = HashMap<String, String>()
        map.put("au_phone", phone)
        val subscribe = getSubscribe<Any>("editEmergency")
        doSubscribe(api.editEmergency(map), subscribe)
    }

}
