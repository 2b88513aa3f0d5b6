package cn.com.soltenia.android.furniture.view_model

import java.util.HashMap

class WebVM : AppVM() {

    fun getNoticeInfo(id: Int) {
        val params = HashMap<String, String>()
        // The id is sent as a decimal string under "id".
        params["id"] = id.toString()
        val subscribe = getSubscribe("getNoticeInfo")
        val observable = getApi().getNoticeInfo(params)
        doSubscribe(observable, subscribe)
    }
}
