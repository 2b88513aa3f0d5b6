package cn.com.soltenia.android.furniture.view_model

class HomeVM : AppVM() {
    fun getBanner() {
        val subscribe = getSubscribe("getBanner")
        doSubscribe(api.getBanner(), subscribe)
    }

    /**
     * The tag getNoticeList maps to api.getSystemNoticeList.
     */
    fun getNoticeList() {
        val subscribe = getSubscribe("getNoticeList")
        doSubscribe(api.getSystemNoticeList(), subscribe)
    }

    fun getSettled() {
        val subscribe = getSubscribe("getSettled")
        doSubscribe(api.getSettled(), subscribe)
    }

    /**
     * Same request and tag as HistoryVM.getMServices.
     */
    fun getMServices() {
        val subscribe = getSubscribe("getMServices")
        doSubscribe(api.getMServices(), subscribe)
    }
}
