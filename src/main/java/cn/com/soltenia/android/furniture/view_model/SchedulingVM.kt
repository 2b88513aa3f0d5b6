package cn.com.soltenia.android.furniture.view_model

import java.util.HashMap

class SchedulingVM : AppVM() {

    fun getSchedulingOrder(serviceId: Int) {
        val params = HashMap<String, String>()
        // The id is sent as a decimal string under "order_source_id", so 7 becomes "7".
        params["order_source_id"] = serviceId.toString()

        val subscribe = getSubscribe("getSchedulingOrder")
        val observable = getApi().getSchedulingOrder(params)
        doSubscribe(observable, subscribe)
    }
}
