/*
 * Loads banners, system notices, the settled value typed as Int, and the service list. Each comes
 * from a parameterless API call whose result goes to a subscriber tagged with the method name;
 * getMServices uses the same call and tag as HistoryVM.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.ServiceBean

class HomeVM : AppVM() {
    fun getBanner() {
        val subscribe = getSubscribe<ArrayList<BannerBean>>("getBanner")
        doSubscribe(api.getBanner(), subscribe)
    }

    fun getNoticeList() {
        val subscribe = getSubscribe<ArrayList<BannerBean>>("getNoticeList")
        doSubscribe(api.getSystemNoticeList(), subscribe)
    }

    fun getSettled() {
        val subscribe = getSubscribe<Int>("getSettled")
        doSubscribe(api.getSettled(), subscribe)
    }

    fun getMServices() {
        val subscribe = getSubscribe<ArrayList<ServiceBean>>("getMServices")
        doSubscribe(api.getMServices(), subscribe)
    }
}
