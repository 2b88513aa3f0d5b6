package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi

class OrderVM : AppVM() {

    /**
     * 获取我的服务
     */
    fun getMServices(){
        // Same call as MyOrderVM.getMServices, parsing a list of MyServiceEntity.
        var call=OrderVM@ getSubscribe <BaseEntity<List<MyServiceEntity>>>("getMServices")
        OrderVM@ doSubscribe (OrderVM@ getApi<AppApi>().getMServices(),call)
    }
}
