package cn.com.soltenia.android.furniture.view_model

class StarRuleVM : AppVM() {

    fun getStarList() {
        // The star list is requested with no parameters.
        val subscribe = getSubscribe("getStarList")
        val observable = getApi().getStarList()
        doSubscribe(observable, subscribe)
    }
}
