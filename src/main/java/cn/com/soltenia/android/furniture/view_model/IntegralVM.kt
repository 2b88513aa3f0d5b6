package cn.com.soltenia.android.furniture.view_model

class IntegralVM : AppVM() {
    fun getIntegralList() {
        val subscribe = getSubscribe("getIntegralList")
        // Only the fixed argument integralList is sent; no caller input.
        doSubscribe(api.getIntegralList("integralList"), subscribe)
    }

}
