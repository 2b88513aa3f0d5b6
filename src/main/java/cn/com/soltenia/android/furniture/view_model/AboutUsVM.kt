/*
 * Requests the about-us info through the shared api and publishes it under the key getUsInfo.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.UsBean

class AboutUsVM : AppVM(){

    fun getUsInfo() {
        val subscribe = getSubscribe<UsBean>("getUsInfo")
        doSubscribe(api.getUsInfo(), subscribe)
    }
}
