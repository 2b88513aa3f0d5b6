/*
 * Requests the scheduling orders for one service source. The numeric id is sent as a string under
 * order_source_id, and the result arrives as a SchedulingBean list.
 */
package cn.com.soltenia.android.furniture.view_model

import java.util.HashMap
import cn.com.soltenia.android.furniture.model.SchedulingBean

class SchedulingVM : AppVM() {

    fun getSchedulingOrder(serviceId: Int) {
        val params = HashMap<String, String>()
        params["order_source_id"] = serviceId.toString()

        val subscribe = getSubscribe<ArrayList<SchedulingBean>>("getSchedulingOrder")
        val observable = api.getSchedulingOrder(params)
        doSubscribe(observable, subscribe)
    }
}
