/*
 * Fetches the integral list by passing the literal integralList to the API call, with the result
 * typed as a list of IntegralBean.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.IntegralBean

class IntegralVM : AppVM() {
    fun getIntegralList() {
        val subscribe = getSubscribe<ArrayList<IntegralBean>>("getIntegralList")
        doSubscribe(api.getIntegralList("integralList"), subscribe)
    }

}
