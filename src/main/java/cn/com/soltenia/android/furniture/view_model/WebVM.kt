/*
 * Fetches one notice by its numeric id, sent as a string under id, and delivers it as a
 * BannerBean.
 */
package cn.com.soltenia.android.furniture.view_model

import java.util.HashMap
import cn.com.soltenia.android.furniture.model.BannerBean

class WebVM : AppVM() {

    fun getNoticeInfo(id: Int) {
        val params = HashMap<String, String>()
        params["id"] = id.toString()
        val subscribe = getSubscribe<BannerBean>("getNoticeInfo")
        val observable = api.getNoticeInfo(params)
        doSubscribe(observable, subscribe)
    }
}
