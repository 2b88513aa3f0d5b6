/*
 * Lists orders for a service source page by page, accepts an order at a caller-given price, and
 * reads the user's bond for a source and bond id. myBond sends the same fields and tag as
 * BondVM.myBond.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.BondBean
import cn.com.soltenia.android.furniture.model.OrderBean

class InstallVM : AppVM() {
    fun getOrderList(serviceId: Int, page: Int) {
        val map = HashMap<String, String>()
        map.put("order_source_id", serviceId.toString())
        map.put("page", page.toString())
        // Fifteen orders per page; page comes from the caller.
        map.put("pagesize", "15")
        val subscribe = getSubscribe<ArrayList<OrderBean>>("getOrderList")
        doSubscribe(api.getOrderList(map), subscribe)
    }

    fun receiveOrder(orderId: String, price: String) {//接单
        val map = HashMap<String, String>()
        map.put("order_id", orderId)
        map.put("price", price)
        val subscribe = getSubscribe<Any>("receiveOrder")
        doSubscribe(api.receiveOrder(map), subscribe)

    }

    fun myBond(sourceId: String, bondId: String) {
        val map = HashMap<String, String>()
        map.put("order_source_id", sourceId)
        map.put("bond_id", bondId)
        val subscribe = getSubscribe<BondBean>("myBond")
        doSubscribe(api.myBond(map), subscribe)
    }
}
