package cn.com.soltenia.android.furniture.view_model

class RuleVM : AppVM() {

    fun getRuleInfo() {
        // No request parameters are built; the call is tied to the "getRuleInfo" subscriber.
        val subscribe = getSubscribe("getRuleInfo")
        val observable = getApi().getRuleInfo()
        doSubscribe(observable, subscribe)
    }
}
