/*
 * Requests the help list with no parameters and hands it, typed as a list of BannerBean, to the
 * subscriber tagged getHelpList.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.BannerBean

class HelpVM : AppVM() {

    fun getHelpList() {
        val subscribe = getSubscribe<ArrayList<BannerBean>>("getHelpList")
        doSubscribe(api.getHelpList(), subscribe)
    }
}
