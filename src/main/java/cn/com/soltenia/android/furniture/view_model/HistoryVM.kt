/*
 * Queries history orders for one service source: a count, the service list, a paged order list
 * filtered by status, and the available statuses. Integer arguments become strings because every
 * request map here maps String to String. Each call is independent and reports through a
 * subscriber tagged with its method name.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.model.OrderCountBean
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.model.StatusBean

class HistoryVM : AppVM() {
    fun getHistoryOrderCount(serviceId: Int) {
        val map = HashMap<String, String>()
        map.put("order_source_id", serviceId.toString())
        val subscribe = getSubscribe<OrderCountBean>("getHistoryOrderCount")
        doSubscribe(api.getHistoryOrderCount(map), subscribe)
    }

    fun getMServices() {
        val subscribe = getSubscribe<ArrayList<ServiceBean>>("getMServices")
        doSubscribe(api.getMServices(), subscribe)
    }

    fun getMOrderList(serviceId: Int, page: Int, order_status: Int) {
        val map = HashMap<String, String>()
        map.put("order_source_id", serviceId.toString())
        map.put("page", page.toString())
        // The page size is fixed here, while page and order_status come from the caller.
        map.put("pagesize", "105")
        map.put("order_status", order_status.toString())
        val subscribe = getSubscribe<ArrayList<OrderBean>>("getMOrderList")
        doSubscribe(api.getHistoryOrderList(map), subscribe)

    }

    fun getOrderStatus() {
        val subscribe = getSubscribe<ArrayList<StatusBean>>("getOrderStatus")
        doSubscribe(api.getOrderStatus(), subscribe)
    }

}
