/*
 * Fetches the balance history, the withdrawal check and the level rule, each under its own key so
 * the screen can observe them separately.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.IntegralBean

class BalanceVM : AppVM() {

    /**
     * Uses the integral-list endpoint with a string argument, so the results share IntegralBean's
     * shape.
     */
    fun getBalanceList() {
        val subscribe = getSubscribe<ArrayList<IntegralBean>>("getBalanceList")
        doSubscribe(api.getIntegralList("balancelList"), subscribe)
    }

    fun isWithdrawal() {
        val subscribe = getSubscribe<Any>("isWithdrawal")
        doSubscribe(api.isWithdrawal(), subscribe)
    }

    fun getLevelRule(){
        val subscribe = getSubscribe<BannerBean>("getLevelRule")
        doSubscribe(api.getLevelRule(), subscribe)
    }
}
