package cn.com.soltenia.android.furniture.view_model

/**
 * Results are read back through the "getUsInfo" key.
 */
class AboutUsVM : AppVM(){

    fun getUsInfo() {
        val subscribe = getSubscribe<Any>("getUsInfo")
        doSubscribe(getApi()!!.usInfo, subscribe)
    }
}
