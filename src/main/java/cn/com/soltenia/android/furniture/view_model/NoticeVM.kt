package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi

class NoticeVM : AppVM() {

    /**
     * 查询消息
     */
    fun getNoticeList(){
        // Both notice lists parse into NoticeEntity but report under separate names.
        var call = NoticeVM@ getSubscribe<NoticeEntity>("getNoticeList")
        NoticeVM@ doSubscribe(NoticeVM@ getApi<AppApi>().getNoticeList(), call)
    }

    /**
     * 查询系统消息
     */
    fun getSystemNoticeList(){
        var call = NoticeVM@ getSubscribe<NoticeEntity>("getSystemNoticeList")
        NoticeVM@ doSubscribe(NoticeVM@ getApi<AppApi>().getSystemNoticeList(), call)
    }

    /**
     * 删除消息
     */
    fun clearNotice(){
        // No parameters are sent, so the request names no particular notices.
        var call = NoticeVM@ getSubscribe<BaseEntity<Any>>("clearNotice")
        NoticeVM@ doSubscribe(NoticeVM@ getApi<AppApi>().clearNotice(), call)
    }
}
