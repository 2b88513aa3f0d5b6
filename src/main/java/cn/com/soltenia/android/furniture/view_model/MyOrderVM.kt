package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.MyOrderBean
import cn.com.soltenia.android.furniture.model.ServiceBean

class MyOrderVM : AppVM() {
    /**
     * 获取我的订单统计
     */
    fun getStatistics(params:HashMap<String,String>){
        // params go to the api unchanged, and the response is one MyOrderBean.
        val call=getSubscribe<MyOrderBean>("getStatistics")
        doSubscribe(api.getStatistics(params),call)
    }

    /**
     * 获取我的服务
     */
    fun getMServices(){
        // Same request and same "getMServices" name as OrderVM.getMServices.
        val call=getSubscribe<ArrayList<ServiceBean>>("getMServices")
        doSubscribe(api.getMServices(),call)
    }
}
