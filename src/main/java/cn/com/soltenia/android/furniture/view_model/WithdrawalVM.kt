/*
 * Reads the Alipay account, delivered as a String, and posts a withdrawal request for an amount.
 */
package cn.com.soltenia.android.furniture.view_model

import java.util.HashMap

class WithdrawalVM : AppVM() {

    /**
    获取支付宝账户信息
     */
    fun getAliNo() {
        val subscribe = getSubscribe<String>("getAliNo")
        val observable = api.getAliNo()
        doSubscribe(observable, subscribe)
    }

    /**
    提现申请
     */
    fun withdrawalPost(aliPayNo: String, price: String) {
        val params = HashMap<String, String>()
        // The account and amount are sent unchanged under alipay and price.
        params["alipay"] = aliPayNo
        params["price"] = price
        val subscribe = getSubscribe<Any>("withdrawalPost")
        val observable = api.withdrawalPost(params)
        doSubscribe(observable, subscribe)
    }
}
