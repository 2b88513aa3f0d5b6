/*
 * Fetches the service list as ServiceBean items.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.ServiceBean

class ServiceVM : AppVM() {

    fun getServiceList() {
        // Observers must use the tag getMServices, which differs from the method name.
        val subscribe = getSubscribe<ArrayList<ServiceBean>>("getMServices")
        val observable = api.getMServices()
        doSubscribe(observable, subscribe)
    }
}
