/*
 * Handles order lists and order actions. Each method fills a string map with order or paging
 * fields and passes the matching api request, with a getSubscribe call, to doSubscribe. List
 * requests always ask for 15 items a page. getOrderList switches between the current and history
 * lists according to orderType.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.OrderBean

class OrderInfoVM : AppVM() {
    /**
     * 获取我的订单信息
     * @param serviceId 服务ID
     * @param page 页码
     * @param orderType 订单分类
     */
    fun getOrderList(serviceId: Int, page: Int,orderType: Int) {
        // Numbers are sent as decimal strings. For example, serviceId 3 on page 2 gives
        // order_source_id=3, page=2 and pagesize=15.
        var params = HashMap<String, String>()
        params["order_source_id"] = serviceId.toString()
        params["page"] = page.toString()
        params["pagesize"]="15"
        var call = getSubscribe<ArrayList<OrderBean>>("getOrderList")
        // orderType 0 fetches through getOrderList with myOrderList, and every other value fetches
        // the history list. The history result still arrives under getOrderList, not
        // getHistoryOrderList.
        if (0==orderType) {
            doSubscribe(api.getOrderList("myOrderList", params), call)
        }else{
            doSubscribe(api.getHistoryOrderList(params), call)
        }
    }

    /**
     * 获取历史订单
     */
    fun getHistoryOrderList(serviceId:Int, page:Int) {
        val params = HashMap<String, String>()
        params["order_source_id"] = serviceId.toString()
        params["page"] = page.toString()
        params["pagesize"]="15"
        // Makes the same request as the non-zero branch of getOrderList but reports under its own
        // name.
        val call = this.getSubscribe<ArrayList<OrderBean>>("getHistoryOrderList")
        this.doSubscribe(this.api.getHistoryOrderList(params), call)
    }

    fun receiveOrder(orderId: String, price: String) {
        val params = HashMap<String, String>()
        params["order_id"] = orderId
        // price is sent exactly as given, with no parsing or formatting.
        params["price"] = price
        val call = this.getSubscribe<Any>("receiveOrder")
        this.doSubscribe(this.api.receiveOrder(params), call)
    }

    /**
     * 转单
     */
    fun transferOrder(orderId: String) {
        val params = HashMap<String, String>()
        params["order_id"] = orderId
        val call = this.getSubscribe<Any>("transferOrder")
        this.doSubscribe(this.api.transferOrder(params), call)
    }

    /**
     * 约时间
     */
    fun serviceTime(orderId: String, time: Long) {
        val params = HashMap<String, String>()
        params["order_id"] = orderId
        // The Long is sent as its decimal string, with no unit conversion.
        params["confirmation_server_time"] = time.toString()
        val call = this.getSubscribe<Any>("serviceTime")
        this.doSubscribe(this.api.serviceTime(params), call)
    }

    /**
     * 完成订单
     * @param orderId 订单编号
     * Sends nothing; its one caller, OrderInfoFragment, is created nowhere.
     */
    fun completeOrder(orderId:String){
        var params=HashMap<String,String>()
        params["order_id"]=orderId
        val call = getSubscribe<Any>("completeOrder")
    }
}
