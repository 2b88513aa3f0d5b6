package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.ServiceBean

class OrderVM : AppVM() {

    /**
     * 获取我的服务
     */
    fun getMServices(){
        // Same call as MyOrderVM.getMServices, parsing a list of ServiceBean.
        val call=getSubscribe<ArrayList<ServiceBean>>("getMServices")
        doSubscribe(api.getMServices(),call)
    }
}
