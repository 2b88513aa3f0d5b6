package cn.com.soltenia.android.furniture.view_model

class SettingVM : AppVM() {

    fun doCancellation() {
        // No parameters are sent; the request uses the "doCancellation" tag.
        val subscribe = getSubscribe("doCancellation")
        val observable = getApi().doCancellation()
        doSubscribe(observable, subscribe)
    }
}
