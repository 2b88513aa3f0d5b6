/*
 * Reads regions and saves a service range. Each request goes to doSubscribe with its own tag.
 */
package cn.com.soltenia.android.furniture.view_model

import java.util.HashMap
import cn.com.soltenia.android.furniture.model.RegionBean

class ServiceRangeVM : AppVM() {

    /**
    获取区域列表
     */
    fun getRegion(pId: String) {
        val params = HashMap<String, String>()
        // The id is sent unchanged under pid.
        params["pid"] = pId

        val subscribe = getSubscribe<ArrayList<RegionBean>>("getRegion")
        val observable = api.getRegion(params)
        doSubscribe(observable, subscribe)
    }

    /**
    服务范围编辑
     */
    fun editRange(params: HashMap<String, String>) {
        // The params go out exactly as the caller built them; no keys are added here.
        val subscribe = getSubscribe<Any>("editRange")
        val observable = api.editRange(params)
        doSubscribe(observable, subscribe)
    }
}
