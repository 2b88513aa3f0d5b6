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
        var call = NoticeVM@ getSubscribe<ArrayList<BannerBean>>("getNoticeList")
        NoticeVM@ doSubscribe(NoticeVM@ api.getNoticeList(), call)
    }

    /**
     * 查询系统消息
     */
    fun getSystemNoticeList(){
        var call = NoticeVM@ getSubscribe<ArrayList<BannerBean>>("getSystemNoticeList")
        NoticeVM@ doSubscribe(NoticeVM@ api.getSystemNoticeList(), call)
    }

    /**
     * 删除消息
     */
    fun clearNotice(){
        // No parameters are sent, so the request names no particular notices.
        var call = NoticeVM@ getSubscribe<Any>("clearNotice")
        NoticeVM@ doSubscribe(NoticeVM@ api.clearNotice(), call)
    }
}
