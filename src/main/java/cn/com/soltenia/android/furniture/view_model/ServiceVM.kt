package cn.com.soltenia.android.furniture.view_model

class ServiceVM : AppVM() {

    fun getServiceList() {
        // The tag is "getMServices", matching the API method rather than this method's name.
        val subscribe = getSubscribe("getMServices")
        val observable = getApi().getMServices()
        doSubscribe(observable, subscribe)
    }
}
