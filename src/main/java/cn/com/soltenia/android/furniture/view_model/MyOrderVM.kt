package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi

class MyOrderVM : AppVM() {
    /**
     * 获取我的订单统计
     */
    fun getStatistics(params:HashMap<String,String>){
        // params go to the api unchanged, and the response is a list of statistics entries.
        var call= MyOrderVM@ getSubscribe<BaseEntity<List<MyOrderStatisticsEntity>>>("getStatistics")
        doSubscribe(MyOrderVM@ getApi<AppApi>().getStatistics(params),call)
    }

    /**
     * 获取我的服务
     */
    fun getMServices(){
        // Same request and same "getMServices" name as OrderVM.getMServices.
        var call=MyOrderVM@ getSubscribe <BaseEntity<List<MyServiceEntity>>>("getMServices")
        MyOrderVM@ doSubscribe (MyOrderVM@ getApi<AppApi>().getMServices(),call)
    }
}
