package cn.com.soltenia.android.furniture.view_model

class HelpVM : AppVM() {

    /**
     * Sends no parameters; the request is tagged getHelpList.
     */
    fun getHelpList() {
        val subscribe = getSubscribe("getHelpList")
        doSubscribe(api.getHelpList(), subscribe)
    }
}
