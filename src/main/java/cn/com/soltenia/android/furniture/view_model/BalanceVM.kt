package cn.com.soltenia.android.furniture.view_model

class BalanceVM : AppVM() {

    fun getBalanceList() {
        val subscribe = getSubscribe<Any>("getBalanceList")
        // The balance list reuses getIntegralList with the "balancelList" argument, under its own
        // key.
        doSubscribe(getApi()!!.getIntegralList("balancelList"), subscribe)
    }

    fun isWithdrawal() {
        val subscribe = getSubscribe<Any>("isWithdrawal")
        doSubscribe(getApi()!!.isWithdrawal, subscribe)
    }

    fun getLevelRule(){
        val subscribe = getSubscribe<Any>("getLevelRule")
        doSubscribe(getApi()!!.levelRule, subscribe)
    }
}
