package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.BannerBean

class NoticeVM : AppVM() {

    /**
     * 查询消息
     */
    fun getNoticeList(){
        // Both notice lists parse into a list of BannerBean but report under separate names.
        val call = getSubscribe<ArrayList<BannerBean>>("getNoticeList")
        doSubscribe(api.getNoticeList(), call)
    }

    /**
     * 查询系统消息
     */
    fun getSystemNoticeList(){
        val call = getSubscribe<ArrayList<BannerBean>>("getSystemNoticeList")
        doSubscribe(api.getSystemNoticeList(), call)
    }

    /**
     * 删除消息
     */
    fun clearNotice(){
        // No parameters are sent, so the request names no particular notices.
        val call = getSubscribe<Any>("clearNotice")
        doSubscribe(api.clearNotice(), call)
    }
}
