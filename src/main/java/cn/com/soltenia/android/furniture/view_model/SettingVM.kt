/*
 * Sends the account cancellation request; its result carries no typed data.
 */
package cn.com.soltenia.android.furniture.view_model

class SettingVM : AppVM() {

    fun doCancellation() {
        val subscribe = getSubscribe<Any>("doCancellation")
        val observable = api.doCancellation()
        doSubscribe(observable, subscribe)
    }
}
