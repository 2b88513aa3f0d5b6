/*
 * Lists transport orders page by page and accepts one order at a given price.
 */
package cn.com.soltenia.android.furniture.view_model

import java.util.HashMap
import cn.com.soltenia.android.furniture.model.OrderBean

class TransportVM : AppVM() {

    fun getOrderList(serviceId: Int, page: Int) {
        val params = HashMap<String, String>()
        params["order_source_id"] = serviceId.toString()
        params["page"] = page.toString()
        // The page size is fixed at 15. For serviceId 3 and page 2, the map is order_source_id=3,
        // page=2, pagesize=15, all as strings.
        params["pagesize"] = 15.toString()
        val subscribe = getSubscribe<ArrayList<OrderBean>>("getOrderList")
        val observable = api.getOrderList(params)
        doSubscribe(observable, subscribe)
    }

    fun receiveOrder(orderId: String, price: String) {
        val params = HashMap<String, String>()
        params["order_id"] = orderId
        // Both values go out as the caller's strings, with no parsing here.
        params["price"] = price
        val subscribe = getSubscribe<Any>("receiveOrder")
        val observable = api.receiveOrder(params)
        doSubscribe(observable, subscribe)
    }
}
