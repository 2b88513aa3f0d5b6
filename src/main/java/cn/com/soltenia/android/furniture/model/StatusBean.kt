package cn.com.soltenia.android.furniture.model

/**
 * One choice of a pull-down filter: an order status (appuser/getOrderStatus), or a type or a
 * service that the screens put in the same shape.
 */
class StatusBean {
    var status: Int = 0
    var status_name: String = ""
}
